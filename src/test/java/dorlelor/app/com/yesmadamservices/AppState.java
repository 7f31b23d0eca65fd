package dorlelor.app.com.yesmadamservices;

import android.content.Context;
import backend.Backend;
import com.google.gson.JsonObject;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.AppDatabase;
import dorlelor.app.com.yesmadamservices.core.analytics.Analytics;
import dorlelor.app.com.yesmadamservices.module.notification.NotificationRepository;
import dorlelor.app.com.yesmadamservices.module.service.Cart;
import dorlelor.app.com.yesmadamservices.module.service.CartRepository;
import dorlelor.app.com.yesmadamservices.module.service.HomeCareProductsCart;
import dorlelor.app.com.yesmadamservices.module.user.User;
import java.lang.reflect.Field;
import java.util.Map;
import org.robolectric.RuntimeEnvironment;

/**
 * The tests share one JVM, so the app's singletons outlive a test, while Robolectric gives each
 * test a new Application with empty files. {@link #reset()} lets the singletons that hold the
 * Application's files (App, the Room database and its repositories, Analytics) be made again for
 * the new one, empties the carts and the app's preferences, as on a fresh process, and forgets the
 * signed-in user. Call it before {@code new AppRunner()}.
 */
public final class AppState {

  private AppState() {}

  public static void reset() {
    AppDatabase db = (AppDatabase) getStatic(AppDatabase.class, "sInstance");
    if (db != null) {
      db.close();
    }
    setStatic(AppDatabase.class, "sInstance", null);
    setStatic(NotificationRepository.class, "sInstance", null);
    setStatic(CartRepository.class, "sInstance", null);
    ((Map<?, ?>) getStatic(Cart.class, "services")).clear();
    HomeCareProductsCart.getInstance().clear();
    setStatic(dorlelor.app.com.yesmadamservices.module.product.Cart.class, "sInstance", null);
    setStatic(App.class, "sInstance", null);
    setStatic(Analytics.class, "sInstance", null);
    User.INSTANCE.clear();
    // Robolectric keeps the loaded preferences between tests: empty App's and PreferenceHandler's.
    for (String name : new String[] {"AppPref", "AppPreferences"}) {
      RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit();
    }
  }

  /**
   * Signs a user of the back end in, keeping what the app's OTP verification keeps: the session
   * token, the user's id, name, mobile and the logged-in flag.
   */
  public static JsonObject logIn(Backend backend, String mobile) {
    JsonObject user = backend.store.user(mobile);
    App.getInstance().setAuthToken(backend.store.login(mobile));
    User.INSTANCE.setId(user.get("id").getAsString());
    User.INSTANCE.setName(user.get("nickName").getAsString());
    User.INSTANCE.setMobile(mobile);
    User.INSTANCE.setGender(user.get("gender").getAsString());
    User.INSTANCE.setLoggedIn(true);
    return user;
  }

  private static Object getStatic(Class<?> type, String name) {
    try {
      Field field = type.getDeclaredField(name);
      field.setAccessible(true);
      return field.get(null);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  private static void setStatic(Class<?> type, String name, Object value) {
    try {
      Field field = type.getDeclaredField(name);
      field.setAccessible(true);
      field.set(null, value);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }
}
