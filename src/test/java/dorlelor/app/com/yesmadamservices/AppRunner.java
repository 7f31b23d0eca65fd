package dorlelor.app.com.yesmadamservices;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.android.volley.RequestQueue;
import dorlelor.app.com.yesmadamservices.core.Core;
import dorlelor.app.com.yesmadamservices.core.api.VolleyRequestQue;
import dorlelor.app.com.yesmadamservices.module.user.User;
import java.lang.reflect.Field;
import java.util.Map;
import org.robolectric.RuntimeEnvironment;
import backend.Backend;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.module.user.SplashActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Runs the app the way a device does, under Robolectric: the back end's stand-in in-process, the app's
 * own Localhost base URL pointed at it, the launcher started with the launcher intent, and each screen
 * the app starts followed in turn.
 */
public final class AppRunner {
  public final Backend backend;
  public final Application app;
  /** Every screen started through this runner, to be ended with the test. */
  private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

  public AppRunner() throws Exception {
    backend = Backend.start(0);
    app = RuntimeEnvironment.getApplication();
    freshProcess();
    // The same setting BaseUrlsDialog edits: the Localhost entry, chosen.
    App.getInstance().setEditedBaseUrl(App.LOCALHOST, backend.baseUrl());
    App.getInstance().setBaseUrl(backend.baseUrl());
    // The device is online (the app checks the active network's internet capability).
    ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
    NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
    shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
  }

  /**
   * A device starts the app in a new process; Robolectric keeps static state from one test to the
   * next, so the app's process-wide singletons built over an earlier test's Application are dropped
   * here (they are built again over this one on first use), and the user kept by {@code User}
   * (which holds its preferences for the life of the process) is cleared.
   */
  private void freshProcess() throws ReflectiveOperationException {
    String p = "dorlelor.app.com.yesmadamservices.";
    String[][] singletons = {{"core.App", "sInstance"}, {"core.AppDatabase", "sInstance"},
        {"core.api.VolleyRequestQue", "sInstance"}, {"module.notification.NotificationRepository", "sInstance"},
        {"module.service.CartRepository", "sInstance"}, {"module.product.Cart", "sInstance"}};
    for (String[] s : singletons) {
      Field field = Class.forName(p + s[0]).getDeclaredField(s[1]);
      field.setAccessible(true);
      if (field.get(null) instanceof androidx.room.RoomDatabase) {
        ((androidx.room.RoomDatabase) field.get(null)).close();
      }
      field.set(null, null);
    }
    Field services = Class.forName(p + "module.service.Cart").getDeclaredField("services");
    services.setAccessible(true);
    ((Map<?, ?>) services.get(null)).clear();
    Core.setAppLaunchIntent(null);
    User.INSTANCE.clear();
    // Material's snackbar queue: a snackbar an earlier test left would hold every new one back.
    Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
    snackbars.setAccessible(true);
    snackbars.set(null, null);
  }

  /** Starts the launcher and lets the splash pass; returns the screen it routes to. */
  public Activity start() {
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
    screens.add(splash);
    idle(Duration.ofMillis(2100));
    return next(splash.get());
  }

  /**
   * Signs a known mobile in through the app's own screens: the launcher, LoginActivity, and
   * OtpActivity with the code the back end issued. Returns the screen reached (HomeActivity).
   */
  public Activity signIn(String mobile) {
    App.getInstance().setUserConsentShown(true);
    App.getInstance().setWelcomeScreenShown(true);
    Activity login = start();
    ((TextView) login.findViewById(R.id.mobile)).setText(mobile);
    Activity otp = waitForNext(login);
    enterOtp(otp, backend.store.otp(mobile));
    return waitForNext(otp);
  }

  /** Types a four-digit code into OtpActivity's boxes, as a user does. */
  public static void enterOtp(Activity otp, String code) {
    int[] digits = {R.id.digit_1, R.id.digit_2, R.id.digit_3, R.id.digit_4};
    for (int i = 0; i < 4; i++) {
      ((TextView) otp.findViewById(digits[i])).setText(code.substring(i, i + 1));
    }
  }

  /** Waits for {@code from} (or the app) to start an activity, then starts it. */
  public Activity waitForNext(Activity from) {
    waitFor(() -> shadowOf(from).peekNextStartedActivity() != null
        || shadowOf(app).peekNextStartedActivity() != null);
    return next(from);
  }

  /** Starts the activity that {@code from} started last (by the intent the app built). */
  public Activity next(Activity from) {
    Intent intent = shadowOf(from).getNextStartedActivity();
    if (intent == null) {
      intent = shadowOf(app).getNextStartedActivity();
    }
    if (intent == null) {
      throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
    }
    return launch(intent);
  }

  public Activity launch(Intent intent) {
    try {
      Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
      screens.add(screen);
      idle(Duration.ofMillis(100));
      return screen.get();
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  /** Runs the main looper's due tasks, then moves its clock on. */
  public static void idle(Duration time) {
    ShadowLooper looper = shadowOf(Looper.getMainLooper());
    looper.idle();
    looper.idleFor(time);
  }

  /** Waits (up to 30 s: the machine may be loaded) for network answers to land on the main thread until the condition holds. */
  public static void waitFor(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 30_000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out");
      }
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  /** The texts a user sees on the screen, in order. */
  public static List<String> texts(Activity activity) {
    List<String> texts = new ArrayList<>();
    collect(activity.getWindow().getDecorView(), texts);
    return texts;
  }

  private static void collect(View view, List<String> texts) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }

  /**
   * Ends the test's app as a device ends its process, so that nothing the test started runs in a
   * later one (Robolectric keeps threads and the main looper from test to test): every screen is
   * paused, stopped and destroyed (which ends their timers, coroutines and image loads), every
   * request in the app's Volley queues is cancelled (an answer already on its way is then dropped)
   * and the queues stop; then the back end stops.
   */
  public void stop() {
    for (int i = screens.size() - 1; i >= 0; i--) {
      if (!screens.get(i).get().isDestroyed()) {
        screens.get(i).pause().stop().destroy();
      }
    }
    try {
      Field instance = VolleyRequestQue.class.getDeclaredField("sInstance");
      instance.setAccessible(true);
      Object queues = instance.get(null);
      for (String name : new String[] {"mQueue", "mNewQueue", "mAnalyticsQueue"}) {
        Field field = VolleyRequestQue.class.getDeclaredField(name);
        field.setAccessible(true);
        RequestQueue queue = queues == null ? null : (RequestQueue) field.get(queues);
        if (queue != null) {
          queue.cancelAll(request -> true);
          queue.stop();
        }
      }
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    } finally {
      backend.stop();
    }
  }
}
