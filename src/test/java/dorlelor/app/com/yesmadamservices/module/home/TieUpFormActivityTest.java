/*
 * Opens the corporate tie-up form directly, with its slider loaded, and checks what happens when
 * it is submitted. A valid fill sends one corporate request whose body carries the typed fields,
 * shows a thank-you dialog, and closes the form once that dialog is confirmed. A five-digit mobile
 * number, or the Instagram type picked without a profile link, is refused with a snackbar, and
 * nothing is sent. Field filling is shared through fillAll, so each test changes only the mobile
 * number or the type.
 */
package dorlelor.app.com.yesmadamservices.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.JsonObject;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.FreshApp;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.UiSteps;
import dorlelor.app.com.yesmadamservices.core.App;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The corporate tie-up form from the drawer: its image slider, the checks of its fields, and the enquiry sent. */
@RunWith(RobolectricTestRunner.class)
public class TieUpFormActivityTest {
  /**
   * Built per test after the reset; its back end records the corporate requests checked below.
   */
  private AppRunner runner;

  @Before
  public void setUp() throws Exception {
    FreshApp.reset();
    runner = new AppRunner();
    // Set before any form opens, so each screen starts with the consent flag already on.
    App.getInstance().setUserConsentShown(true);
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  /**
   * Waits until the slider's adapter has pages, since the images arrive from the back end after
   * launch.
   */
  private Activity open() {
    Activity form = runner.launch(new Intent(runner.app, TieUpFormActivity.class));
    ViewPager slider = form.findViewById(R.id.view_pager);
    AppRunner.waitFor(() -> slider.getAdapter().getCount() > 0);
    return form;
  }

  private static void fill(Activity form, int id, String text) {
    ((EditText) form.findViewById(id)).setText(text);
  }

  /**
   * Fills all six fields with acceptable values, leaving only the mobile number to each test.
   */
  private static void fillAll(Activity form, String mobile) {
    fill(form, R.id.type, "Corporate Tie Up");
    fill(form, R.id.name, "Neha Kapoor");
    fill(form, R.id.mobile, mobile);
    fill(form, R.id.company_name, "Acme Softworks");
    fill(form, R.id.time, "12/08/2024 11:30 AM");
    fill(form, R.id.comments, "Wellness day for 80 people");
  }

  @Test
  public void sendsTheEnquiryAndCloses() {
    Activity form = open();
    // The back end data gives the slider three pages.
    assertEquals(3, ((ViewPager) form.findViewById(R.id.view_pager)).getAdapter().getCount());
    assertEquals(View.VISIBLE, form.findViewById(R.id.view_pager).getVisibility());
    fillAll(form, "9812345678");
    form.findViewById(R.id.submit).performClick();

    // The dialog names the request number that the back end returned for this first enquiry.
    assertEquals("Thank you! Your request #1 is received. We will call you at the time you chose.",
        UiSteps.awaitAppDialogMessage());
    // The body of the only corporate request, read with the key names the request uses.
    JsonObject sent = runner.backend.received("corporate").get(0).body;
    assertEquals("Acme Softworks", sent.get("companyName").getAsString());
    assertEquals("12/08/2024 11:30 AM", sent.get("timeForCall").getAsString());
    assertEquals("Wellness day for 80 people", sent.get("commants").getAsString());
    // Confirming the thank-you dialog is what finishes the form.
    UiSteps.press(R.id.vOk);
    assertTrue(form.isFinishing());
  }

  @Test
  public void aBadMobileNumberIsRefusedOnTheScreen() {
    Activity form = open();
    // Five digits fail the form's own check, so the refusal never reaches the back end.
    fillAll(form, "12345");
    form.findViewById(R.id.submit).performClick();
    assertTrue(UiSteps.awaitSnack(form, "Valid contact number required!"));
    assertTrue(runner.backend.received("corporate").isEmpty());
    assertFalse(form.isFinishing());
  }

  @Test
  public void anInstagramCollaboratorNeedsAProfileLink() {
    Activity form = open();
    fillAll(form, "9812345678");
    // Tapping the type field opens a popup list; the short idle lets it show before its list is
    // read.
    form.findViewById(R.id.type).performClick();
    AppRunner.idle(Duration.ofMillis(100));
    android.widget.ListView choices = org.robolectric.shadows.ShadowListPopupWindow.getLatestListPopupWindow().getListView();
    // Picking the first choice reveals the Instagram profile link field, which stays empty here.
    choices.performItemClick(choices.getChildAt(0), 0, 0);
    assertEquals(View.VISIBLE, form.findViewById(R.id.instagram_profile_link_container).getVisibility());
    form.findViewById(R.id.submit).performClick();
    assertTrue(UiSteps.awaitSnack(form, "Instagram profile link required!"));
    assertTrue(runner.backend.received("corporate").isEmpty());
  }
}
