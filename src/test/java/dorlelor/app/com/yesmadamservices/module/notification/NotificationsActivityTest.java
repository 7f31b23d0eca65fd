/*
 * Delivers two messages through the app's Firebase messaging service before the user signs in,
 * then checks home's unread count, the notifications list, a tapped row's link and delete-all. The
 * first message carries a deep-link code, and tapping its row starts the vouchers screen.
 * Delete-all is confirmed on the dialog's negative button, after which the delete control hides
 * and the no-data view shows.
 */
package dorlelor.app.com.yesmadamservices.module.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.messaging.RemoteMessage;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.AppDialog;
import dorlelor.app.com.yesmadamservices.misc.MyAndroidFirebaseMsgService;
import dorlelor.app.com.yesmadamservices.module.home.HomeActivity;
import dorlelor.app.com.yesmadamservices.module.voucher.VouchersActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Pushes the app received are listed from the home screen's bell; a tap follows their link. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsActivityTest {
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
  public void listsTheStoredNotificationsFollowsATapAndDeletesAll() {
    // The service is created by Robolectric and fed messages directly, as a delivered push would
    // be.
    MyAndroidFirebaseMsgService fcm = Robolectric.setupService(MyAndroidFirebaseMsgService.class);
    fcm.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("gcm_title", "Gift a voucher")
        .addData("gcm_alert", "Vouchers for your loved ones").addData("deeplinkCode", "20").build());
    // Lets the first message's storage work run before the second arrives.
    AppRunner.idle(java.time.Duration.ofMillis(200));
    fcm.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("gcm_title", "Monsoon offer")
        .addData("gcm_alert", "20% off on facials").build());

    HomeActivity home = (HomeActivity) runner.signIn("9876543210");
    AppRunner.waitFor(() -> home.findViewById(R.id.container_categories).isShown()
        && home.findViewById(R.id.notification_count).isShown());
    // Both stored messages are unread, so the bell's badge shows 2.
    assertEquals("2", ((TextView) home.findViewById(R.id.notification_count)).getText().toString());
    home.findViewById(R.id.notifications).performClick();
    Activity list = runner.next(home);
    assertEquals(NotificationsActivity.class, list.getClass());

    RecyclerView rows = list.findViewById(R.id.recyclerView);
    // Rows load asynchronously, so their count is awaited before texts are read.
    AppRunner.waitFor(() -> rows.getAdapter().getItemCount() == 2);
    String screen = String.join(" ", AppRunner.texts(list));
    assertTrue(screen, screen.contains("Gift a voucher") && screen.contains("Monsoon offer"));

    // A manual layout makes the list create its rows before they are searched.
    rows.measure(0, 0);
    rows.layout(0, 0, 1080, 1920);
    for (int i = 0; i < rows.getChildCount(); i++) {
      TextView title = rows.getChildAt(i).findViewById(R.id.vTitle);
      // Rows may lack a title view, so null is skipped; only the voucher message's row is clicked.
      if (title != null && title.getText().toString().equals("Gift a voucher")) {
        rows.getChildAt(i).performClick();
      }
    }
    Intent opened = shadowOf(list).getNextStartedActivity();
    // Deep-link code 20 leads the tap to the vouchers screen.
    assertEquals(VouchersActivity.class.getName(), opened.getComponent().getClassName());

    list.findViewById(R.id.delete).performClick();
    ((AppDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.vNegative).performClick(); // "Yes"
    // Once everything is deleted, the delete control hides and the empty view is shown.
    AppRunner.waitFor(() -> !list.findViewById(R.id.delete).isShown());
    assertTrue(list.findViewById(R.id.vContainerNoData).isShown());
  }
}
