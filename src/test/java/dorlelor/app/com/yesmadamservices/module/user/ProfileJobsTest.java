/*
 * These Robolectric tests cover the profile screen of the KNOWN user: showing the stored data,
 * editing it with date pickers and saving, and uploading and then deleting a camera photo. The
 * completion percentage is checked after each change. setUp signs in, opens the profile from the
 * home screen, and waits until the profile view is shown and the backend has recorded at least one
 * profile/fetch, so each test starts from loaded data. pickDate sets the date sheet that a click
 * opened, and find searches that sheet's view tree for its Done button.
 */
package dorlelor.app.com.yesmadamservices.module.user;

import static dorlelor.app.com.yesmadamservices.module.user.AccountJobsTest.KNOWN;
import static dorlelor.app.com.yesmadamservices.module.user.AccountJobsTest.text;
import static dorlelor.app.com.yesmadamservices.module.user.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.PopupMenu;
import com.google.gson.JsonObject;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.AppDialog;
import dorlelor.app.com.yesmadamservices.core.DatePickerSheet;
import dorlelor.app.com.yesmadamservices.module.home.HomeActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** ProfileActivity, opened from the drawer menu of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
  private AppRunner runner;
  private Activity profile;

  @Before
  public void setUp() throws Exception {
    runner = new AppRunner();
    HomeActivity home = (HomeActivity) runner.signIn(KNOWN);
    home.findViewById(R.id.profile).performClick();
    profile = runner.waitForNext(home);
    // Setup fails early if the profile button opened some other screen.
    assertEquals(ProfileActivity.class, profile.getClass());
    // The test waits on both the shown view and the recorded fetch, so no test reads the labels
    // before data has been asked for.
    AppRunner.waitFor(() -> profile.findViewById(R.id.profile_container).isShown()
        && runner.backend.received("profile/fetch").size() > 0);
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  @Test
  public void showsTheProfileThenEditsItAndThePercentFollows() {
    assertEquals("Asha Verma", text(profile, R.id.name_label));
    // The mobile label shows +91 in front of the stored number.
    assertEquals("+91" + KNOWN, text(profile, R.id.mobile_label));
    assertEquals("asha@example.com", text(profile, R.id.email_label));
    // name, mobile, email and gender of 100
    assertEquals("Profile 48% Completed", text(profile, R.id.profile_complete_percentage));

    profile.findViewById(R.id.edit).performClick();
    assertTrue(profile.findViewById(R.id.edit_profile_container).isShown());
    type(profile, R.id.name, "Asha R. Verma");
    type(profile, R.id.email, "asha.verma@example.com");
    profile.findViewById(R.id.date_of_birth).performClick();
    // The month counts from 0, so 4 is May. The date is stored as 1992-05-17 and shown as 17 May
    // 1992.
    pickDate(1992, 4, 17);
    profile.findViewById(R.id.married_container).performClick();
    profile.findViewById(R.id.anniversary_date).performClick();
    // Here 11 is December, so the date is stored as 2018-12-02 and shown as 02 Dec 2018.
    pickDate(2018, 11, 2);
    ((CompoundButton) profile.findViewById(R.id.terms_and_conditions_check)).setChecked(true);
    profile.findViewById(R.id.save).performClick();

    // Waits for the view mode to come back with the new name before reading the stored record.
    AppRunner.waitFor(() -> profile.findViewById(R.id.profile_container).isShown()
        && text(profile, R.id.name_label).equals("Asha R. Verma"));
    // The stored record holds dates as yyyy-MM-dd, while the labels below show them as dd MMM
    // yyyy.
    JsonObject stored = runner.backend.store.user(KNOWN);
    assertEquals("Asha R. Verma", stored.get("nickName").getAsString());
    assertEquals("1992-05-17", stored.get("dob").getAsString());
    assertEquals("Married", stored.get("matrimonyStatus").getAsString());
    assertEquals("2018-12-02", stored.get("anniversaryDate").getAsString());
    assertEquals("asha.verma@example.com", text(profile, R.id.email_label));
    assertEquals("17 May 1992", text(profile, R.id.date_of_birth_label));
    assertEquals("Married", text(profile, R.id.marital_status_label));
    assertEquals("02 Dec 2018", text(profile, R.id.anniversary_date_label));
    // all but the photo
    assertEquals("Profile 88% Completed", text(profile, R.id.profile_complete_percentage));
  }

  @Test
  public void uploadsAPhotoFromTheCameraThenDeletesIt() throws Exception {
    // The permissions are granted on the application before the photo menu is used.
    shadowOf(runner.app).grantPermissions(Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    profile.findViewById(R.id.profile_pic).performClick();
    PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
    // With no photo stored, the menu hides delete.
    assertFalse(menu.getMenu().findItem(R.id.delete).isVisible());
    // Fires the menu's listener with the camera item, as a tap on that item would.
    shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.camera));

    // The camera writes its picture where the app asked.
    ShadowActivity.IntentForResult capture = shadowOf(profile).getNextStartedActivityForResult();
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
    // Exactly one file is in the app's pictures folder: the one the app made for the capture.
    File[] pictures = profile.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
    assertEquals(1, pictures.length);
    try (FileOutputStream out = new FileOutputStream(pictures[0])) {
      // Writes a 64x48 JPEG at quality 90 into that file, as the camera would.
      Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    // The result is RESULT_OK with no data intent, so the app has to read the photo from the file
    // it created.
    shadowOf(profile).receiveResult(capture.intent, Activity.RESULT_OK, null);

    // The upload counts as done once the stored user has an httpPath and a second profile/fetch
    // has run.
    AppRunner.waitFor(() -> runner.backend.store.user(KNOWN).has("httpPath")
        && runner.backend.received("profile/fetch").size() >= 2);
    // The photo adds 12 points: 48 plus 12 gives 60 here, and 88 plus 12 would reach 100.
    AppRunner.waitFor(() -> text(profile, R.id.profile_complete_percentage).equals("Profile 60% Completed"));
    // The file part of the upload request is not empty.
    assertFalse(runner.backend.received("profile/upload").get(0).files.get("file").length == 0);

    profile.findViewById(R.id.profile_pic).performClick();
    menu = ShadowPopupMenu.getLatestPopupMenu();
    assertTrue(menu.getMenu().findItem(R.id.delete).isVisible());
    shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete));
    // Choosing delete asks for confirmation in an AppDialog.
    AppDialog confirm = (AppDialog) ShadowDialog.getLatestDialog();
    confirm.findViewById(R.id.vNegative).performClick(); // "Yes"

    // Once the photo is gone, the percentage drops back to 48 and the stored user has no httpPath.
    AppRunner.waitFor(() -> text(profile, R.id.profile_complete_percentage).equals("Profile 48% Completed"));
    assertFalse(runner.backend.store.user(KNOWN).has("httpPath"));
  }

  /** Picks a date in the DatePickerSheet the screen opened (month from 0). */
  private static void pickDate(int year, int month, int day) {
    // The latest dialog has to be the date sheet that the last click opened.
    Dialog sheet = ShadowDialog.getLatestDialog();
    assertTrue(sheet instanceof DatePickerSheet);
    ((DatePickerSheet) sheet).getDatePicker().updateDate(year, month, day);
    // Looks for the button by its label, starting from the sheet's content root.
    Button done = find(sheet.findViewById(android.R.id.content), "Done");
    assertNotNull(done);
    done.performClick();
  }

  /**
   * A depth-first search in child order. A Button whose text equals the given text is matched
   * before its children are searched. The first match is returned, or null if none matches.
   */
  private static Button find(View view, String text) {
    if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
      return (Button) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        Button found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
