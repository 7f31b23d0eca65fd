/*
 * Robolectric tests of one sub-category's services screen. They add and remove services through
 * ServiceSteps, then check each row's quantity, the cart bar's count, items, amount and time, the
 * stored cart, and where checkout leads. Each test resets the service state and places the user in
 * ServiceSteps.HUB, and tearDown stops the runner through ServiceSteps. Only the first test signs
 * in; the other two run logged out, and Cart is read directly to see what the screen stored.
 */
package dorlelor.app.com.yesmadamservices.module.service.services;

import static dorlelor.app.com.yesmadamservices.module.service.ServiceSteps.add;
import static dorlelor.app.com.yesmadamservices.module.service.ServiceSteps.row;
import static dorlelor.app.com.yesmadamservices.module.service.ServiceSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.OtpSignIn;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.UiSteps;
import dorlelor.app.com.yesmadamservices.module.service.Cart;
import dorlelor.app.com.yesmadamservices.module.service.ServiceSteps;
import dorlelor.app.com.yesmadamservices.module.service.homecare.HomeCareProductsActivity;
import dorlelor.app.com.yesmadamservices.module.service.services.AddOn.AddOnSheet;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A sub-category's services: adding them to the cart, the cart bar, add-ons and the checkout's minimum. */
@RunWith(RobolectricTestRunner.class)
public class ServicesActivityTest {
  private AppRunner runner;

  @Before
  public void setUp() throws Exception {
    ServiceSteps.reset();
    runner = new AppRunner();
    ServiceSteps.inHub(ServiceSteps.HUB);
  }

  @After
  public void tearDown() {
    ServiceSteps.stop(runner);
  }

  @Test
  public void addedServicesFillTheCartBarAndTheStoredCartThenCheckoutOffersHomeCare() throws Exception {
    OtpSignIn.signIn(runner, OtpSignIn.MOBILE);
    ServicesActivity screen = ServiceSteps.openServices(runner, "Salon for Women", "Facial");
    // The checkout bar stays hidden while the cart is empty.
    assertEquals(View.GONE, screen.findViewById(R.id.vCheckoutContainer).getVisibility());

    add(screen, "Fruit facial");
    // The list is fetched again through awaitServices instead of reusing an older reference, so
    // the row reflects the add.
    View fruit = row(ServiceSteps.awaitServices(screen), "Fruit facial");
    assertEquals("1", text(fruit, R.id.vQuantity));
    assertEquals(View.VISIBLE, screen.findViewById(R.id.vCheckoutContainer).getVisibility());
    assertEquals("1", text(screen, R.id.cart_item_count));
    assertEquals("1 item", text(screen, R.id.vTotalItem));
    // 60 min at ₹10 a minute, and the facial kit's ₹149
    assertEquals("₹749", text(screen, R.id.vTotalAmount));
    // trim() makes the comparison cover only the words; 60 minutes reads as 1 hr.
    assertEquals("1 hr", text(screen, R.id.vTotalTime).trim());

    add(screen, "Fruit facial");
    add(screen, "Gold facial");
    assertEquals("2", text(row(ServiceSteps.awaitServices(screen), "Fruit facial"), R.id.vQuantity));
    // Two distinct services count as 2 items, even though the Fruit facial's quantity is 2.
    assertEquals("2 items", text(screen, R.id.vTotalItem));
    // 2 × 600 + 149, and 75 × 12 + 249
    assertEquals("₹2498", text(screen, R.id.vTotalAmount));
    // 60 + 60 + 75 = 195 minutes, shown as 3 hrs 15 mins.
    assertEquals("3 hrs 15 mins", text(screen, R.id.vTotalTime));
    // The stored cart maps a service id to its quantity: 5201 holds 2, matching the Fruit facial's
    // two adds, and 5202 holds 1 for the Gold facial.
    Map<String, Integer> stored = ServiceSteps.storedCart();
    assertEquals(2, stored.size());
    assertEquals(Integer.valueOf(2), stored.get("5201"));
    assertEquals(Integer.valueOf(1), stored.get("5202"));

    ServiceSteps.tap(screen.findViewById(R.id.vCheckout));
    Activity next = ServiceSteps.awaitNext(runner, screen);
    // When a user is signed in, checking out this facial cart opens the home-care products offer
    // with category id 5.
    assertEquals(HomeCareProductsActivity.class, next.getClass());
    assertEquals("5", next.getIntent().getStringExtra("CATID"));
  }

  @Test
  public void anAddOnWithoutItsServiceOffersTheServicesItGoesWith() {
    ServicesActivity screen = ServiceSteps.openServices(runner, "Salon for Women", "Facial");

    // Adding an add-on on its own opens the AddOnSheet instead of adding it. The sheet lists the 2
    // services it goes with, and category 5's cart stays empty.
    add(screen, "Face bleach");
    AddOnSheet sheet = (AddOnSheet) ShadowDialog.getLatestDialog();
    assertTrue(sheet.isShowing());
    RecyclerView parents = sheet.findViewById(R.id.vServices);
    assertEquals(2, parents.getAdapter().getItemCount());
    assertTrue(Cart.getServicesAsList("5").isEmpty());

    // Choosing a parent closes the sheet and adds both the parent and the add-on, which is why the
    // bar counts 2.
    ServiceSteps.tap(row(parents, "Gold facial").findViewById(R.id.vAdd));
    assertTrue(!sheet.isShowing());
    RecyclerView list = ServiceSteps.awaitServices(screen);
    assertEquals("1", text(row(list, "Gold facial"), R.id.vQuantity));
    assertEquals("1", text(row(list, "Face bleach"), R.id.vQuantity));
    assertEquals("2", text(screen, R.id.cart_item_count));

    // Taking the service out takes its add-on with it.
    ServiceSteps.remove(screen, "Gold facial");
    // After the parent is removed, the add-on's row shows its add button again. Category 5's cart
    // is empty, and that also hides the checkout bar.
    assertEquals(View.VISIBLE, row(list, "Face bleach").findViewById(R.id.vAdd).getVisibility());
    assertTrue(Cart.getServicesAsList("5").isEmpty());
    assertEquals(View.GONE, screen.findViewById(R.id.vCheckoutContainer).getVisibility());
  }

  @Test
  public void aCartUnderTheCategorysMinimumMinutesIsNotCheckedOut() {
    ServicesActivity screen = ServiceSteps.openServices(runner, "Salon for Women", "Waxing");

    add(screen, "Bikini line (Honey)");
    // The condition line shows while the cart's minutes are below the category's minimum of 60.
    assertEquals(View.VISIBLE, screen.findViewById(R.id.vCheckoutCondition).getVisibility());
    assertEquals("Add services of at least 60 minutes to book", text(screen, R.id.vCheckoutCondition));
    ServiceSteps.tap(screen.findViewById(R.id.vCheckout));
    // Checkout is refused with a dialog comparing the cart's 15 minutes with the 60 required, and
    // no activity is started.
    assertEquals("Total service minutes in your cart is 15, which is less than the required 60 minutes. Please add more services to proceed.",
        UiSteps.awaitAppDialogMessage());
    assertNull(org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity());

    // The dialog is dismissed before more services are added.
    UiSteps.press(R.id.vOk);
    add(screen, "Full legs (Rica)");
    add(screen, "Full arms + underarms (Honey)");
    // Once the added services reach the minimum, the condition line is hidden.
    assertEquals(View.GONE, screen.findViewById(R.id.vCheckoutCondition).getVisibility());
  }
}
