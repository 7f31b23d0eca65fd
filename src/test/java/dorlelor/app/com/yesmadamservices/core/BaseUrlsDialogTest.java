package dorlelor.app.com.yesmadamservices.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import backend.Backend;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.module.home.HomeActivity;
import dorlelor.app.com.yesmadamservices.module.user.LoginActivity;
import dorlelor.app.com.yesmadamservices.module.user.User;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The drawer's version label opens the base-URL dialog in this non-production build. */
@RunWith(RobolectricTestRunner.class)
public class BaseUrlsDialogTest {
  private AppRunner runner;
  private Backend other;

  @Before
  public void setUp() throws Exception {
    runner = new AppRunner();
    other = Backend.start(0);
  }

  @After
  public void tearDown() {
    other.stop();
    runner.stop();
  }

  @Test
  public void choosingAnotherBaseUrlLogsOutOntoTheNewBackEnd() {
    HomeActivity home = (HomeActivity) runner.signIn("9876543210");
    View menu = home.getSupportFragmentManager().findFragmentById(R.id.menu_container).getView();
    menu.findViewById(R.id.version_code).performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog instanceof BaseUrlsDialog);

    List<View> views = new ArrayList<>();
    collect(dialog.findViewById(android.R.id.content), views);
    RadioButton localhost = null;
    EditText localhostUrl = null;
    Button switchButton = null;
    for (int i = 0; i < views.size(); i++) {
      View v = views.get(i);
      if (v instanceof RadioButton && ((TextView) v).getText().toString().equals(App.LOCALHOST)) {
        localhost = (RadioButton) v;
        localhostUrl = (EditText) views.get(i + 1);
      } else if (v instanceof Button && !(v instanceof RadioButton)) {
        switchButton = (Button) v;
      }
    }
    assertTrue("the entry in use is chosen", localhost.isChecked());
    localhostUrl.setText("http://127.0.0.1:" + other.port());
    localhost.performClick();
    switchButton.performClick();
    AppRunner.idle(java.time.Duration.ofMillis(100));

    assertEquals(other.baseUrl(), App.getInstance().getBaseUrl());
    assertFalse(User.INSTANCE.isLoggedIn());
    Activity login = runner.next(home);
    assertEquals(LoginActivity.class, login.getClass());
    ((TextView) login.findViewById(R.id.mobile)).setText("9876543210");
    AppRunner.waitFor(() -> other.received("userapi/login").size() == 1);
  }

  private static void collect(View view, List<View> into) {
    into.add(view);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), into);
      }
    }
  }
}
