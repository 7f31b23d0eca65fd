package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Content and enquiries: the documents the app downloads (userapi/download/NAME: FAQ, terms,
 * privacy policy, franchise brochure), written as PDFs at request time from their text in
 * data/content.json; the tie-up screen's slider images (corporate/banner-images); the tie-up
 * (POST corporate) and franchise (POST franchise) enquiries, kept in memory; and the placeholder
 * images that data files name as "images/NAME.png".
 */
final class ContentArea implements Backend.Area {

  private final List<JsonObject> corporate = new ArrayList<>();
  private final List<JsonObject> franchise = new ArrayList<>();

  @Override
  public void register(Backend b) {
    JsonObject content = b.store.data("content").getAsJsonObject();
    JsonObject documents = content.getAsJsonObject("documents");

    b.onFile("GET", "userapi/download/{name}", r -> {
      String name = r.path.substring(r.path.lastIndexOf('/') + 1);
      JsonObject doc = documents.getAsJsonObject(name);
      if (doc == null) {
        return null;
      }
      List<List<String>> pages = new ArrayList<>();
      for (JsonElement page : doc.getAsJsonArray("pages")) {
        List<String> lines = new ArrayList<>();
        page.getAsJsonArray().forEach(l -> lines.add(l.getAsString()));
        pages.add(lines);
      }
      return new Backend.Download(pdf(doc.get("title").getAsString(), pages), "application/pdf",
          doc.get("file").getAsString());
    });

    b.onFile("GET", "images/{name}", r -> {
      String name = r.path.substring(r.path.lastIndexOf('/') + 1);
      return name.endsWith(".png") ? new Backend.Download(png(name), "image/png", name) : null;
    });

    b.on("GET", "corporate/banner-images", r -> Backend.ok(absolute(r, content.get("corporateBannerImages"))));

    b.on("POST", "corporate", r -> {
      String problem = null;
      if (blank(r.param("name"))) {
        problem = "Name required!";
      } else if (!mobile(r.param("mobile"))) {
        problem = "Valid contact number required!";
      } else if (blank(r.param("companyName"))) {
        problem = "Company name required!";
      } else if (blank(r.param("timeForCall"))) {
        problem = "Time required!";
      } else if ("Instagram collaborator".equalsIgnoreCase(r.param("type")) && blank(r.param("instagramProfileLink"))) {
        problem = "Instagram profile link required!";
      }
      if (problem != null) {
        return Backend.fail(422, problem);
      }
      int number;
      synchronized (this) {
        corporate.add(r.body.deepCopy());
        number = corporate.size();
      }
      return Backend.envelope("success", 200,
          "Thank you! Your request #" + number + " is received. We will call you at the time you chose.");
    });

    b.on("POST", "franchise", r -> {
      String problem = null;
      int age = r.intParam("age", -1);
      String query = r.param("query");
      if (blank(r.param("name"))) {
        problem = "ENTER YOUR FULL NAME";
      } else if (!email(r.param("email"))) {
        problem = "ENTER VALID EMAIL!";
      } else if (!mobile(r.param("phoneNumber"))) {
        problem = "ENTER VALID PHONE NUMBER!";
      } else if (blank(r.param("city")) || blank(r.param("state"))) {
        problem = "ENTER YOUR CITY AND STATE";
      } else if (age < 18) {
        problem = "YOU MUST BE AT LEAST 18 YEARS OLD!";
      } else if (query == null || query.trim().length() < 4) {
        problem = "IT REQUIRES AT LEAST 4 CHARACTERS IN QUERY";
      }
      if (problem != null) {
        return Backend.fail(422, problem);
      }
      int number;
      synchronized (this) {
        franchise.add(r.body.deepCopy());
        number = franchise.size();
      }
      return Backend.envelope("success", 200,
          "Thank you for your interest! Your enquiry #" + number + " is received. Our team will contact you soon.");
    });
  }

  /** A copy in which every string "images/…" is a URL on this server, as the client reached it. */
  static JsonElement absolute(Backend.Request r, JsonElement e) {
    if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("images/")) {
      return new JsonPrimitive("http://" + r.headers.getOrDefault("host", "127.0.0.1") + "/" + e.getAsString());
    }
    if (e.isJsonArray()) {
      JsonArray copy = new JsonArray();
      e.getAsJsonArray().forEach(x -> copy.add(absolute(r, x)));
      return copy;
    }
    if (e.isJsonObject()) {
      JsonObject copy = new JsonObject();
      for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
        copy.add(x.getKey(), absolute(r, x.getValue()));
      }
      return copy;
    }
    return e;
  }

  private static boolean blank(String s) {
    return s == null || s.trim().isEmpty();
  }

  private static boolean mobile(String s) {
    return s != null && s.trim().matches("[6-9]\\d{9}");
  }

  private static boolean email(String s) {
    return s != null && s.trim().matches("[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}");
  }

  /** A small solid-colour PNG, its colour taken from the name. */
  static byte[] png(String name) {
    BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
    Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.35f, 0.9f);
    for (int y = 0; y < image.getHeight(); y++) {
      for (int x = 0; x < image.getWidth(); x++) {
        image.setRGB(x, y, color.getRGB());
      }
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      ImageIO.write(image, "png", out);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return out.toByteArray();
  }

  /**
   * A PDF 1.4 file of A4 pages, each with the title and its lines in Helvetica: catalog, page
   * tree, font, then a page and its content stream per page, and the cross-reference table.
   */
  static byte[] pdf(String title, List<List<String>> pages) {
    List<String> objects = new ArrayList<>();
    StringBuilder kids = new StringBuilder();
    for (int i = 0; i < pages.size(); i++) {
      kids.append(4 + 2 * i).append(" 0 R ");
    }
    objects.add("<< /Type /Catalog /Pages 2 0 R >>");
    objects.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages.size() + " >>");
    objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
    for (int i = 0; i < pages.size(); i++) {
      StringBuilder text = new StringBuilder("BT /F1 18 Tf 56 780 Td (" + escape(title) + ") Tj /F1 12 Tf 0 -20 TL T*");
      for (String line : pages.get(i)) {
        text.append(" T* (").append(escape(line)).append(") Tj");
      }
      text.append(" T* T* (Page ").append(i + 1).append(" of ").append(pages.size()).append(") Tj ET");
      objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
          + (5 + 2 * i) + " 0 R >>");
      objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
    }
    StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
    List<Integer> offsets = new ArrayList<>();
    for (int i = 0; i < objects.size(); i++) {
      offsets.add(pdf.length());
      pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
    }
    int xref = pdf.length();
    pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
    for (int offset : offsets) {
      pdf.append(String.format("%010d 00000 n \n", offset));
    }
    pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
        .append(xref).append("\n%%EOF\n");
    return pdf.toString().getBytes(StandardCharsets.US_ASCII);
  }

  /** Text for a PDF string: ASCII, with its delimiters escaped. */
  private static String escape(String s) {
    return s.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
  }
}
