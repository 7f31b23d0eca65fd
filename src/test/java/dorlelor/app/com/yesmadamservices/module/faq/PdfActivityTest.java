/*
 * Runs PdfActivity under the DevicePdfEngine shadow, so pages are counted from the downloaded
 * file's text and never drawn. The first test reaches the screen from the list in
 * FaqOrAboutUsActivity opened with TYPE_FAQ. It checks the download URL passed in, waits for the
 * download control, then checks the file saved in the app's files dir and the pager's page count.
 * The second test launches the screen directly with a path the back end does not serve.
 */
package dorlelor.app.com.yesmadamservices.module.faq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.FreshApp;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.UiSteps;
import dorlelor.app.com.yesmadamservices.core.App;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The FAQ document: the older FAQ screen's "More" opens PdfActivity, which downloads the PDF from
 * the back end and shows its pages; a document the server lacks ends in the screen's alert.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DevicePdfEngine.class)
public class PdfActivityTest {
  private AppRunner runner;

  @Before
  public void setUp() throws Exception {
    FreshApp.reset();
    runner = new AppRunner();
    App.getInstance().setUserConsentShown(true);
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  @Test
  public void moreDownloadsTheFaqDocumentAndShowsItsPages() throws Exception {
    Intent faqIntent = new Intent(runner.app, FaqOrAboutUsActivity.class);
    // The TYPE extra selects the FAQ content of FaqOrAboutUsActivity.
    faqIntent.putExtra(FaqOrAboutUsActivity.TYPE, FaqOrAboutUsActivity.TYPE_FAQ);
    Activity faq = runner.launch(faqIntent);
    RecyclerView list = faq.findViewById(R.id.faqs_recycler);
    UiSteps.findText(list, "More").performClick();
    // runner.next returns the activity that faq started.
    Activity pdf = runner.next(faq);
    assertEquals(PdfActivity.class, pdf.getClass());
    assertEquals(runner.backend.baseUrl() + "/userapi/download/faq", pdf.getIntent().getStringExtra(PdfActivity.URL_PDF));

    // The download control turning visible marks the end of loading; the file and the page count
    // are read only after that.
    AppRunner.waitFor(() -> pdf.findViewById(R.id.vDownload).getVisibility() == View.VISIBLE);
    File file = new File(pdf.getFilesDir(), "faqs");
    // The saved file is named faqs, and the header checked here is one of the two markers
    // DevicePdfEngine.create requires.
    assertTrue(new String(Files.readAllBytes(file.toPath()), "US-ASCII").startsWith("%PDF-1.4"));
    // Three pages means three page objects were counted in the file; with them the right arrow is
    // visible.
    assertEquals(3, ((ViewPager) pdf.findViewById(R.id.vPdfViewPager)).getAdapter().getCount());
    assertEquals(View.VISIBLE, pdf.findViewById(R.id.vRightArrow).getVisibility());
  }

  @Test
  public void aDocumentTheServerLacksEndsInTheAlert() {
    Intent intent = new Intent(runner.app, PdfActivity.class);
    intent.putExtra(PdfActivity.URL_PDF, runner.backend.baseUrl() + "/userapi/download/brochure-2019");
    intent.putExtra(PdfActivity.TITLE, "Brochure");
    Activity pdf = runner.launch(intent);
    // A failed download shows the app's alert and leaves the download control invisible, and
    // pressing OK finishes the screen.
    assertEquals("Unable to fetch information! Please try after some time.", UiSteps.awaitAppDialogMessage());
    assertEquals(View.INVISIBLE, pdf.findViewById(R.id.vDownload).getVisibility());
    UiSteps.press(R.id.vOk);
    assertTrue(pdf.isFinishing());
  }
}
