/*
 * Cuts a multipart/form-data body at the boundary named in the Content-Type, splits each part at
 * its blank line, and puts parts with a quoted filename in files, others as UTF-8 text fields.
 */
package backend;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

/** Splits a multipart/form-data body into its text fields and its file parts. */
final class Multipart {
  private Multipart() {
  }

  static void parse(byte[] raw, String contentType, JsonObject fields, Map<String, byte[]> files) {
    int b = contentType.indexOf("boundary=");
    if (b < 0) {
      return;
    }
    byte[] boundary = ("--" + contentType.substring(b + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
    int pos = indexOf(raw, boundary, 0);
    while (pos >= 0) {
      int start = pos + boundary.length + 2; // past the boundary and its CRLF
      int next = indexOf(raw, boundary, start);
      if (next < 0 || start >= raw.length) {
        break;
      }
      byte[] part = Arrays.copyOfRange(raw, start, Math.max(start, next - 2)); // less the CRLF before the boundary
      int headerEnd = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
      if (headerEnd >= 0) {
        String headers = new String(part, 0, headerEnd, StandardCharsets.UTF_8);
        byte[] content = Arrays.copyOfRange(part, headerEnd + 4, part.length);
        String name = attribute(headers, "name");
        if (name != null) {
          if (attribute(headers, "filename") != null) {
            files.put(name, content);
          } else {
            fields.addProperty(name, new String(content, StandardCharsets.UTF_8));
          }
        }
      }
      pos = next;
    }
  }

  private static String attribute(String headers, String key) {
    int i = headers.indexOf(" " + key + "=\"");
    if (i < 0) {
      i = headers.indexOf(";" + key + "=\"");
    }
    if (i < 0) {
      return null;
    }
    int start = i + key.length() + 3;
    int end = headers.indexOf('"', start);
    return end < 0 ? null : headers.substring(start, end);
  }

  private static int indexOf(byte[] data, byte[] pattern, int from) {
    outer:
    for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
      for (int j = 0; j < pattern.length; j++) {
        if (data[i + j] != pattern[j]) {
          continue outer;
        }
      }
      return i;
    }
    return -1;
  }
}
