import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Prepares an Android module for a plain Maven build: no Android Gradle plugin, no Android SDK, only
 * Debian's aapt (v1) and framework-res.apk. Runs as a single-file program from exec-maven-plugin:
 *
 * <pre>java tools/AndroidPrep.java &lt;basedir&gt; &lt;build-dir&gt; [app-package]</pre>
 *
 * <ol>
 *   <li>reads the AAR lists that {@code dependency:build-classpath} wrote (target/aar/main.txt,
 *       target/aar/test.txt), in Maven's resolution order (a library before its dependencies);
 *   <li>copies the content of every AAR's classes.jar (and libs/*.jar) into target/classes (main
 *       AARs) or target/test-classes (test-only AARs): both folders are already on the class path
 *       of kotlinc, javac and surefire;
 *   <li>copies the app's res and every main AAR's res, and rewrites there the aapt2-era constructs
 *       aapt (v1) rejects (see {@link #fixResources});
 *   <li>runs aapt once over all of them: the app's R.java, the merged symbol table (R.txt) and the
 *       binary resources apk Robolectric loads;
 *   <li>writes one R.java per library package, as the Android Gradle plugin does: the symbols of the
 *       AAR's own R.txt with the ids of the merged table;
 *   <li>writes Robolectric's com/android/tools/test_config.properties into target/test-classes.
 * </ol>
 *
 * Environment: AAPT (default "aapt"), ANDROID_FRAMEWORK_RES (default Debian's framework-res.apk).
 */
public class AndroidPrep {
  static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";

  /**
   * Debian's framework-res.apk is Android 10 (API 29). Resource folders qualified for a newer API
   * level (values-v31, color-v31, ...) may name framework resources aapt can't resolve
   * (@android:color/system_neutral1_600, ...): they are left out. At run time on SDK 35 the
   * unqualified resources are used instead (Material's dynamic colours, for one, are lost).
   */
  static final int FRAMEWORK_RES_API = 29;

  static final String MARKER = "META-INF/androidprep-aar-classes.txt";

  public static void main(String[] args) throws Exception {
    if (args.length < 2 || args.length > 3) {
      System.err.println("usage: java AndroidPrep.java <basedir> <build-dir> [app-package]");
      System.exit(2);
    }
    long t0 = System.nanoTime();
    Path base = Paths.get(args[0]).toAbsolutePath().normalize();
    Path build = Paths.get(args[1]).toAbsolutePath().normalize();
    String aapt = System.getenv().getOrDefault("AAPT", "aapt");
    Path frameworkRes = Paths.get(System.getenv().getOrDefault("ANDROID_FRAMEWORK_RES", FRAMEWORK_RES));

    Path manifest = base.resolve("src/main/AndroidManifest.xml");
    Path appRes = base.resolve("src/main/res");
    Path appAssets = base.resolve("src/main/assets");
    Path classes = build.resolve("classes");
    Path testClasses = build.resolve("test-classes");
    Path work = build.resolve("aar");
    Path gen = build.resolve("generated-sources/aapt");
    Path resApk = build.resolve("resources.ap_");
    Path config = testClasses.resolve("com/android/tools/test_config.properties");

    if (!Files.isRegularFile(manifest)) {
      fail(manifest + " missing");
    }
    if (!Files.isRegularFile(frameworkRes)) {
      fail(frameworkRes + " missing: apt-get install aapt android-framework-res");
    }
    String appPackage = args.length == 3 ? args[2] : manifestPackage(manifest);
    if (appPackage == null) {
      fail(manifest + " has no package attribute: pass the app package as the third argument");
    }

    // Up to date? Same AAR lists, app manifest/res/assets, this tool and framework-res as last time.
    Path stamp = work.resolve("stamp.txt");
    String fingerprint = fingerprint(work, List.of(manifest, appRes, appAssets,
        base.resolve("tools/AndroidPrep.java"), frameworkRes));
    if (Files.isRegularFile(stamp) && Files.readString(stamp).equals(fingerprint)
        && Files.isRegularFile(resApk) && Files.isRegularFile(config) && Files.isDirectory(gen)
        && Files.isRegularFile(classes.resolve(MARKER))) {
      System.out.println("AndroidPrep: up to date");
      return;
    }
    Files.deleteIfExists(stamp);
    for (String d : List.of("exploded", "app", "assets", "symbols", "generated-ids")) {
      deleteTree(work.resolve(d));
    }
    deleteTree(gen);
    Files.createDirectories(gen);

    // 1-2. explode the AARs; classes into the output folders
    List<Path> resDirs = new ArrayList<>();
    Map<String, List<Path>> libraryRTxt = new TreeMap<>(); // package -> R.txt files
    Path assets = work.resolve("assets");
    List<Path> mainAars = readList(work.resolve("main.txt"));
    int n = 0;
    for (Path aar : mainAars) {
      Path dir = work.resolve("exploded").resolve(
          String.format("%03d-%s", ++n, aar.getFileName().toString().replaceAll("\\.aar$", "")));
      explode(aar, dir, classes, assets);
      if (Files.isDirectory(dir.resolve("res"))) {
        resDirs.add(dir.resolve("res"));
      }
      String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
      if (pkg != null && !pkg.equals(appPackage) && Files.isRegularFile(dir.resolve("R.txt"))) {
        libraryRTxt.computeIfAbsent(pkg, k -> new ArrayList<>()).add(dir.resolve("R.txt"));
      }
    }
    for (Path aar : readList(work.resolve("test.txt"))) {
      explode(aar, null, testClasses, null);
    }
    Files.deleteIfExists(classes.resolve("META-INF/MANIFEST.MF"));
    Files.deleteIfExists(testClasses.resolve("META-INF/MANIFEST.MF"));
    Files.createDirectories(classes.resolve(MARKER).getParent());
    Files.writeString(classes.resolve(MARKER), "AAR classes merged by tools/AndroidPrep.java\n");

    // 3. the app's res first (it wins over the libraries'), then the AARs' in Maven's order
    if (Files.isDirectory(appRes)) {
      copyTree(appRes, work.resolve("app/res"));
      resDirs.add(0, work.resolve("app/res"));
    }
    if (Files.isDirectory(appAssets)) {
      copyTree(appAssets, assets); // over the libraries' assets
    }
    fixResources(resDirs, frameworkPublicAttrs(aapt, frameworkRes));
    Path idsRes = work.resolve("generated-ids/res");
    writeIdDeclarations(resDirs, idsRes);
    resDirs.add(idsRes);

    // 4. aapt
    Path symbols = work.resolve("symbols");
    Files.createDirectories(symbols);
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", frameworkRes.toString()));
    for (Path res : resDirs) {
      cmd.addAll(List.of("-S", res.toString()));
    }
    if (Files.isDirectory(assets)) {
      cmd.addAll(List.of("-A", assets.toString()));
    }
    cmd.addAll(List.of("--custom-package", appPackage, "-J", gen.toString(),
        "--output-text-symbols", symbols.toString(), "-F", resApk.toString()));
    StringBuilder shown = new StringBuilder(aapt + " package");
    for (String a : cmd.subList(2, cmd.size())) {
      shown.append(a.startsWith("-") ? " \\\n  " : " ").append(a);
    }
    Files.writeString(work.resolve("aapt-command.txt"), shown.append('\n').toString());
    int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
    if (rc != 0) {
      fail("aapt failed (exit " + rc + "); command in " + work.resolve("aapt-command.txt")
          + "; file names in the errors point into copies under " + work);
    }

    // 5. library R classes
    SymbolTable merged = SymbolTable.read(symbols.resolve("R.txt"));
    List<String> unresolved = new ArrayList<>();
    for (Map.Entry<String, List<Path>> lib : libraryRTxt.entrySet()) {
      writeLibraryR(lib.getKey(), lib.getValue(), merged, gen, unresolved);
    }
    Files.write(work.resolve("unresolved.txt"), unresolved);

    // 6. Robolectric: binary resources from the apk, manifest for the package and components
    Files.createDirectories(config.getParent());
    Files.writeString(config, "android_merged_manifest=" + manifest + "\n"
        + "android_resource_apk=" + resApk + "\n"
        + "android_custom_package=" + appPackage + "\n");

    Files.writeString(stamp, fingerprint);
    System.out.printf("AndroidPrep: %d AARs, %d library R classes (%d symbols without a resource,"
            + " see %s), %s %d KB, %.1f s%n", mainAars.size(), libraryRTxt.size(), unresolved.size(),
        build.relativize(work.resolve("unresolved.txt")), resApk.getFileName(), Files.size(resApk) / 1024,
        (System.nanoTime() - t0) / 1e9);
  }

  // ---- AARs ----

  static List<Path> readList(Path file) throws IOException {
    List<Path> result = new ArrayList<>();
    if (Files.isRegularFile(file)) {
      for (String s : Files.readString(file).trim().split(Pattern.quote(File.pathSeparator))) {
        if (!s.isBlank()) {
          result.add(Paths.get(s.trim()));
        }
      }
    }
    return result;
  }

  /**
   * classes.jar and libs/*.jar are unpacked into {@code classesOut}; res/, R.txt and the manifest
   * into {@code dir}; assets/ into {@code assetsOut} (the last two may be null).
   */
  static void explode(Path aar, Path dir, Path classesOut, Path assetsOut) throws IOException {
    try (ZipFile zip = new ZipFile(aar.toFile())) {
      for (ZipEntry e : Collections.list(zip.entries())) {
        String name = e.getName();
        if (e.isDirectory()) {
          continue;
        }
        if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
          try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
            for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
              String cn = c.getName();
              if (!c.isDirectory() && !cn.endsWith("module-info.class") && !cn.equals("META-INF/MANIFEST.MF")) {
                copy(jar, classesOut, cn);
              }
            }
          }
        } else if (dir != null && (name.startsWith("res/") || name.equals("R.txt")
            || name.equals("AndroidManifest.xml"))) {
          try (InputStream in = zip.getInputStream(e)) {
            copy(in, dir, name);
          }
        } else if (assetsOut != null && name.startsWith("assets/")) {
          try (InputStream in = zip.getInputStream(e)) {
            copy(in, assetsOut, name.substring("assets/".length()));
          }
        }
      }
    }
  }

  static String manifestPackage(Path manifest) throws IOException {
    if (!Files.isRegularFile(manifest)) {
      return null;
    }
    Matcher m = Pattern.compile("<manifest\\b[^>]*?\\bpackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL)
        .matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  // ---- resources: what aapt (v1) with an API 29 framework-res rejects ----

  static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)(?:-|$)");
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(?:/>|>\\s*</id>)");
  static final Pattern FRACTION_DIMEN =
      Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
  static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"");
  static final Pattern ANDROID_STYLE_ITEM =
      Pattern.compile("\\s*<item\\s+name=\"android:([A-Za-z0-9_]+)\"\\s*>.*?</item>", Pattern.DOTALL);
  static final Pattern ANDROID_ATTR_DECL =
      Pattern.compile("\\s*<attr\\b([^>]*?)\\bname=\"android:([A-Za-z0-9_]+)\"([^>]*?)/>");
  static final Pattern ID_DEF = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");

  /**
   * In the copied res folders:
   * <ol>
   *   <li>folders qualified -vNN with NN above {@link #FRAMEWORK_RES_API} are deleted;
   *   <li>{@code <macro>} (aapt2 only): definitions dropped, every {@code @macro/x} inlined;
   *   <li>{@code <id name="x"/>} ("Found tag id where item is expected") becomes
   *       {@code <item type="id" name="x"/>};
   *   <li>{@code <dimen>30%</dimen>} ("Fraction types not allowed") becomes
   *       {@code <item type="dimen">30%</item>};
   *   <li>{@code <attr name="android:x" format="..."/>} in a declare-styleable ("Attribute
   *       android:x has already been defined") loses its format;
   *   <li>uses of framework attributes that framework-res.apk lacks (android:lStar, API 31) are
   *       dropped: XML attributes, style items and declare-styleable entries.
   * </ol>
   */
  static void fixResources(List<Path> resDirs, Set<String> frameworkAttrs) throws IOException {
    List<Path> xmlFiles = new ArrayList<>();
    for (Path res : resDirs) {
      try (Stream<Path> s = Files.list(res)) {
        for (Path d : (Iterable<Path>) s::iterator) {
          Matcher m = API_QUALIFIER.matcher(d.getFileName().toString());
          if (m.find() && Integer.parseInt(m.group(1)) > FRAMEWORK_RES_API) {
            deleteTree(d);
          }
        }
      }
      try (Stream<Path> s = Files.walk(res)) {
        s.filter(f -> f.toString().endsWith(".xml")).forEach(xmlFiles::add);
      }
    }
    Map<String, String> macros = new HashMap<>();
    Map<Path, String> text = new LinkedHashMap<>();
    for (Path f : xmlFiles) {
      String s = Files.readString(f, StandardCharsets.UTF_8);
      text.put(f, s);
      if (isValues(f) && s.contains("<macro")) {
        Matcher m = MACRO.matcher(s);
        while (m.find()) {
          macros.put(m.group(1), m.group(2).trim());
        }
      }
    }
    for (Map.Entry<Path, String> e : text.entrySet()) {
      Path f = e.getKey();
      String s = e.getValue();
      if (isValues(f)) {
        s = MACRO.matcher(s).replaceAll("");
        s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
        s = FRACTION_DIMEN.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
        s = replaceAll(ANDROID_STYLE_ITEM, s, m -> frameworkAttrs.contains(m.group(1)) ? m.group() : "");
        s = replaceAll(ANDROID_ATTR_DECL, s, m -> frameworkAttrs.contains(m.group(2))
            ? m.group().replaceAll("\\s+format=\"[^\"]*\"", "") : "");
      } else {
        s = replaceAll(ANDROID_XML_ATTR, s, m -> frameworkAttrs.contains(m.group(1)) ? m.group() : "");
      }
      for (int depth = 0; depth < 10 && s.contains("@macro/"); depth++) {
        s = replaceAll(MACRO_REF, s, m -> macros.getOrDefault(m.group(1), m.group()));
      }
      if (!s.equals(e.getValue())) {
        Files.writeString(f, s, StandardCharsets.UTF_8);
      }
    }
  }

  static boolean isValues(Path f) {
    return f.getParent().getFileName().toString().startsWith("values");
  }

  /** Public attr names of framework-res.apk, read with {@code aapt dump resources}. */
  static Set<String> frameworkPublicAttrs(String aapt, Path frameworkRes) throws Exception {
    Process p = new ProcessBuilder(aapt, "dump", "resources", frameworkRes.toString())
        .redirectErrorStream(true).start();
    String dump = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    Set<String> attrs = new HashSet<>();
    Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+): flags=0x4").matcher(dump);
    while (m.find()) {
      attrs.add(m.group(1));
    }
    if (p.waitFor() != 0 || attrs.size() < 1000) {
      fail("could not list the framework attributes of " + frameworkRes);
    }
    return attrs;
  }

  /**
   * aapt (v1) rejects a layout that names {@code @id/x} above the {@code @+id/x} that creates it
   * ("No resource found that matches the given name"); declaring every {@code @+id} in a values
   * file first avoids that.
   */
  static void writeIdDeclarations(List<Path> resDirs, Path idsRes) throws IOException {
    Set<String> ids = new TreeSet<>();
    for (Path res : resDirs) {
      try (Stream<Path> s = Files.walk(res)) {
        for (Path f : (Iterable<Path>) s::iterator) {
          if (f.toString().endsWith(".xml")) {
            Matcher m = ID_DEF.matcher(Files.readString(f, StandardCharsets.UTF_8));
            while (m.find()) {
              ids.add(m.group(1));
            }
          }
        }
      }
    }
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String id : ids) {
      sb.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
    }
    Files.createDirectories(idsRes.resolve("values"));
    Files.writeString(idsRes.resolve("values/ids.xml"), sb.append("</resources>\n").toString());
  }

  // ---- library R classes ----

  /** aapt's R.txt: "int TYPE NAME 0x7f..." lines; styleable arrays are not needed from it. */
  static final class SymbolTable {
    final Map<String, Integer> ids = new HashMap<>(); // "type/name" -> id

    static SymbolTable read(Path file) throws IOException {
      SymbolTable t = new SymbolTable();
      for (String line : Files.readAllLines(file)) {
        String[] f = line.trim().split("\\s+", 4);
        if (f.length == 4 && f[0].equals("int") && !f[1].equals("styleable")) {
          t.ids.put(f[1] + "/" + f[2], (int) Long.parseLong(f[3].substring(2), 16));
        }
      }
      return t;
    }
  }

  static int[] parseArray(String s) {
    String body = s.replaceAll("[{}]", "").trim();
    if (body.isEmpty()) {
      return new int[0];
    }
    String[] parts = body.split("\\s*,\\s*");
    int[] r = new int[parts.length];
    for (int i = 0; i < parts.length; i++) {
      r[i] = (int) (long) Long.decode(parts[i].trim()); // hex ids, or 0 in some libraries' R.txt
    }
    return r;
  }

  /**
   * R.java for one library package: the symbols of the library's R.txt, with the merged ids.
   * A styleable array is rebuilt from its children: framework attrs keep the id the AAR's R.txt
   * gives them (so android:lStar, API 31, stays in ColorStateListItem although aapt never saw it),
   * the library's own attrs take the merged id; the array is sorted by id and the child indices
   * follow. A symbol with no resource in the merged table (one dropped above) gets id 0.
   */
  static void writeLibraryR(String pkg, List<Path> rTxts, SymbolTable merged, Path gen,
      List<String> unresolved) throws IOException {
    Map<String, Map<String, String>> types = new TreeMap<>(); // type -> field -> initializer
    for (Path rTxt : rTxts) {
      Map<String, int[]> arrays = new LinkedHashMap<>();
      Map<String, List<String[]>> children = new LinkedHashMap<>();
      for (String line : Files.readAllLines(rTxt)) {
        String[] f = line.trim().split("\\s+", 4);
        if (f.length < 4) {
          continue;
        }
        if (f[0].equals("int[]")) {
          arrays.put(f[2], parseArray(f[3]));
          children.put(f[2], new ArrayList<>());
        } else if (f[1].equals("styleable")) {
          String owner = null; // the longest styleable name that prefixes "Styleable_attr"
          for (String s : arrays.keySet()) {
            if (f[2].startsWith(s + "_") && (owner == null || s.length() > owner.length())) {
              owner = s;
            }
          }
          if (owner != null) {
            children.get(owner).add(new String[] {f[2], f[3]});
          }
        } else {
          Integer id = merged.ids.get(f[1] + "/" + f[2]);
          if (id == null) {
            unresolved.add(pkg + ".R." + f[1] + "." + f[2]);
          }
          types.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], hex(id == null ? 0 : id));
        }
      }
      Map<String, String> styleable = types.computeIfAbsent("styleable", k -> new TreeMap<>());
      for (Map.Entry<String, int[]> s : arrays.entrySet()) {
        List<long[]> entries = new ArrayList<>(); // [unsigned attr id, child number]
        List<String[]> kids = children.get(s.getKey());
        for (int c = 0; c < kids.size(); c++) {
          int libIndex = Integer.parseInt(kids.get(c)[1]);
          int libId = libIndex < s.getValue().length ? s.getValue()[libIndex] : 0;
          int id = libId;
          if ((libId >>> 24) != 0x01) { // not a framework attr: the library's own
            Integer m = merged.ids.get("attr/" + kids.get(c)[0].substring(s.getKey().length() + 1));
            if (m == null) {
              unresolved.add(pkg + ".R.styleable." + kids.get(c)[0]);
            }
            id = m == null ? 0 : m;
          }
          entries.add(new long[] {id & 0xffffffffL, c});
        }
        entries.sort(Comparator.comparingLong(e -> e[0]));
        StringBuilder arr = new StringBuilder("{ ");
        for (int i = 0; i < entries.size(); i++) {
          arr.append(i == 0 ? "" : ", ").append(hex((int) entries.get(i)[0]));
          styleable.put(kids.get((int) entries.get(i)[1])[0], Integer.toString(i));
        }
        styleable.put(s.getKey() + "[]", arr.append(" }").toString());
      }
    }
    StringBuilder src = new StringBuilder("/* Generated by tools/AndroidPrep.java. */\npackage ")
        .append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    for (Map.Entry<String, Map<String, String>> t : types.entrySet()) {
      if (t.getValue().isEmpty()) {
        continue;
      }
      src.append("\n  public static final class ").append(t.getKey()).append(" {\n    private ")
          .append(t.getKey()).append("() {}\n");
      for (Map.Entry<String, String> e : t.getValue().entrySet()) {
        String name = e.getKey();
        src.append(name.endsWith("[]")
                ? "    public static final int[] " + name.substring(0, name.length() - 2)
                : "    public static final int " + name)
            .append(" = ").append(e.getValue()).append(";\n");
      }
      src.append("  }\n");
    }
    Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(out.getParent());
    Files.writeString(out, src.append("}\n").toString());
  }

  static String hex(int id) {
    return String.format("0x%08x", id);
  }

  // ---- helpers ----

  static String replaceAll(Pattern p, String s, Function<Matcher, String> f) {
    Matcher m = p.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  static String fingerprint(Path work, List<Path> inputs) throws IOException {
    StringBuilder sb = new StringBuilder();
    for (String list : List.of("main.txt", "test.txt")) {
      Path f = work.resolve(list);
      sb.append(list).append('=').append(Files.isRegularFile(f) ? Files.readString(f).trim() : "").append('\n');
    }
    for (Path in : inputs) {
      if (Files.exists(in)) {
        try (Stream<Path> s = Files.walk(in)) {
          for (Path f : (Iterable<Path>) s.sorted()::iterator) {
            if (Files.isRegularFile(f)) {
              sb.append(f).append(' ').append(Files.size(f)).append(' ')
                  .append(Files.getLastModifiedTime(f).toMillis()).append('\n');
            }
          }
        }
      }
    }
    return sb.toString();
  }

  static void copy(InputStream in, Path root, String name) throws IOException {
    Path target = root.resolve(name).normalize();
    if (!target.startsWith(root)) {
      throw new IOException("bad zip entry " + name);
    }
    Files.createDirectories(target.getParent());
    Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
  }

  static void copyTree(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path f : (Iterable<Path>) s::iterator) {
        Path t = to.resolve(from.relativize(f).toString());
        if (Files.isDirectory(f)) {
          Files.createDirectories(t);
        } else {
          Files.createDirectories(t.getParent());
          Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  static void deleteTree(Path dir) throws IOException {
    if (Files.exists(dir)) {
      try (Stream<Path> s = Files.walk(dir)) {
        s.sorted(Comparator.reverseOrder()).forEach(p -> {
          try {
            Files.delete(p);
          } catch (IOException e) {
            throw new UncheckedIOException(e);
          }
        });
      }
    }
  }

  static void fail(String message) {
    System.err.println("AndroidPrep: " + message);
    System.exit(1);
  }
}
