/*
 * Follows service deep links inside the running app in two ways. One test taps the top banner on a
 * main-category screen; the other hands DeepLink an intent built from its own constants. setUp
 * resets ServiceSteps and selects its default hub before any screen opens, and tearDown stops the
 * runner through ServiceSteps. Each link costs one categories request for the hub. Only a category
 * that the hub serves goes on to the services screen and then the linked service's details; any
 * other is refused with a dialog.
 */
package dorlelor.app.com.yesmadamservices.core.deeplinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.UiSteps;
import dorlelor.app.com.yesmadamservices.misc.EndlessAdapter;
import dorlelor.app.com.yesmadamservices.module.service.ServiceDetailsActivity;
import dorlelor.app.com.yesmadamservices.module.service.ServiceSteps;
import dorlelor.app.com.yesmadamservices.module.service.services.ServicesActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A deep link to a service (here a category screen's top banner): checked in the hub, then the services screen. */
@RunWith(RobolectricTestRunner.class)
public class ServiceDeepLinkerTest {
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
  public void aBannerLinkedToAServiceOpensItsPageAndItsDetails() {
    Activity categories = ServiceSteps.openMainCategory(runner, ServiceSteps.SALON_AT_HOME, "Salon at Home");
    RecyclerView banners = categories.findViewById(R.id.banners);
    // Counted before the tap so the request made by the link can be told apart from the ones the
    // screen made while it loaded.
    int before = runner.backend.received("userapi/categories").size();
    for (int i = 0; i < banners.getChildCount(); i++) {
      RecyclerView.ViewHolder holder = banners.getChildViewHolder(banners.getChildAt(i));
      // Child order need not match banner order, so each child's binding position is mapped
      // through getActualPosition and the banner mapped to 0 is tapped.
      if (((EndlessAdapter) banners.getAdapter()).getActualPosition(holder.getBindingAdapterPosition()) == 0) {
        ServiceSteps.tap(holder.itemView.findViewById(R.id.image));
        break;
      }
    }

    Activity services = ServiceSteps.awaitNext(runner, categories);
    assertEquals(ServicesActivity.class, services.getClass());
    // The link was checked against the hub's categories before the screen opened.
    assertEquals(before + 1, runner.backend.received("userapi/categories").size());
    assertEquals("1", runner.backend.received("userapi/categories").get(before).hubId());
    assertEquals("5", services.getIntent().getStringExtra("catId"));
    // The services screen opened by the link carries GO_TO_HOME.
    assertTrue(services.getIntent().getBooleanExtra("GO_TO_HOME", false));

    // The linked service's page is shown and the service opened.
    Activity details = ServiceSteps.awaitNext(runner, services);
    assertEquals(ServiceDetailsActivity.class, details.getClass());
    assertEquals("Fruit facial", ServiceSteps.text(details, R.id.vName));
    RecyclerView strip = services.findViewById(R.id.vSubcategories);
    assertEquals(View.VISIBLE, strip.getVisibility());
    // Besides the details, the services screen shows its sub-category strip and has its pager on
    // the second page.
    assertEquals(1, ((androidx.viewpager.widget.ViewPager) services.findViewById(R.id.viewPager)).getCurrentItem());
  }

  @Test
  public void aLinkToACategoryNotServedInTheHubIsRefused() {
    // Spa for Women (6) is not served in Noida (hub 3).
    ServiceSteps.inHub("3");
    // A real category screen is the host, so the refusal dialog has a live activity to appear on.
    Activity host = ServiceSteps.openMainCategory(runner, ServiceSteps.SALON_AT_HOME, "Salon at Home");
    Intent link = new Intent();
    // Built only from DeepLink's own key and code constants, the way an in-app caller would build
    // it.
    link.putExtra(DeepLink.DEEP_LINK_CODE, DeepLink.CODE_SERVICE);
    link.putExtra(DeepLink.KEY_HUB_ID, "3");
    link.putExtra(DeepLink.KEY_SERVICE_CATEGORY_ID, "6");
    new DeepLink(host).process(link);

    assertEquals("Service not available at your location", UiSteps.awaitAppDialogMessage());
    // Refused: the dialog is the only outcome, and no activity was started.
    assertNull(shadowOf(host).getNextStartedActivity());
  }
}
