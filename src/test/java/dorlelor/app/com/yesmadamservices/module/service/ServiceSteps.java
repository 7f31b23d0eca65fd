package dorlelor.app.com.yesmadamservices.module.service;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.FreshApp;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.UiSteps;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.AppDatabase;
import dorlelor.app.com.yesmadamservices.module.service.categories.ServiceCategoriesActivity;
import dorlelor.app.com.yesmadamservices.module.service.services.ServicesActivity;
import java.lang.reflect.Field;
import java.time.Duration;

/**
 * What the service-catalogue tests share: a first start with an empty service cart, and the steps
 * a user takes from a main category to a sub-category's services.
 */
public final class ServiceSteps {
  /** The hub of data/hubs.json where the salon categories are served. */
  public static final String HUB = "1";
  /**
   * Main category 1, "Salon at Home" (data/catalogue.json): Salon for Women (5), Skin Clinic (9) and
   * Online Consultation (10); main category 2, "Spa at Home": Spa for Women (6).
   */
  public static final int SALON_AT_HOME = 1, SPA_AT_HOME = 2;

  private ServiceSteps() {
  }

  /**
   * FreshApp's reset plus the service cart's own singletons: the cart (its map, minimum minutes),
   * the Room database and the repository over it (both would still hold the previous test's
   * application), and the home-care products cart. Call before new AppRunner().
   */
  public static void reset() throws Exception {
    FreshApp.reset();
    clearStatic(AppDatabase.class, "sInstance");
    clearStatic(CartRepository.class, "sInstance");
    Field services = Cart.class.getDeclaredField("services");
    services.setAccessible(true);
    ((java.util.Map<?, ?>) services.get(null)).clear();
    Cart.MINIMUM_SERVICE_MINUTES = 0;
    HomeCareProductsCart.getInstance().clear();
  }

  /**
   * Stops the back end and puts back the cart minimum a categories screen sets for the whole
   * process, so later tests (of any area) start from the app's own 0.
   */
  public static void stop(AppRunner runner) {
    Cart.MINIMUM_SERVICE_MINUTES = 0;
    runner.stop();
  }

  private static void clearStatic(Class<?> type, String name) throws Exception {
    Field field = type.getDeclaredField(name);
    field.setAccessible(true);
    field.set(null, null);
  }

  /** A user at a location of the hub, as the home screen's eligibility check leaves the app. */
  public static void inHub(String hub) {
    App.getInstance().setUserConsentShown(true);
    App.getInstance().setHubId(hub);
  }

  /** The home screen's main-category click (HomeFragment.manageOnClickCategory), for a service category. */
  public static Activity openMainCategory(AppRunner runner, int mainCategoryId, String name) {
    App.getInstance().setSelectedMainCategoryName(name);
    Intent intent = new Intent(runner.app, ServiceCategoriesActivity.class);
    intent.putExtra("MAIN_CATEGORY_ID", mainCategoryId);
    Activity screen = runner.launch(intent);
    RecyclerView grid = screen.findViewById(R.id.subcategories);
    AppRunner.waitFor(() -> grid.getAdapter().getItemCount() > 0 && grid.getChildCount() > 0
        || screen.findViewById(R.id.vContainerNoData).getVisibility() == View.VISIBLE);
    AppRunner.idle(Duration.ofMillis(500));
    return screen;
  }

  /** Taps a category tab of the main category and waits for its sub-category tiles to show this one. */
  public static void tapCategory(Activity categories, String name, String subCategory) {
    RecyclerView tabs = categories.findViewById(R.id.categories);
    RecyclerView grid = categories.findViewById(R.id.subcategories);
    tap(itemOf(tabs, UiSteps.findText(tabs, name)));
    AppRunner.waitFor(() -> UiSteps.findText(grid, subCategory) != null);
    AppRunner.idle(Duration.ofMillis(500));
  }

  /**
   * From the home screen's main category to the services of a sub-category: the category tab
   * (when not the first) and the sub-category tile.
   */
  public static ServicesActivity openServices(AppRunner runner, String category, String subCategory) {
    boolean spa = category.equals("Spa for Women");
    Activity categories = spa ? openMainCategory(runner, SPA_AT_HOME, "Spa at Home") : openMainCategory(runner, SALON_AT_HOME, "Salon at Home");
    if (!spa && !category.equals("Salon for Women")) {
      tapCategory(categories, category, subCategory);
    }
    ServicesActivity services = (ServicesActivity) tapSubCategory(runner, categories, subCategory);
    awaitServices(services);
    return services;
  }

