/*
 * Opens a single service's details screen by tapping its row on a sub-category's services list,
 * then drives adding, quantity changes, the add-on sheet and checkout from there. Each assertion
 * checks the details screen's views against the static cart and, in one case, against the Room
 * copy read through storedCart. As in the cart tests, setUp resets shared state before creating
 * the runner, and tearDown resets the cart minimum.
 */
package dorlelor.app.com.yesmadamservices.module.service;

import static dorlelor.app.com.yesmadamservices.module.service.ServiceSteps.tap;
import static dorlelor.app.com.yesmadamservices.module.service.ServiceSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.OtpSignIn;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.UiSteps;
import dorlelor.app.com.yesmadamservices.module.service.services.AddOn.AddOnSheet;
import dorlelor.app.com.yesmadamservices.module.service.services.ServicesActivity;
import dorlelor.app.com.yesmadamservices.module.service.summary.SummaryActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** One service's screen, opened from its row: its details, adding it and changing its quantity, its add-on rule, checkout. */
@RunWith(RobolectricTestRunner.class)
public class ServiceDetailsActivityTest {
  private AppRunner runner;

  @Before
  public void setUp() throws Exception {
    ServiceSteps.reset();
    runner = new AppRunner();
    ServiceSteps.inHub(ServiceSteps.HUB);
  }

  @After
  public void tearDown() {
    // Also resets the process-wide cart minimum that the categories screen set during the test.
    ServiceSteps.stop(runner);
  }

  /**
   * Goes through openServices, taps the named row, starts the activity it queued and checks that
   * it is the details screen.
   */
  private Activity openDetails(String category, String subCategory, String service) {
    ServicesActivity services = ServiceSteps.openServices(runner, category, subCategory);
    tap(ServiceSteps.row(ServiceSteps.awaitServices(services), service));
    Activity details = runner.next(services);
    assertEquals(ServiceDetailsActivity.class, details.getClass());
    return details;
  }

  @Test
  public void aServiceIsAddedAndItsQuantityChangedFromItsDetails() {
    Activity details = openDetails("Salon for Women", "Facial", "Fruit facial");
    RecyclerView bullets = details.findViewById(R.id.vDetails);
    // The detail bullets load after the screen opens, so the test waits for both of them before
    // reading anything.
    AppRunner.waitFor(() -> bullets.getAdapter().getItemCount() == 2);
    assertEquals("Fruit facial", text(details, R.id.vName));
    assertEquals("₹600", text(details, R.id.vPrice));
    assertEquals(View.VISIBLE, details.findViewById(R.id.vBanner).getVisibility());
    // The quantity stepper stays hidden until the service is in the cart.
    assertEquals(View.GONE, details.findViewById(R.id.container_quantity).getVisibility());

    tap(details.findViewById(R.id.vAddToCart));
    assertEquals(View.VISIBLE, details.findViewById(R.id.container_quantity).getVisibility());
    assertEquals("1", text(details, R.id.quantity));
    assertEquals("1", text(details, R.id.cart_item_count));
    tap(details.findViewById(R.id.increase));
    assertEquals("2", text(details, R.id.quantity));
    assertEquals(2, Cart.getServices("5").get("5201").getQuantity());
    // Reads the Room copy through the repository callback and waits for it, so the change has been
    // persisted as well as held in memory.
    assertEquals(Integer.valueOf(2), ServiceSteps.storedCart().get("5201"));

    // Two decreases from 2 reach 0, which removes the service from both the memory cart and Room
    // and brings back the add button.
    tap(details.findViewById(R.id.decrease));
    tap(details.findViewById(R.id.decrease));
    assertEquals(View.VISIBLE, details.findViewById(R.id.vAddToCart).getVisibility());
    assertEquals("0", text(details, R.id.cart_item_count));
    assertTrue(Cart.getServices("5").isEmpty());
    assertTrue(ServiceSteps.storedCart().isEmpty());
  }

  @Test
  public void anAddOnIsAddedWithOneOfItsServicesAndNeverAboveTheirQuantity() {
    Activity details = openDetails("Salon for Women", "Facial", "Face bleach");

    // Adding an add-on opens the sheet that asks which service it goes with; adding Fruit facial
    // there puts both items in the cart, so the count is 2.
    tap(details.findViewById(R.id.vAddToCart));
    AddOnSheet sheet = (AddOnSheet) ShadowDialog.getLatestDialog();
    assertTrue(sheet.isShowing());
    tap(ServiceSteps.row(sheet.findViewById(R.id.vServices), "Fruit facial").findViewById(R.id.vAdd));
    assertEquals("2", text(details, R.id.cart_item_count));
    assertEquals(1, Cart.getServices("5").get("5203").getQuantity());

    // One facial in the cart: the bleach can't go to 2.
    tap(details.findViewById(R.id.increase));
    assertEquals(1, Cart.getServices("5").get("5203").getQuantity());
  }

  @Test
  public void checkoutFromTheDetailsOfACategoryWithoutHomeCareGoesToTheSummary() throws Exception {
    OtpSignIn.signIn(runner, OtpSignIn.MOBILE);
    // A spa service: its checkout skips the home-care offer and goes straight to the summary.
    Activity details = openDetails("Spa for Women", "Massage", "Deep tissue massage (90 min)");
    tap(details.findViewById(R.id.vAddToCart));

    tap(details.findViewById(R.id.container_cart));
    Activity summary = ServiceSteps.awaitNext(runner, details);
    assertEquals(SummaryActivity.class, summary.getClass());
    assertEquals("6", summary.getIntent().getStringExtra("CATID"));
    // The details screen closes itself once it hands over to the summary.
    assertTrue(details.isFinishing());
  }

  @Test
  public void checkoutOfAnEmptyCartIsRefused() {
    Activity details = openDetails("Spa for Women", "Massage", "Deep tissue massage (90 min)");
    // Not signed in and with nothing added, the cart tap only shows the refusal dialog.
    tap(details.findViewById(R.id.container_cart));
    assertEquals("Cart is empty. Add services in cart to proceed", UiSteps.awaitAppDialogMessage());
  }
}
