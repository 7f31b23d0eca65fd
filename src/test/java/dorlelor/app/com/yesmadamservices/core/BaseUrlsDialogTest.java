/*
 * Both tests work the dialog through its views, picked by type and position from its window, and
 * check what App holds afterwards. The first signs in, starts the app and opens the dialog from
 * the home screen; the second builds the dialog itself over the login screen with a callback that
 * only raises a flag, to show an empty URL changes nothing.
 */
package dorlelor.app.com.yesmadamservices.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.AppState;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.module.home.HomeActivity;
import dorlelor.app.com.yesmadamservices.module.user.LoginActivity;
import dorlelor.app.com.yesmadamservices.module.user.User;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The base-URL dialog of this non-production build: the menu's version line opens it; switching
 * keeps the edited URLs, makes the chosen one the app's base URL and logs out.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseUrlsDialogTest {
  private AppRunner runner;

  @Before
  public void setUp() throws Exception {
    // Must come before new AppRunner, so App and the database are made again for this test's
    // Application.
    AppState.reset();
    runner = new AppRunner();
    App.getInstance().setUserConsentShown(true);
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  @Test
  public void switchingTheBaseUrlFromTheMenuKeepsItAndLogsOut() {
    // Signing in before start makes the launcher reach HomeActivity, where the version line is.
    AppState.logIn(runner.backend, "9876543210");
    Activity home = runner.start();
    assertEquals(HomeActivity.class, home.getClass());

    home.findViewById(R.id.version_code).performClick();
    // The click shows the dialog at once, so the latest shown dialog is the one it opened.
    BaseUrlsDialog dialog = (BaseUrlsDialog) ShadowDialog.getLatestDialog();
    // views returns depth-first in layout order, so the same index is the same choice in both
    // lists.
    List<RadioButton> choices = views(dialog.getWindow().getDecorView(), RadioButton.class);
    List<EditText> urls = views(dialog.getWindow().getDecorView(), EditText.class);
    assertTrue(choices.get(2).isChecked()); // Localhost, the current one
    assertFalse(urls.get(0).isEnabled()); // Production comes with the build
    // The switch must leave the stored URL ending in one slash: if staging is U, App holds U +
    // "/".
    String staging = runner.backend.baseUrl() + "staging";
    urls.get(1).setText(staging);
    choices.get(1).performClick();
    switchButton(dialog).performClick();
    // Lets the work the switch posted run on the main looper.
    AppRunner.idle(Duration.ofMillis(10));

    assertFalse(dialog.isShowing());
    assertEquals(staging + "/", App.getInstance().getBaseUrl());
    assertEquals(staging + "/", App.getInstance().getEditedBaseUrl(App.STAGING));
    assertFalse(User.INSTANCE.isLoggedIn());
    // The app may have started other screens first; they are skipped until LoginActivity, and
    // running out leaves null.
    Intent login = shadowOf(runner.app).getNextStartedActivity();
    while (login != null && !LoginActivity.class.getName().equals(login.getComponent().getClassName())) {
      login = shadowOf(runner.app).getNextStartedActivity();
    }
    assertNotNull(login);
  }

  @Test
  public void anEmptyUrlIsRefusedAndNothingChanges() {
    String before = App.getInstance().getBaseUrl();
    Activity host = runner.launch(new Intent(runner.app, LoginActivity.class));
    boolean[] switched = {false};
    // The callback is a Kotlin function, so it must return Unit; the flag records whether the
    // dialog called it.
    BaseUrlsDialog dialog = new BaseUrlsDialog(host, () -> {
      switched[0] = true;
      return kotlin.Unit.INSTANCE;
    });
    dialog.show();
    List<RadioButton> choices = views(dialog.getWindow().getDecorView(), RadioButton.class);
    List<EditText> urls = views(dialog.getWindow().getDecorView(), EditText.class);
    urls.get(1).setText("");
    choices.get(1).performClick();
    switchButton(dialog).performClick();

    // No idle is needed: the empty field is refused inside the click itself.
    assertTrue(dialog.isShowing());
    assertEquals("Please enter a URL", urls.get(1).getError().toString());
    assertEquals(before, App.getInstance().getBaseUrl());
    assertFalse(switched[0]);
  }

  /**
   * Found by label, since the dialog's buttons have no id used here.
   */
  private static Button switchButton(BaseUrlsDialog dialog) {
    for (Button button : views(dialog.getWindow().getDecorView(), Button.class)) {
      if ("Switch".contentEquals(button.getText())) {
        return button;
      }
    }
    throw new AssertionError("no Switch button");
  }

  /**
   * Pre-order walk: the root comes before its children, and each child's subtree before the next
   * child.
   */
  private static <T extends View> List<T> views(View root, Class<T> type) {
    List<T> found = new ArrayList<>();
    if (type.isInstance(root)) {
      found.add(type.cast(root));
    }
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        found.addAll(views(((ViewGroup) root).getChildAt(i), type));
      }
    }
    return found;
  }
}