  /** Taps the add (or +) of the service row with this name on the page shown. */
  public static void add(ServicesActivity screen, String service) {
    View row = row(awaitServices(screen), service);
    tap(row.findViewById(row.findViewById(R.id.vAdd).getVisibility() == View.VISIBLE ? R.id.vAdd : R.id.vIncrease));
  }

  public static void remove(ServicesActivity screen, String service) {
    tap(row(awaitServices(screen), service).findViewById(R.id.vDecrease));
  }

  /** The cart as Room keeps it: service id to quantity, read through the app's own repository. */
  public static java.util.Map<String, Integer> storedCart() {
    java.util.Map<String, Integer> stored = new java.util.LinkedHashMap<>();
    boolean[] done = {false};
    Cart.getServicesFromDb(new CartRepository.Callback() {
      @Override
      public void onDeleteServices() {
      }

      @Override
      public void onFetchServices(java.util.List<dorlelor.app.com.yesmadamservices.module.service.services.ServiceTable> rows) {
        for (dorlelor.app.com.yesmadamservices.module.service.services.ServiceTable row : rows) {
          stored.put(row.getId(), row.getService().getQuantity());
        }
        done[0] = true;
      }
    });
    AppRunner.waitFor(() -> done[0]);
    return stored;
  }

  /** Waits until the screen starts another (after the answers it waits for) and starts that one. */
  public static Activity awaitNext(AppRunner runner, Activity from) {
    AppRunner.waitFor(() -> org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity() != null);
    return runner.next(from);
  }

  /** Taps the sub-category tile with this title. */
  public static void tapTile(Activity categories, String title) {
    RecyclerView grid = categories.findViewById(R.id.subcategories);
    TextView tile = UiSteps.findText(grid, title);
    assertNotNull("no sub-category " + title, tile);
    tap(itemOf(grid, tile).findViewById(R.id.image));
  }

  /** Taps the sub-category tile with this title and returns the screen it opens. */
  public static Activity tapSubCategory(AppRunner runner, Activity categories, String title) {
    tapTile(categories, title);
    return runner.next(categories);
  }

  /** Waits for the services page of the sub-category shown to list its services. */
  public static RecyclerView awaitServices(ServicesActivity screen) {
    androidx.viewpager.widget.ViewPager pager = screen.findViewById(R.id.viewPager);
    AppRunner.waitFor(() -> currentList(pager) != null && currentList(pager).getAdapter().getItemCount() > 0
        && currentList(pager).getChildCount() > 0);
    return currentList(pager);
  }

  private static RecyclerView currentList(androidx.viewpager.widget.ViewPager pager) {
    for (int i = 0; i < pager.getChildCount(); i++) {
      View page = pager.getChildAt(i);
      if (page instanceof RecyclerView && page.getLeft() == pager.getScrollX()) {
        return (RecyclerView) page;
      }
    }
    return null;
  }

  /** The item view of the list that holds this view. */
  public static View itemOf(RecyclerView list, View view) {
    View v = view;
    while (v.getParent() != list) {
      v = (View) v.getParent();
    }
    return v;
  }

  /** The row of a list that shows this text, scrolled into view. */
  public static View row(RecyclerView list, String text) {
    AppRunner.idle(Duration.ofMillis(50));
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
      if (holder == null) {
        list.scrollToPosition(i);
        AppRunner.idle(Duration.ofMillis(20));
        holder = list.findViewHolderForAdapterPosition(i);
      }
      if (holder != null && UiSteps.findText(holder.itemView, text) != null) {
        return holder.itemView;
      }
    }
    throw new AssertionError("no row shows " + text);
  }

  public static String text(Activity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  public static String text(View view, int id) {
    return ((TextView) view.findViewById(id)).getText().toString();
  }

  /** Clicks a view and lets the main looper run what the click posted. */
  public static void tap(View view) {
    view.performClick();
    AppRunner.idle(Duration.ofMillis(50));
  }
}
