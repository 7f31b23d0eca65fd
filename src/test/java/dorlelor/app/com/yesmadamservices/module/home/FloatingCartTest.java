/*
 * Checks the home screen's cart bar after services are added from the Waxing list of the hub set
 * with ServiceSteps.inHub. homeWithWaxing() signs in, adds the named services through
 * ServicesActivity and returns to HomeActivity. It then waits until the cart container shows a
 * count equal to the number of services added. Tapping the cart then either shows the
 * minimum-minutes alert and, after OK, reopens the services with CATID "5", or goes straight to
 * SummaryActivity with the same CATID.
 */
package dorlelor.app.com.yesmadamservices.module.home;

import static dorlelor.app.com.yesmadamservices.module.service.ServiceSteps.add;
import static dorlelor.app.com.yesmadamservices.module.service.ServiceSteps.tap;
import static dorlelor.app.com.yesmadamservices.module.service.ServiceSteps.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.OtpSignIn;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.UiSteps;
import dorlelor.app.com.yesmadamservices.module.service.ServiceSteps;
import dorlelor.app.com.yesmadamservices.module.service.services.ServicesActivity;
import dorlelor.app.com.yesmadamservices.module.service.summary.SummaryActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen's floating cart of beauty services: its count, its minimum minutes, and on to the summary. */
@RunWith(RobolectricTestRunner.class)
public class FloatingCartTest {
  private AppRunner runner;

  @Before
  public void setUp() throws Exception {
    // ServiceSteps.reset runs before the runner is built and inHub after it, and tearDown stops
    // through ServiceSteps, so the cart and hub setup is paired with its own cleanup.
    ServiceSteps.reset();
    runner = new AppRunner();
    ServiceSteps.inHub(ServiceSteps.HUB);
  }

  @After
  public void tearDown() {
    ServiceSteps.stop(runner);
  }

  /** A signed-in user who put these waxing services in the cart, then came back to the home screen. */
  private Activity homeWithWaxing(String... services) throws Exception {
    OtpSignIn.signIn(runner, OtpSignIn.MOBILE);
    ServicesActivity screen = ServiceSteps.openServices(runner, "Salon for Women", "Waxing");
    for (String service : services) {
      add(screen, service);
    }
    // runner.start relaunches the entry screen; the assertion checks that for this signed-in user
    // it is HomeActivity.
    Activity home = runner.start();
    assertEquals(HomeActivity.class, home.getClass());
    // The cart bar appears once the cart is loaded, and the count is read only after that.
    AppRunner.waitFor(() -> home.findViewById(R.id.container_cart).getVisibility() == View.VISIBLE);
    // One service passed gives a count of 1, two give 2.
    assertEquals(String.valueOf(services.length), text(home, R.id.cart_item_count));
    return home;
  }

  @Test
  public void aCartUnderTheMinimumSendsTheUserBackToTheServices() throws Exception {
    Activity home = homeWithWaxing("Bikini line (Honey)");

    tap(home.findViewById(R.id.container_cart));
    // The single bikini line service adds up to 15 minutes, below the required 60, so the alert
    // names both figures.
    assertEquals("Total service minutes in your cart is 15, which is less than the required 60 minutes. Please add more services to proceed.",
        UiSteps.awaitAppDialogMessage());
    UiSteps.press(R.id.vOk);
    Intent next = shadowOf(home).getNextStartedActivity();
    assertEquals(ServicesActivity.class.getName(), next.getComponent().getClassName());
    // CATID is passed as the string "5", which is why getStringExtra reads it here.
    assertEquals("5", next.getStringExtra("CATID"));
  }

  @Test
  public void aCartOfTheMinimumGoesToTheSummary() throws Exception {
    // These two services together reach the 60-minute minimum, so no alert is shown and tapping
    // the cart opens the summary directly.
    Activity home = homeWithWaxing("Full arms + underarms (Rica)", "Full legs (Rica)");

    tap(home.findViewById(R.id.container_cart));
    Intent next = shadowOf(home).getNextStartedActivity();
    assertEquals(SummaryActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("5", next.getStringExtra("CATID"));
  }
}
