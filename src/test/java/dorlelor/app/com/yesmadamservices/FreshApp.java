package dorlelor.app.com.yesmadamservices;

import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.module.address.AddressRepository;
import dorlelor.app.com.yesmadamservices.module.product.Cart;
import dorlelor.app.com.yesmadamservices.module.user.User;
import java.lang.reflect.Field;

/**
 * A first start for each test. Robolectric gives each test a new application and new preference
 * files, but the app's singletons live on in the shared class loader: App would still hold the
 * previous test's preferences (so what it writes under keys that PreferenceHandler reads would go
 * astray), and the user, the product cart, the fetched addresses and the service cart's minimum
 * minutes (which a categories screen sets for the whole process) would carry over. Call before
 * new AppRunner().
 */
public final class FreshApp {
  private FreshApp() {
  }

  public static void reset() throws Exception {
    Field app = App.class.getDeclaredField("sInstance");
    app.setAccessible(true);
    app.set(null, null);
    User.INSTANCE.clear();
    Cart.getInstance().clear();
    AddressRepository.getInstance(null).ClearAll();
    dorlelor.app.com.yesmadamservices.module.service.Cart.MINIMUM_SERVICE_MINUTES = 0;
  }
}
