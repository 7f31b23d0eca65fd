/*
 * Runs the catalogue's cart rules through real screens: each test resets the shared cart state,
 * starts a fresh app, places the user in the salon hub, then uses the service-catalogue steps to
 * tap through categories and services. Assertions then read both the screen and the static Cart,
 * keyed by category id ("5" salon, "6" spa) and service id. Some tests sign in first because
 * checkout needs it. Teardown puts the process-wide cart minimum back to 0.
 */
package dorlelor.app.com.yesmadamservices.module.service;

import static dorlelor.app.com.yesmadamservices.module.service.ServiceSteps.add;
import static dorlelor.app.com.yesmadamservices.module.service.ServiceSteps.row;
import static dorlelor.app.com.yesmadamservices.module.service.ServiceSteps.tap;
import static dorlelor.app.com.yesmadamservices.module.service.ServiceSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.OtpSignIn;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.UiSteps;
import dorlelor.app.com.yesmadamservices.module.service.homecare.HomeCareProductsActivity;
import dorlelor.app.com.yesmadamservices.module.service.services.ServicesActivity;
import dorlelor.app.com.yesmadamservices.module.service.summary.SummaryActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules the catalogue's jobs rest on, through the screens that apply them: quantities and
 * add-ons, the products of each unit, the totals and the minimum minutes, an empty cart, and
 * answers that fail.
 */
@RunWith(RobolectricTestRunner.class)
public class CartRulesTest {
  /**
   * A new runner for each test, created in setUp after the reset and stopped in tearDown.
   */
  private AppRunner runner;

  @Before
  public void setUp() throws Exception {
    // Must come before new AppRunner(), since it clears the cart map, the minimum minutes, the
    // Room database and the repository singletons the new app would otherwise reuse.
    ServiceSteps.reset();
    runner = new AppRunner();
    // Marks consent as shown and sets the hub id, as the home screen's eligibility check would.
    ServiceSteps.inHub(ServiceSteps.HUB);
  }

  @After
  public void tearDown() {
    // Resets Cart.MINIMUM_SERVICE_MINUTES to 0 before stopping the runner, because a categories
    // screen sets it for the whole process.
    ServiceSteps.stop(runner);
  }

  /**
   * Waits for the current page's service list, finds the row showing this name and reads its
   * quantity label.
   */
  private static String quantity(ServicesActivity screen, String service) {
    return text(row(ServiceSteps.awaitServices(screen), service), R.id.vQuantity);
  }

  // ---- quantities and add-ons ----

  @Test
  public void aServicesQuantityStopsAtFive() {
    ServicesActivity screen = ServiceSteps.openServices(runner, "Salon for Women", "Facial");
    // Six taps, one more than the cap of five, so the sixth must be refused with a toast.
    for (int i = 0; i < 6; i++) {
      add(screen, "Fruit facial");
    }
    assertEquals("5", quantity(screen, "Fruit facial"));
    assertEquals("Maximum limit reached for this item", ShadowToast.getTextOfLatestToast());
    // 5201 is the cart key of Fruit facial within category 5.
    assertEquals(5, Cart.getServices("5").get("5201").getQuantity());
    // One product list per unit
    assertEquals(5, Cart.getServices("5").get("5201").getSelectedProducts().size());
  }

  @Test
  public void anAddOnsQuantityStaysWithinItsServices() {
    ServicesActivity screen = ServiceSteps.openServices(runner, "Salon for Women", "Facial");
    add(screen, "Gold facial");
    add(screen, "Gold facial");
    // Three taps on the add-on against two Gold facials: the third must be refused, leaving 2.
    for (int i = 0; i < 3; i++) {
      add(screen, "Face bleach");
    }
    assertEquals("2", quantity(screen, "Face bleach"));
    assertEquals(2, Cart.getServices("5").get("5203").getQuantity());

    // Two removals take the bleach from 2 to 0, so its row shows Add again and only the Gold
    // facial entry remains in the cart.
    ServiceSteps.remove(screen, "Face bleach");
    ServiceSteps.remove(screen, "Face bleach");
    assertEquals(View.VISIBLE, row(ServiceSteps.awaitServices(screen), "Face bleach").findViewById(R.id.vAdd).getVisibility());
    assertEquals(1, Cart.getServices("5").size());
  }

  // ---- products of each unit ----

