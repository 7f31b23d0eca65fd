package dorlelor.app.com.yesmadamservices.module.franchise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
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

/** The franchise enquiry from the drawer: the form's checks and the enquiry sent to the server. */
@RunWith(RobolectricTestRunner.class)
public class FranchiseActivityTest {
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

  private static void fill(Activity form, int id, String text) {
    ((EditText) form.findViewById(id)).setText(text);
  }

  private Activity filledForm(String email, String age) {
    Activity form = runner.launch(new Intent(runner.app, FranchiseActivity.class));
    fill(form, R.id.name, "Vikram Singh");
    fill(form, R.id.email, email);
    fill(form, R.id.mobile, "9811122233");
    fill(form, R.id.city, "Jaipur");
    fill(form, R.id.state, "Rajasthan");
    fill(form, R.id.age, age);
    fill(form, R.id.occupation, "Salon owner");
    fill(form, R.id.work_experience, "8 years");
    fill(form, R.id.query, "Costs of a hub in Jaipur?");
    return form;
  }

  @Test
  public void sendsTheEnquiryAndCloses() {
    Activity form = filledForm("vikram@example.com", "34");
    form.findViewById(R.id.owner_space_yes).performClick();
    form.findViewById(R.id.submit).performClick();
    assertEquals("Thank you for your interest! Your enquiry #1 is received. Our team will contact you soon.",
        UiSteps.awaitAppDialogMessage());
    JsonObject sent = runner.backend.received("franchise").get(0).body;
    assertEquals("vikram@example.com", sent.get("email").getAsString());
    assertEquals("9811122233", sent.get("phoneNumber").getAsString());
    assertEquals("34", sent.get("age").getAsString());
    assertTrue(sent.get("ownerSpace").getAsBoolean());
    UiSteps.press(R.id.vOk);
    assertTrue(form.isFinishing());
  }

  @Test
  public void aBadEmailIsRefusedOnTheScreen() {
    Activity form = filledForm("vikram@example", "34");
    form.findViewById(R.id.submit).performClick();
    assertTrue(snackShown(form, "ENTER VALID EMAIL!"));
    assertTrue(runner.backend.received("franchise").isEmpty());
    assertFalse(form.isFinishing());
  }

  @Test
  public void anApplicantUnder18IsRefused() {
    Activity form = filledForm("vikram@example.com", "17");
    form.findViewById(R.id.submit).performClick();
    assertTrue(snackShown(form, "YOU MUST BE AT LEAST 18 YEARS OLD!"));
    assertTrue(runner.backend.received("franchise").isEmpty());
  }

  /** Snackbars queue app-wide: one left by an earlier test shows out its time before the next. */
  private static boolean snackShown(Activity form, String text) {
    for (int i = 0; i < 40; i++) {
      AppRunner.idle(Duration.ofMillis(100));
      if (AppRunner.texts(form).contains(text)) {
        return true;
      }
    }
    return false;
  }
}
