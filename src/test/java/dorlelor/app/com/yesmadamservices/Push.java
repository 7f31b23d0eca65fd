package dorlelor.app.com.yesmadamservices;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import dorlelor.app.com.yesmadamservices.core.AppDatabase;
import dorlelor.app.com.yesmadamservices.misc.MyAndroidFirebaseMsgService;
import dorlelor.app.com.yesmadamservices.module.notification.NotificationTable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What FCM and the system do with a push, for the tests: deliver it, and show what it left. */
public final class Push {

  private Push() {}

  /** Hands a data message to the app's messaging service the way FCM does (its RECEIVE intent). */
  public static void deliver(Map<String, String> data) {
    Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
    data.forEach(intent::putExtra);
    service().handleIntent(intent);
    AppRunner.idle(java.time.Duration.ofMillis(10));
  }

  /** Hands a new registration token to the app's messaging service the way FCM does. */
  public static void newToken(String token) {
    service().handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token));
    AppRunner.idle(java.time.Duration.ofMillis(10));
  }

  private static MyAndroidFirebaseMsgService service() {
    return Robolectric.buildService(MyAndroidFirebaseMsgService.class).create().get();
  }

  /**
   * Waits (up to 10 s) until {@code from} has started the given screen, passing over the others it
   * started; returns that intent.
   */
  public static Intent awaitOpened(android.app.Activity from, Class<?> screen) {
    Intent[] found = new Intent[1];
    AppRunner.waitFor(() -> {
      Intent next;
      while (found[0] == null && (next = shadowOf(from).getNextStartedActivity()) != null) {
        if (screen.getName().equals(next.getComponent().getClassName())) {
          found[0] = next;
        }
      }
      return found[0] != null;
    });
    return found[0];
  }

  /** The notifications the app has posted, oldest first. */
  public static List<Notification> shown() {
    Context app = RuntimeEnvironment.getApplication();
    return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
  }

  /** The stored notification rows, newest first (read off the main thread, as Room requires). */
  public static List<NotificationTable> stored() {
    try {
      return Executors.newSingleThreadExecutor().submit(() ->
          AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).notificationDao().retrieveAll()).get();
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }
}