  @Test
  public void theProductsOfEachUnitAreChangedOnTheSummary() throws Exception {
    OtpSignIn.signIn(runner, OtpSignIn.MOBILE);
    ServicesActivity screen = ServiceSteps.openServices(runner, "Salon for Women", "Facial");
    add(screen, "Fruit facial");
    tap(screen.findViewById(R.id.vCheckout));
    // Checkout first opens an offer screen; Continue on it leads to the summary.
    Activity offer = ServiceSteps.awaitNext(runner, screen);
    tap(offer.findViewById(R.id.vContinue));
    Activity summary = runner.next(offer);
    RecyclerView list = summary.findViewById(R.id.vServices);
    // The product stepper inside the service's row, separate from the service stepper used below.
    View products = row(list, "Fruit facial").findViewById(R.id.increase_decrease_product);
    assertEquals("1", text(products, R.id.quantity));
    assertEquals(View.VISIBLE, row(list, "Fruit facial").findViewById(R.id.vChangeProduct).getVisibility());

    tap(products.findViewById(R.id.increase));
    assertEquals("2", text(row(list, "Fruit facial").findViewById(R.id.increase_decrease_product), R.id.quantity));
    assertEquals(2, Cart.getServices("5").get("5201").getSelectedProducts().size());
    // The facial follows its quantity with a product list per unit.
    tap(row(list, "Fruit facial").findViewById(R.id.increase_decrease_service).findViewById(R.id.increase));
    assertEquals(3, Cart.getServices("5").get("5201").getSelectedProducts().size());
    // Three decrements starting from three product lists; the assertions after the loop expect the
    // product count to stop at 1 and the service to keep a quantity of 2.
    for (int i = 0; i < 3; i++) {
      tap(row(list, "Fruit facial").findViewById(R.id.increase_decrease_product).findViewById(R.id.decrease));
    }
    // At least one product list is kept.
    assertEquals("1", text(row(list, "Fruit facial").findViewById(R.id.increase_decrease_product), R.id.quantity));
    assertEquals(2, Cart.getServices("5").get("5201").getQuantity());
  }

  // ---- totals and the minimum ----

  @Test
  public void aCartOfExactlyTheMinimumMinutesIsCheckedOut() throws Exception {
    OtpSignIn.signIn(runner, OtpSignIn.MOBILE);
    ServicesActivity screen = ServiceSteps.openServices(runner, "Salon for Women", "Waxing");
    add(screen, "Full legs (Rica)");
    add(screen, "Full arms + underarms (Honey)");
    // Two waxing services adding up to 60 minutes; the hidden checkout condition shows the cart is
    // not below this category's minimum.
    assertEquals(60, Cart.getInstance().getServiceMinutes("5"));
    assertEquals(View.GONE, screen.findViewById(R.id.vCheckoutCondition).getVisibility());
    // 35 × 10 + 25 × 8
    assertEquals("₹550", text(screen, R.id.vTotalAmount));

    tap(screen.findViewById(R.id.vCheckout));
    // A salon cart goes on to the home-care offer before the summary.
    assertEquals(HomeCareProductsActivity.class, ServiceSteps.awaitNext(runner, screen).getClass());
  }

  @Test
  public void eachCategoryHasItsOwnCartAndMinimum() {
    ServicesActivity spa = ServiceSteps.openServices(runner, "Spa for Women", "Massage");
    add(spa, "Swedish massage (60 min)");
    // The spa's 90 minutes now rule, and the salon's cart stays empty.
    assertEquals(90, Cart.MINIMUM_SERVICE_MINUTES);
    assertEquals(View.VISIBLE, spa.findViewById(R.id.vCheckoutCondition).getVisibility());
    // Carts are kept per category id, so the spa service is stored only under "6".
    assertTrue(Cart.getServices("5").isEmpty());
    assertEquals(1, Cart.getServices("6").size());
  }

  // ---- an empty cart ----

  @Test
  public void aSummaryOfAnEmptyCartCloses() {
    // The summary is launched directly, without adding anything to the cart, using the beauty
    // category id as CATID.
    Intent intent = new Intent(runner.app, SummaryActivity.class);
    intent.putExtra("CATID", Cart.getBeautyCategoryId());
    Activity summary = runner.launch(intent);
    // With nothing to show, the screen is already finishing right after launch.
    assertTrue(summary.isFinishing());
  }

  // ---- failed answers ----

  @Test
  public void whenTheHomeCareOfferCantBeFetchedCheckoutGoesOnToTheSummary() throws Exception {
    OtpSignIn.signIn(runner, OtpSignIn.MOBILE);
    ServicesActivity screen = ServiceSteps.openServices(runner, "Salon for Women", "Facial");
    add(screen, "Gold facial");
    // With the back end down, the home-care offer request fails, so checkout has to go straight
    // on.
    runner.backend.stop();

    tap(screen.findViewById(R.id.vCheckout));
    // Only the queued intent is read; the summary itself is never started.
    Intent next = awaitStarted(screen);
    assertEquals(SummaryActivity.class.getName(), next.getComponent().getClassName());
  }

  @Test
  public void aCategoryNotServedInTheHubHasNoServicesToShow() {
    // Spa for Women (6) is not served in Noida (hub 3).
    ServiceSteps.inHub("3");
    Intent intent = new Intent(runner.app, ServicesActivity.class);
    // The services screen reads the category both as "catId" and as "CATID", so both extras are
    // set.
    intent.putExtra("catId", "6");
    intent.putExtra("CATID", "6");
    intent.putExtra("subCatId", "61");
    Activity screen = runner.launch(intent);
    assertEquals("Services of this category are not available at your location", UiSteps.awaitAppDialogMessage());
    assertEquals(0, ((RecyclerView) screen.findViewById(R.id.vSubcategories)).getAdapter().getItemCount());
    // No products request reached the back end, so the screen stopped at the hub check.
    assertEquals(0, runner.backend.received("userapi/products").size());
  }

  private static Intent awaitStarted(Activity from) {
    // Polls until the activity has queued a start; getNextStartedActivity then removes that intent
    // from the queue and returns it.
    AppRunner.waitFor(() -> org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity() != null);
    return org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
  }
}
