package dorlelor.app.com.yesmadamservices.module.service;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.FreshApp;
import dorlelor.app.com.yesmadamservices.OtpSignIn;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.Shopper;
import dorlelor.app.com.yesmadamservices.UiSteps;
import dorlelor.app.com.yesmadamservices.Waits;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.AppDatabase;
import dorlelor.app.com.yesmadamservices.module.service.payment.PaymentActivity;
import dorlelor.app.com.yesmadamservices.module.service.slots.SlotsActivity;
import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Map;

/**
 * The steps of a booking that the slot, payment, thank-you and appointment tests share: a signed-in
 * user at her saved Gurugram address (hub 1), a service in the cart, the slot screen opened as the
 * cart summary opens it, a date and a time picked, and paying cash after service.
 */
public final class BookingSteps {
  /** Salon for Women (data/catalogue.json), in main category 1. */
  public static final String CATEGORY = "5";
  public static final String MAIN_CATEGORY = "1";
  /** Fruit facial: 60 minutes at the standard Rs. 10 a minute, products Rs. 149. */
  public static final String FRUIT_FACIAL = "5201";

  private BookingSteps() {
  }

  /** A first start with an empty service cart (its singletons outlive a test). Call before new AppRunner(). */
  public static void reset() throws Exception {
    FreshApp.reset();
    clearStatic(AppDatabase.class, "sInstance");
    clearStatic(CartRepository.class, "sInstance");
    Field services = Cart.class.getDeclaredField("services");
    services.setAccessible(true);
    ((Map<?, ?>) services.get(null)).clear();
    // a fresh install's minimum; the category screens set it for the category opened
    Cart.MINIMUM_SERVICE_MINUTES = 0;
    HomeCareProductsCart.getInstance().clear();
  }

  private static void clearStatic(Class<?> type, String name) throws Exception {
    Field field = type.getDeclaredField(name);
    field.setAccessible(true);
    field.set(null, null);
  }

  /** Signs the known user in and chooses her saved Gurugram address (hub 1). */
  public static void signedInAtHome(AppRunner runner) throws Exception {
    App.getInstance().setUserConsentShown(true);
    OtpSignIn.signIn(runner, OtpSignIn.MOBILE);
    Shopper.chooseAddress(runner, Shopper.GURUGRAM);
  }

  /** Puts one unit of a catalogue service in the cart, as the service list's add button does. */
  public static Service addToCart(AppRunner runner, String serviceId) {
    JsonObject json = backend.Catalogue.service(serviceId);
    assertNotNull("no service " + serviceId + " in the catalogue", json);
    Service service = new Gson().fromJson(json, Service.class);
    service.setQuantity(1);
    service.removeAllSelectedProductList();
    service.addDuplicateServiceProduct();
    Cart.getInstance().addService(runner.app, service);
    return service;
  }

  /** The row of a list that shows a text starting with prefix, or null. */
  public static View row(RecyclerView list, String prefix) {
    for (int i = 0; i < list.getChildCount(); i++) {
      if (startsWith(list.getChildAt(i), prefix)) {
        return list.getChildAt(i);
      }
    }
    return null;
  }

