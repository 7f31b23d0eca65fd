/*
 * Drives the home remedies screen in Robolectric against the app's test back end, with every test
 * launching it fresh and waiting until the first category's first remedy has loaded. One test
 * checks the category strip and first page, taps another sub-category so its remedies replace the
 * first list, then taps a remedy and reads the details screen that opens. The other taps a
 * sub-category whose list comes back empty and checks that the same page shows its no-data
 * container. The runner and the launched activity are shared fields set in setUp, and the runner
 * is stopped after each test.
 */
package dorlelor.app.com.yesmadamservices.module.home.Remedies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.FreshApp;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.UiSteps;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Home remedies, opened as the menu opens them: the categories strip over one page a category, a
 * category's sub-categories with the first one's remedies, and a remedy's details.
 */
@RunWith(RobolectricTestRunner.class)
public class RemediesJobsTest {
  /**
   * Owns the app under test and its fake back end, whose received requests the tests inspect; it
   * is built after the reset and stopped in tearDown.
   */
  private AppRunner runner;
  private Activity remedies;

  @Before
  public void setUp() throws Exception {
    // Runs before the runner is built, so the runner starts from the state this reset leaves.
    FreshApp.reset();
    runner = new AppRunner();
    remedies = runner.launch(new Intent(runner.app, RemediesActivity.class));
    // Both tests begin only once the first sub-category's remedy text is on screen, so the first
    // page's requests have been answered.
    AppRunner.waitFor(() -> shown("Honey and cinnamon mask") != null);
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  /**
   * Searches the whole window for a view showing exactly this text; the waits below rely on it
   * giving null while the text is absent.
   */
  private TextView shown(String text) {
    return UiSteps.findText(remedies.getWindow().getDecorView(), text);
  }

  /** Taps the list row that shows this text. */
  private void tapRow(String text) {
    View v = shown(text);
    assertNotNull(text, v);
    // Climbs from the text to the view whose parent is the RecyclerView, which is the row item
    // itself, so the click reaches the row's own listener rather than the inner text.
    while (!(v.getParent() instanceof RecyclerView)) {
      v = (View) v.getParent();
    }
    v.performClick();
  }

  @Test
  public void aSubCategorysRemediesOpenTheirDetails() {
    List<String> texts = AppRunner.texts(remedies);
    // The categories strip, the first category's sub-categories and the first sub-category's
    // remedy must all be on screen at once.
    assertTrue(texts.toString(), texts.containsAll(List.of("Skin", "Hair", "Acne", "Tan", "Tea tree oil spot care")));
    // The first tabs' pages load side by side, so their requests come in either order.
    assertTrue("cid=1", runner.backend.received("remedies/sub-categories").stream().anyMatch(r -> "1".equals(r.query.get("cid"))));

    tapRow("Tan");
    // Waiting for the old remedy to vanish as well as the new one to appear shows that the list
    // was replaced, not appended to.
    AppRunner.waitFor(() -> shown("Tomato and curd pack") != null && shown("Honey and cinnamon mask") == null);

    tapRow("Tomato and curd pack");
    // The activity that the remedies screen started when the row was tapped.
    Activity details = runner.next(remedies);
    assertEquals(RemedyDetailsActivity.class, details.getClass());
    assertEquals("Tomato and curd pack", ((TextView) details.findViewById(R.id.vTitle)).getText().toString());
    assertTrue(AppRunner.texts(details).containsAll(List.of("Blend half a tomato with 2 tablespoons of curd.",
        "Apply on the tanned skin for 20 minutes, then wash off.")));
  }

  @Test
  public void aSubCategoryWithoutRemediesShowsTheNoDataView() {
    tapRow("Hair");
    AppRunner.waitFor(() -> shown("Dandruff") != null && shown("Onion juice scalp rub") != null);
    // Kept as one reference, so the wait after the tap reads the no-data container of this same
    // page.
    View page = UiSteps.rowOf(shown("Dandruff"), R.id.vContainerNoData);
    // The page's first sub-category has a remedy, so the empty view starts hidden.
    assertEquals(View.GONE, page.findViewById(R.id.vContainerNoData).getVisibility());

    tapRow("Dandruff");
    // The tapped sub-category's remedy list comes back empty, so the page switches to its no-data
    // container.
    AppRunner.waitFor(() -> page.findViewById(R.id.vContainerNoData).getVisibility() == View.VISIBLE);
    // The newest remedies request must carry cid 2, tying the empty view to the tapped
    // sub-category rather than to an earlier request.
    assertEquals("2", runner.backend.received("remedies").get(runner.backend.received("remedies").size() - 1).query.get("cid"));
  }
}
