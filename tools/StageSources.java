import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

/**
 * Stages the main sources for kotlinc and javac (kotlin-maven-plugin has no excludes): copies
 * src/main/java and the SDK stand-ins under stubs/ (every folder there but stubs/backend, which is the
 * back end's stand-in and is built with the tests) into one folder, leaving out the files that
 * tools/left-out.txt names because they don't compile yet.
 *
 * <pre>java tools/StageSources.java &lt;basedir&gt; &lt;staged-dir&gt;</pre>
 */
public class StageSources {
  public static void main(String[] args) throws IOException {
    Path base = Paths.get(args[0]).toAbsolutePath().normalize();
    Path staged = Paths.get(args[1]).toAbsolutePath().normalize();
    Set<String> leftOut = new HashSet<>();
    Path list = base.resolve("tools/left-out.txt");
    if (Files.isRegularFile(list)) {
      for (String line : Files.readAllLines(list)) {
        line = line.strip();
        if (!line.isEmpty() && !line.startsWith("#")) {
          leftOut.add(line);
        }
      }
    }
    deleteTree(staged);
    Files.createDirectories(staged);
    int[] counts = new int[2];
    copy(base, base.resolve("src/main/java"), staged, leftOut, counts);
    Path stubs = base.resolve("stubs");
    if (Files.isDirectory(stubs)) {
      try (Stream<Path> dirs = Files.list(stubs)) {
        for (Path dir : dirs.sorted().toList()) {
          if (Files.isDirectory(dir) && !dir.getFileName().toString().equals("backend")) {
            copy(base, dir, staged, leftOut, counts);
          }
        }
      }
    }
    System.out.printf("StageSources: %d files staged, %d left out (tools/left-out.txt)%n", counts[0], counts[1]);
  }

  static void copy(Path base, Path root, Path staged, Set<String> leftOut, int[] counts) throws IOException {
    if (!Files.isDirectory(root)) {
      return;
    }
    List<Path> files;
    try (Stream<Path> walk = Files.walk(root)) {
      files = walk.filter(Files::isRegularFile)
          .filter(p -> p.toString().endsWith(".java") || p.toString().endsWith(".kt")).toList();
    }
    for (Path file : files) {
      if (leftOut.contains(base.relativize(file).toString())) {
        counts[1]++;
        continue;
      }
      Path target = staged.resolve(root.relativize(file).toString());
      Files.createDirectories(target.getParent());
      Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
      counts[0]++;
    }
  }

  static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) {
      return;
    }
    try (Stream<Path> walk = Files.walk(dir)) {
      for (Path p : walk.sorted((a, b) -> b.compareTo(a)).toList()) {
        Files.delete(p);
      }
    }
  }
}
