/*
 * Signs in, adds Fruit facial on the Facial services screen, and checks out to the home-care
 * products offer. There it adds products, increases and removes them, and checks each quantity and
 * the running total. Continuing opens the summary with the category id and a home-care section.
 * That section lists the single remaining product, and its total matches the one held by the
 * HomeCareProductsCart singleton.
 */
package dorlelor.app.com.yesmadamservices.module.service.homecare;

import static dorlelor.app.com.yesmadamservices.module.service.ServiceSteps.row;
import static dorlelor.app.com.yesmadamservices.module.service.ServiceSteps.tap;
import static dorlelor.app.com.yesmadamservices.module.service.ServiceSteps.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.OtpSignIn;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.module.service.HomeCareProductsCart;
import dorlelor.app.com.yesmadamservices.module.service.ServiceSteps;
import dorlelor.app.com.yesmadamservices.module.service.services.ServicesActivity;
import dorlelor.app.com.yesmadamservices.module.service.summary.SummaryActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home-care products offered at checkout: picking them, their total, and the summary they go on to. */
@RunWith(RobolectricTestRunner.class)
public class HomeCareProductsActivityTest {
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
  public void pickedProductsGoWithTheServicesToTheSummary() throws Exception {
    OtpSignIn.signIn(runner, OtpSignIn.MOBILE);
    ServicesActivity services = ServiceSteps.openServices(runner, "Salon for Women", "Facial");
    ServiceSteps.add(services, "Fruit facial");
    tap(services.findViewById(R.id.vCheckout));
    Activity offer = ServiceSteps.awaitNext(runner, services);
    assertEquals(HomeCareProductsActivity.class, offer.getClass());

    RecyclerView products = offer.findViewById(R.id.vProducts);
    // Waits for both products to be bound; the total shows ₹0 before any product is added.
    AppRunner.waitFor(() -> products.getAdapter().getItemCount() == 2);
    assertEquals("₹0", text(offer, R.id.vTotalAmount));
    tap(row(products, "Aloe vera gel (100 ml)").findViewById(R.id.vAdd));
    tap(row(products, "Sunscreen SPF 50 (50 g)").findViewById(R.id.vAdd));
    // The gel plus two sunscreens total ₹897, and removing the gel leaves ₹698. So the gel costs
    // ₹199 and each sunscreen ₹349.
    tap(row(products, "Sunscreen SPF 50 (50 g)").findViewById(R.id.vIncrease));
    assertEquals("2", text(row(products, "Sunscreen SPF 50 (50 g)"), R.id.vQuantity));
    assertEquals("₹897", text(offer, R.id.vTotalAmount));
    // Decreasing the gel from 1 to 0 removes it from the total and shows its Add button again.
    tap(row(products, "Aloe vera gel (100 ml)").findViewById(R.id.vDecrease));
    assertEquals(View.VISIBLE, row(products, "Aloe vera gel (100 ml)").findViewById(R.id.vAdd).getVisibility());
    assertEquals("₹698", text(offer, R.id.vTotalAmount));

    tap(offer.findViewById(R.id.vContinue));
    Activity summary = runner.next(offer);
    assertEquals(SummaryActivity.class, summary.getClass());
    // The summary reads the category from the upper-case key "CATID", unlike the "catId" used by
    // the services screen.
    assertEquals("5", summary.getIntent().getStringExtra("CATID"));
    assertEquals(View.VISIBLE, summary.findViewById(R.id.vHomeCareContainer).getVisibility());
    assertEquals(1, ((RecyclerView) summary.findViewById(R.id.vHomeCareProducts)).getAdapter().getItemCount());
    assertEquals("₹698", text(summary, R.id.vHomeCareProductsAmount));
    // The singleton cart keeps the total as a plain number, 698, without the currency sign.
    assertEquals(698, HomeCareProductsCart.getInstance().getTotalPrice());
  }
}