  private static boolean startsWith(View v, String prefix) {
    if (v.getVisibility() != View.VISIBLE) {
      return false;
    }
    if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(prefix)) {
      return true;
    }
    if (v instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
        if (startsWith(((android.view.ViewGroup) v).getChildAt(i), prefix)) {
          return true;
        }
      }
    }
    return false;
  }

  /** Opens the slot screen with the intent SummaryActivity.onCheckout builds, and waits for its dates. */
  public static SlotsActivity openSlots(AppRunner runner) {
    Intent intent = new Intent(runner.app, SlotsActivity.class);
    intent.putExtra("CATID", CATEGORY);
    intent.putExtra("catId", CATEGORY);
    intent.putExtra("MAIN_CATEGORY_ID", MAIN_CATEGORY);
    SlotsActivity slots = (SlotsActivity) runner.launch(intent);
    RecyclerView dates = slots.findViewById(R.id.vDates);
    Waits.until(() -> dates.getChildCount() > 1);
    return slots;
  }

  /**
   * Waits until the screen has settled on a date: its slots (or the no-slot note) shown and no
   * slots request coming in any more, so that no earlier answer lands after the next tap.
   */
  public static void settle(AppRunner runner, Activity screen) {
    View list = screen.findViewById(R.id.vSlots);
    View none = screen.findViewById(R.id.no_slot);
    int[] seen = {-1};
    long[] since = {0};
    Waits.until(() -> {
      int requests = runner.backend.received("v1/slots").size() + runner.backend.received("v1/slots/for-reschedule-order").size();
      if (requests != seen[0]) {
        seen[0] = requests;
        since[0] = System.currentTimeMillis();
      }
      return requests > 0 && (list.getVisibility() == View.VISIBLE || none.getVisibility() == View.VISIBLE)
          && System.currentTimeMillis() - since[0] > 400;
    });
  }

  /** Taps the date of the calendar that is days from today, once the screen has settled. */
  public static void pickDate(AppRunner runner, Activity screen, int days) {
    settle(runner, screen);
    RecyclerView dates = screen.findViewById(R.id.vDates);
    String day = String.valueOf(LocalDate.now().plusDays(days).getDayOfMonth());
    Waits.until(() -> UiSteps.findText(dates, day) != null);
    UiSteps.rowOf(UiSteps.findText(dates, day), R.id.vShortDay).performClick();
    AppRunner.idle(Duration.ofMillis(50));
  }

  /** Waits until the slots of the picked date show this time (as the screen writes it, e.g. "10:00 am"). */
  public static TextView awaitSlot(Activity screen, String time) {
    RecyclerView slots = screen.findViewById(R.id.vSlots);
    Waits.until(() -> slots.getVisibility() == View.VISIBLE && UiSteps.findText(slots, time) != null);
    return UiSteps.findText(slots, time);
  }

  /** Taps a time of the picked date. */
  public static void pickSlot(Activity screen, String time) {
    awaitSlot(screen, time).performClick();
    AppRunner.idle(Duration.ofMillis(50));
  }

  /** Checks out from the slot screen and returns the payment screen it opens. */
  public static PaymentActivity checkout(AppRunner runner, SlotsActivity slots) {
    slots.findViewById(R.id.vCheckout).performClick();
    Waits.until(() -> org.robolectric.Shadows.shadowOf(slots).peekNextStartedActivity() != null);
    PaymentActivity payment = (PaymentActivity) runner.next(slots);
    awaitSummary(payment);
    return payment;
  }

  /** Waits until the payment screen shows its bill. */
  public static void awaitSummary(PaymentActivity payment) {
    View pay = payment.findViewById(R.id.vPayMainContainer);
    AppRunner.waitFor(() -> pay.getVisibility() == View.VISIBLE);
    AppRunner.idle(Duration.ofMillis(200));
  }

  /** Pays with the selected mode (cash after service unless another was chosen). */
  public static void pay(PaymentActivity payment) {
    payment.findViewById(R.id.vPayContainer).performClick();
    AppRunner.idle(Duration.ofMillis(50));
  }

  /** The fruit facial for tomorrow at the time given, through the slots to the payment screen. */
  public static PaymentActivity toPayment(AppRunner runner, String time) {
    addToCart(runner, FRUIT_FACIAL);
    SlotsActivity slots = openSlots(runner);
    pickDate(runner, slots, 1);
    pickSlot(slots, time);
    return checkout(runner, slots);
  }

  /** Books the fruit facial for tomorrow at the time given, paying cash after service; returns the thank-you intent. */
  public static Intent book(AppRunner runner, String time) {
    PaymentActivity payment = toPayment(runner, time);
    pay(payment);
    Waits.until(() -> org.robolectric.Shadows.shadowOf(payment).peekNextStartedActivity() != null);
    return org.robolectric.Shadows.shadowOf(payment).getNextStartedActivity();
  }
}
