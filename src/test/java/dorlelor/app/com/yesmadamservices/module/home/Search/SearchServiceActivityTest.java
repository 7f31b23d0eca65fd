/*
 * Signs a known user in, opens search from the home screen and types queries into its SearchView,
 * then checks what was sent to the services/search endpoint and what the results list shows. Each
 * query is set without submitting, and the test then lets the clock run before reading results.
 * Tapping a result is checked only through the intent it starts, which opens the services screen
 * on the result's category and service. A second two-word query is checked to arrive as the second
 * request and to replace the list with its single match.
 */
package dorlelor.app.com.yesmadamservices.module.home.Search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import backend.Backend;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.module.home.HomeActivity;
import dorlelor.app.com.yesmadamservices.module.service.services.ServicesActivity;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Searching the services of the user's hub from the home screen's search bar. */
@RunWith(RobolectricTestRunner.class)
public class SearchServiceActivityTest {
  /**
   * Built fresh for each test and stopped afterwards; the signed-in user comes from the runner's
   * back end data.
   */
  private AppRunner runner;

  @Before
  public void setUp() throws Exception {
    runner = new AppRunner();
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  @Test
  public void findsTheHubsServicesByNameAndOpensTheTappedOne() {
    HomeActivity home = (HomeActivity) runner.signIn("9876543210");
    // Search is tapped only once the home categories are shown, so home has finished loading for
    // this user.
    AppRunner.waitFor(() -> home.findViewById(R.id.container_categories).isShown());
    home.findViewById(R.id.search).performClick();
    Activity search = runner.next(home);
    assertEquals(SearchServiceActivity.class, search.getClass());

    ((SearchView) search.findViewById(R.id.search_view)).setQuery("facial", false);
    // Lets 900 ms of scheduled work run after typing, since the query is set without being
    // submitted.
    AppRunner.idle(Duration.ofMillis(900));
    RecyclerView results = search.findViewById(R.id.recycler_view);
    // Results load asynchronously, so the count is awaited before the request and rows are
    // checked.
    AppRunner.waitFor(() -> results.getAdapter().getItemCount() > 0);

    Backend.Request asked = runner.backend.received("services/search").get(0);
    assertEquals("facial", asked.query.get("text"));
    // The hub id sent is the signed-in user's hub, as the back end data gives it.
    assertEquals("1", asked.query.get("hubid"));
    assertEquals(2, results.getAdapter().getItemCount());
    String screen = String.join(" ", AppRunner.texts(search));
    assertTrue(screen, screen.contains("Fruit facial") && screen.contains("Gold facial"));

    // The tap follows the service's deep link: its category is checked in the hub's catalogue, then
    // the category's services open on it.
    results.measure(0, 0);
    results.layout(0, 0, 1080, 1920);
    results.getChildAt(0).performClick();
    // The category check runs before the screen starts anything, so the started intent is awaited
    // rather than read at once.
    AppRunner.waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
    Intent services = shadowOf(search).getNextStartedActivity();
    assertEquals(ServicesActivity.class.getName(), services.getComponent().getClassName());
    // Category 5 and service 5201 are the first result's values in the back end data.
    assertEquals("5", services.getStringExtra("catId"));
    assertEquals("5201", services.getStringExtra("serviceId"));

    // Two words are sent as typed.
    ((SearchView) search.findViewById(R.id.search_view)).setQuery("deep tissue", false);
    AppRunner.idle(Duration.ofMillis(900));
    // Both conditions are needed: a second request was sent, and the list now holds only that
    // query's one match.
    AppRunner.waitFor(() -> runner.backend.received("services/search").size() == 2 && results.getAdapter().getItemCount() == 1);
    assertEquals("deep tissue", runner.backend.received("services/search").get(1).query.get("text"));
    assertTrue(String.join(" ", AppRunner.texts(search)).contains("Deep tissue massage (90 min)"));
  }
}
