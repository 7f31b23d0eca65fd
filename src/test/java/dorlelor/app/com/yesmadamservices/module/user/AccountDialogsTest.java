/*
 * Robolectric tests of the account dialogs shown over the home screen: the gender question for an
 * account without a gender, and the date-of-birth and anniversary dialog. The tests answer each
 * dialog and press OK on the app dialog that confirms the update. They then check User.INSTANCE
 * and the user stored by the back end. The shown helper filters every dialog shown so far by
 * class, which lets a test count appearances across a restart; KNOWN is the registered mobile
 * shared with AccountJobsTest.
 */
package dorlelor.app.com.yesmadamservices.module.user;

import static dorlelor.app.com.yesmadamservices.module.user.AccountJobsTest.KNOWN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;
import com.google.gson.JsonObject;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.AppDialog;
import dorlelor.app.com.yesmadamservices.module.home.HomeActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The account questions asked over the home screen: gender, date of birth and anniversary. */
@RunWith(RobolectricTestRunner.class)
public class AccountDialogsTest {
  private AppRunner runner;

  @Before
  public void setUp() throws Exception {
    runner = new AppRunner();
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  @Test
  public void genderIsAskedOnceAfterTheMainCategoriesLoad() {
    runner.backend.store.user(KNOWN).addProperty("gender", ""); // an account without one
    HomeActivity home = (HomeActivity) runner.signIn(KNOWN);
    // The gender dialog appears exactly once, over the loaded categories.
    AppRunner.waitFor(() -> shown(GenderDialog.class).size() == 1);
    assertTrue(home.findViewById(R.id.container_categories).isShown());

    Dialog gender = shown(GenderDialog.class).get(0);
    gender.findViewById(R.id.vMale).performClick();
    // Picking Male saves the answer, and the app dialog that then appears reports the update.
    AppRunner.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AppDialog);
    Dialog answer = ShadowDialog.getLatestDialog();
    assertEquals("Your profile has been updated", ((TextView) answer.findViewById(R.id.vMessage)).getText().toString());
    answer.findViewById(R.id.vOk).performClick();

    // After OK, the gender dialog is closed and Male is held both in User.INSTANCE and in the back
    // end's store.
    assertFalse(gender.isShowing());
    assertEquals("Male", User.INSTANCE.getGender());
    assertEquals("Male", runner.backend.store.user(KNOWN).get("gender").getAsString());

    // The next start loads the main categories again without asking.
    home.finish();
    // start() brings HomeActivity up again for the user who is still signed in.
    HomeActivity again = (HomeActivity) runner.start();
    AppRunner.waitFor(() -> again.findViewById(R.id.container_categories).isShown());
    // Half a second gives any late dialog time to show. The count stays at 1 because
    // getShownDialogs still holds the first run's dialog.
    AppRunner.idle(java.time.Duration.ofMillis(500));
    assertEquals(1, shown(GenderDialog.class).size());
  }

  @Test
  public void dateOfBirthAndAnniversaryAreSavedForTheUser() {
    HomeActivity home = (HomeActivity) runner.signIn(KNOWN);
    // The dialog is built and shown directly instead of waiting for the home screen to raise it.
    AnniversaryAndDobDialog dialog = new AnniversaryAndDobDialog(home);
    dialog.show();

    dialog.findViewById(R.id.date_birthday).performClick();
    // Month 2 is March, so the field shows 09-03-1991; month 10 in the next pick is November.
    pick(1991, 2, 9);
    dialog.findViewById(R.id.date_anniversary).performClick();
    pick(2016, 10, 21);
    assertEquals("09-03-1991", ((TextView) dialog.findViewById(R.id.date_birthday)).getText().toString());
    dialog.findViewById(R.id.submit).performClick();

    AppRunner.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AppDialog);
    ShadowDialog.getLatestDialog().findViewById(R.id.vOk).performClick();
    assertFalse(dialog.isShowing());
    JsonObject stored = runner.backend.store.user(KNOWN);
    // The back end keeps both dates as year-month-day: 1991-03-09 and 2016-11-21.
    assertEquals("1991-03-09", stored.get("dob").getAsString());
    assertEquals("2016-11-21", stored.get("anniversaryDate").getAsString());
  }

  /** Picks a date (month from 0) in the date picker the dialog opened. */
  private static void pick(int year, int month, int day) {
    DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    picker.updateDate(year, month, day);
    // The positive button is what sets the picked date on the dialog's field.
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // A short idle lets the date callback update the field's text.
    AppRunner.idle(java.time.Duration.ofMillis(50));
  }

  @SuppressWarnings("unchecked")
  private static <T extends Dialog> List<T> shown(Class<T> type) {
    List<T> result = new ArrayList<>();
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      if (type.isInstance(d)) {
        result.add((T) d);
      }
    }
    return result;
  }
}
