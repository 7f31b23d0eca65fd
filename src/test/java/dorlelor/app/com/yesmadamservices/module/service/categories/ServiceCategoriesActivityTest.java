/*
 * Opens the Salon at Home main category from the chosen hub. It checks the category tabs, the
 * three-tile sub-category grid, the banners the fragment holds and the footer and horizontal
 * banner lists, and the cart's minimum minutes. It then taps the Facial tile and checks that the
 * services screen receives category and sub-category ids and lists only that sub-category's
 * services. ServiceSteps does the reset, picks the hub and stops the runner.
 */
package dorlelor.app.com.yesmadamservices.module.service.categories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.UiSteps;
import dorlelor.app.com.yesmadamservices.module.service.Cart;
import dorlelor.app.com.yesmadamservices.module.service.ServiceSteps;
import dorlelor.app.com.yesmadamservices.module.service.services.ServicesActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A main category from the home screen: its category tabs, the sub-category grid, and a sub-category's services. */
@RunWith(RobolectricTestRunner.class)
public class ServiceCategoriesActivityTest {
  private AppRunner runner;

  @Before
  public void setUp() throws Exception {
    ServiceSteps.reset();
    runner = new AppRunner();
    // The hub is chosen after the runner exists and before any screen is opened.
    ServiceSteps.inHub(ServiceSteps.HUB);
  }

  @After
  public void tearDown() {
    // The runner is stopped through ServiceSteps, not through runner.stop directly.
    ServiceSteps.stop(runner);
  }

  @Test
  public void aSubCategoryOfTheFirstCategoryOpensItsServices() {
    Activity categories = ServiceSteps.openMainCategory(runner, ServiceSteps.SALON_AT_HOME, "Salon at Home");

    RecyclerView tabs = categories.findViewById(R.id.categories);
    assertEquals(View.VISIBLE, tabs.getVisibility());
    assertNotNull(UiSteps.findText(tabs, "Salon for Women"));
    assertNotNull(UiSteps.findText(tabs, "Skin Clinic"));
    assertNotNull(UiSteps.findText(tabs, "Online Consultation"));
    RecyclerView grid = categories.findViewById(R.id.subcategories);
    assertEquals(3, grid.getAdapter().getItemCount());
    assertNotNull(UiSteps.findText(grid, "Manicure & Pedicure"));
    assertEquals(View.VISIBLE, categories.findViewById(R.id.vAppBar).getVisibility());
    // The fragment is looked up in vFragmentContainer. Its banner list holds 2 entries, while the
    // footer and horizontal lists show 1 item each.
    ServiceCategoriesFragment fragment = (ServiceCategoriesFragment) ((ServiceCategoriesActivity) categories)
        .getSupportFragmentManager().findFragmentById(R.id.vFragmentContainer);
    assertEquals(2, fragment.getBanners().size());
    assertEquals(1, ((RecyclerView) categories.findViewById(R.id.vFooterBanners)).getAdapter().getItemCount());
    assertEquals(1, ((RecyclerView) categories.findViewById(R.id.vHorizontalBanners)).getAdapter().getItemCount());
    // The first category's minimum booking minutes now rule the cart.
    assertEquals(60, Cart.MINIMUM_SERVICE_MINUTES);

    Activity services = ServiceSteps.tapSubCategory(runner, categories, "Facial");
    assertEquals(ServicesActivity.class, services.getClass());
    // The Facial tile passes its ids as strings: category "5" and sub-category "52".
    assertEquals("5", services.getIntent().getStringExtra("catId"));
    assertEquals("52", services.getIntent().getStringExtra("subCatId"));
    RecyclerView list = ServiceSteps.awaitServices((ServicesActivity) services);
    assertNotNull(UiSteps.findText(list, "Fruit facial"));
    assertNotNull(UiSteps.findText(list, "Gold facial"));
    // Full legs (Rica) must be absent, which shows the list is filtered to the Facial
    // sub-category.
    assertTrue(UiSteps.findText(list, "Full legs (Rica)") == null);
  }
}
