/*
 * Replaces, through Robolectric's @Implements, the native page processor that PdfRenderer calls.
 * create() reads the whole file once and fills the page count and a single page size, and the
 * getters then return those fields whatever index they are given.
 */
package dorlelor.app.com.yesmadamservices.module.faq;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the device's native PDF engine (pdfium, behind PdfRenderer), which a JVM host
 * lacks: it opens a PDF file, refusing anything else, counts its pages and gives their size from
 * their MediaBox. Drawing leaves the bitmap as it is.
 */
@Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
public class DevicePdfEngine {
  /**
   * Matches each page object but not the page tree node, whose type is /Pages; the negative
   * lookahead rules out that trailing s.
   */
  private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)");
  /**
   * Matches only a MediaBox whose origin is 0 0 and whose corners are integers; the first such box
   * sets the size of every page.
   */
  private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*0\\s+0\\s+(\\d+)\\s+(\\d+)\\s*\\]");

  private int pages;
  /**
   * 612 by 792 stays in place when no MediaBox matches.
   */
  private int width = 612;
  private int height = 792;

  @Implementation
  protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
    // ISO-8859-1 maps each byte to one char, so binary streams pass through without decoding
    // errors and the regexes see the raw markers.
    String text = new String(new FileInputStream(input.getFileDescriptor()).readAllBytes(), StandardCharsets.ISO_8859_1);
    if (!text.startsWith("%PDF-") || !text.contains("%%EOF")) {
      throw new IOException("file not in PDF format or corrupted");
    }
    Matcher page = PAGE.matcher(text);
    while (page.find()) {
      pages++;
    }
    Matcher box = MEDIA_BOX.matcher(text);
    if (box.find()) {
      // Integer.parseInt throws NumberFormatException if a matched width or height is too large
      // for an int.
      width = Integer.parseInt(box.group(1));
      height = Integer.parseInt(box.group(2));
    }
  }

  @Implementation
  protected int getNumPages() {
    return pages;
  }

  @Implementation
  protected int getPageWidth(int index) {
    return width;
  }

  @Implementation
  protected int getPageHeight(int index) {
    return height;
  }

  @Implementation
  protected void retainPage(int index) {
  }

  @Implementation
  protected void releasePage(int index) {
  }

  @Implementation
  protected void renderPage(int index, Bitmap bitmap, Rect clip, Matrix transform, RenderParams params, boolean renderFormFields) {
  }

  @Implementation
  protected void ensurePdfDestroyed() {
  }
}
