/*
 * Each test builds its own AppRunner, because the forced-update case must start the back end from
 * modified data; tearDown stops whichever runner the test made. dataWithVersion() copies the data
 * folder to a temp directory and sets appVersion.versionCode in home.json. The backend.data system
 * property points a new runner at that copy only while the runner is built. The other tests use
 * the usual data to check that no update dialog appears for the installed version. They also check
 * that the appointments and refer tabs send a skipped user to login while home stays selected, and
 * that the pending-feedback prompt opens FeedbackActivity.
 */
package dorlelor.app.com.yesmadamservices.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.module.service.appointment.FeedbackActivity;
import dorlelor.app.com.yesmadamservices.module.user.LoginActivity;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The rules the home screen rests on: forced update, gated tabs, the pending-feedback prompt. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {
  static final String KNOWN = "9876543210";

  private AppRunner runner;

  @After
  public void tearDown() {
    runner.stop();
  }

  @Test
  public void theServerForcesAnUpdateWhenItAsksForANewerVersion() throws Exception {
    Path data = dataWithVersion(999);
    // The property is cleared in finally right after construction, even if construction throws, so
    // later runners use the usual data.
    System.setProperty("backend.data", data.toString());
    try {
      runner = new AppRunner();
    } finally {
      System.clearProperty("backend.data");
    }
    HomeActivity home = (HomeActivity) runner.signIn(KNOWN);
    // The update dialog appears after home loads, so the test waits for it.
    AppRunner.waitFor(() -> updateDialog() != null);

    Dialog update = updateDialog();
    // A non-cancelable dialog cannot be dismissed by back or an outside touch, so the user can
    // only update or close.
    assertFalse(shadowOf(update).isCancelable());
    update.findViewById(R.id.updateButton).performClick();
    Intent store = shadowOf(home).getNextStartedActivity();
    // The store link must contain the app's own package name; the URI is printed as the message if
    // the check fails.
    assertTrue(String.valueOf(store.getData()), String.valueOf(store.getData()).contains(home.getPackageName()));
    update.findViewById(R.id.closeButton).performClick();
    // Closing the dialog finishes home instead of letting the user carry on.
    assertTrue(home.isFinishing());
  }

  @Test
  public void theInstalledVersionIsNotForcedToUpdate() throws Exception {
    runner = new AppRunner();
    HomeActivity home = (HomeActivity) runner.signIn(KNOWN);
    // The test waits for a main-categories request carrying an os query, and the 300 ms idle then
    // lets its response be handled before asserting that no dialog is shown.
    AppRunner.waitFor(() -> runner.backend.received("userapi/main-categories").stream()
        .anyMatch(r -> r.query.containsKey("os")));
    AppRunner.idle(java.time.Duration.ofMillis(300));
    assertNull(updateDialog());
    assertFalse(home.isFinishing());
  }

  @Test
  public void loggedOutTheGatedTabsOpenLogin() throws Exception {
    runner = new AppRunner();
    // With the consent and welcome flags set, start lands on login, whose skip button leads to
    // home signed out.
    App.getInstance().setUserConsentShown(true);
    App.getInstance().setWelcomeScreenShown(true);
    Activity login = runner.start();
    login.findViewById(R.id.skip).performClick();
    HomeActivity home = (HomeActivity) runner.next(login);
    BottomNavigationView tabs = home.findViewById(R.id.vBottomNavigation);

    // Both tabs require a signed-in user: selecting either one starts LoginActivity, and the
    // selection returns to home.
    for (int tab : new int[] {R.id.appointments, R.id.refer}) {
      tabs.setSelectedItemId(tab);
      Intent opened = shadowOf(home).getNextStartedActivity();
      assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
      assertEquals(R.id.home, tabs.getSelectedItemId());
    }
  }

  @Test
  public void aPendingFeedbackIsAskedForOnArrival() throws Exception {
    runner = new AppRunner();
    HomeActivity home = (HomeActivity) runner.signIn(KNOWN);
    AppRunner.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof BottomNotificationDialog));
    // Several dialogs may be shown at once, so the prompt is picked out by its type.
    BottomNotificationDialog prompt = (BottomNotificationDialog) ShadowDialog.getShownDialogs().stream()
        .filter(d -> d instanceof BottomNotificationDialog).findFirst().get();
    assertEquals("How was your session with", ((TextView) prompt.findViewById(R.id.vFirstLine)).getText().toString());

    prompt.findViewById(R.id.vBottomNotification).performClick();
    Intent feedback = shadowOf(home).getNextStartedActivity();
    assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
    // The feedback screen must receive a non-empty order id under KEY_ORDER_ID; a missing extra
    // would make this line throw NullPointerException.
    assertFalse(feedback.getStringExtra("KEY_ORDER_ID").isEmpty());
  }

  /** The dialog_update dialog shown, or null. */
  private static Dialog updateDialog() {
    // The list may include dialogs already dismissed, so isShowing keeps only an open one, and the
    // updateButton id marks it as the update dialog.
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      if (d.isShowing() && d.findViewById(R.id.updateButton) != null) {
        return d;
      }
    }
    return null;
  }

  /** A copy of the back end's data in which the server asks for the given version. */
  private static Path dataWithVersion(int versionCode) throws IOException {
    // The path is relative, so the test has to run with the project root as its working directory.
    Path source = Paths.get("stubs/backend/data");
    Path copy = Files.createTempDirectory("backend-data");
    try (Stream<Path> files = Files.list(source)) {
      // Only the folder's direct entries are copied into the temp directory.
      for (Path f : (Iterable<Path>) files::iterator) {
        Files.copy(f, copy.resolve(f.getFileName()));
      }
    }
    Path home = copy.resolve("home.json");
    JsonObject json = JsonParser.parseString(Files.readString(home, StandardCharsets.UTF_8)).getAsJsonObject();
    // dataWithVersion(999) sets appVersion.versionCode to 999 and leaves every other field and
    // file as in the source.
    json.getAsJsonObject("appVersion").addProperty("versionCode", versionCode);
    Files.writeString(home, json.toString(), StandardCharsets.UTF_8);
    return copy;
  }
}
