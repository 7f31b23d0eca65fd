/*
 * Signs in the known user through AppRunner and checks what HomeActivity loads and where its parts
 * lead. The checks cover the hub chosen from the default address, the categories and banners of
 * that hub, and the later carousels and reviews. They also cover the banner adapter's video
 * playback on a reused row and where each category tap goes. The last test follows the booking
 * strip, which turns from a start OTP into a book-again entry once the back end marks the order
 * done. Each test gets its own runner, and most waits are on isShown because the sections load one
 * after another.
 */
package dorlelor.app.com.yesmadamservices.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import dorlelor.app.com.yesmadamservices.module.service.Cart;
import dorlelor.app.com.yesmadamservices.module.service.appointment.BookingServiceDialog;
import dorlelor.app.com.yesmadamservices.module.service.summary.SummaryActivity;
import org.robolectric.shadows.ShadowDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.VideoView;
import androidx.recyclerview.widget.RecyclerView;
import dorlelor.app.com.yesmadamservices.UiSteps;
import dorlelor.app.com.yesmadamservices.core.api.WebActivity;
import dorlelor.app.com.yesmadamservices.module.address.AddAddressActivity;
import dorlelor.app.com.yesmadamservices.module.product.ProductsActivity;
import dorlelor.app.com.yesmadamservices.module.service.categories.ServiceCategoriesActivity;
import dorlelor.app.com.yesmadamservices.module.address.DeviceGeocoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Config;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.module.home.banners.Banner;
import dorlelor.app.com.yesmadamservices.module.home.banners.BannersAdapter;
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** HomeActivity and HomeFragment for a signed-in user, against the back end's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
  static final String KNOWN = "9876543210"; // data/users.json; default address in Gurugram (hub 1)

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
  public void homeLoadsTheMainCategoriesAndBannersOfTheEligibleHub() {
    // signIn returns the screen reached after signing in; the cast fails if that screen is not
    // HomeActivity.
    HomeActivity home = (HomeActivity) runner.signIn(KNOWN);
    RecyclerView categories = home.findViewById(R.id.recyclerView);
    // The categories container becomes visible only once its data has arrived, so it gates the
    // checks below.
    AppRunner.waitFor(() -> home.findViewById(R.id.container_categories).isShown());

    assertEquals("1", App.getInstance().getHubId());
    // The hub id is written both to the App instance and to preferences under hub_id; the ""
    // default would fail this check if nothing were written.
    assertEquals("1", PreferenceHandler.readString(home, "hub_id", ""));
    assertEquals(4, categories.getAdapter().getItemCount());
    // All visible texts are joined with spaces and their newlines flattened, so a name split over
    // two lines in a tile still matches as one phrase.
    String screen = String.join(" ", AppRunner.texts(home)).replace('\n', ' ');
    // The four category names appear in this order with nothing between them, matching the four
    // items counted above.
    assertTrue(screen.contains("Salon at Home Spa at Home Bridal Makeup Beauty Products"));
    assertFalse(screen.contains("Grooming")); // switched off
    assertTrue(screen.contains("DLF Phase 4, Gurugram")); // the default address
    RecyclerView banners = home.findViewById(R.id.banners);
    assertTrue(banners.isShown());
    assertEquals(3, ((BannersAdapter) banners.getAdapter()).getBanners().size());
    // The first banner request must carry hubid 1, the hub just chosen.
    assertEquals("1", runner.backend.received("userapi/banner/all").get(0).query.get("hubid"));
    assertFalse(home.findViewById(R.id.serviceUnavailable).isShown());

    // then the sliders; after them the footer banners and the reviews, one after the other, and
    // beside those the offers carousel
    AppRunner.waitFor(() -> home.findViewById(R.id.container_reviews_home).isShown()
        && home.findViewById(R.id.offersCarouselContainer).isShown());
    // With this data the horizontal banners and the offers carousel hold two items each and the
    // reviews three.
    assertEquals(2, count(home, R.id.vHorizontalBanners));
    assertEquals(2, count(home, R.id.offersCarousel));
    assertTrue(home.findViewById(R.id.bottom_banners_container).isShown());
    assertEquals(3, count(home, R.id.recycler_view_reviews));
  }

  @Test
  public void aRecycledBannerRowPlaysTheNextVideoFromItsStart() {
    HomeActivity home = (HomeActivity) runner.signIn(KNOWN);
    AppRunner.waitFor(() -> home.findViewById(R.id.container_categories).isShown());
    RecyclerView banners = home.findViewById(R.id.banners);
    BannersAdapter adapter = (BannersAdapter) banners.getAdapter();
    List<Banner> videos = new ArrayList<>();
    for (String name : new String[] {"one", "two"}) {
      videos.add(new Banner());
      videos.get(videos.size() - 1).setImageUrl("https://cdn.example/" + name + ".mp4");
    }
    adapter.update(videos);
    // A holder created by hand with view type 0 and bound twice acts as one recycled row moving
    // from position 0 to position 1.
    RecyclerView.ViewHolder row = adapter.onCreateViewHolder(banners, 0);
    VideoView player = row.itemView.findViewById(R.id.video_view);

    adapter.onBindViewHolder(row, 0);
    row.itemView.findViewById(R.id.play_icon).performClick();
    // seekTo moves the player to 4000 ms, and the click on the player then pauses it there.
    player.seekTo(4000); // four seconds played
    player.performClick(); // paused there
    // Rebinding the same row to the second video and playing it must start at 0 and not resume at
    // 4000 from the first video.
    adapter.onBindViewHolder(row, 1);
    row.itemView.findViewById(R.id.play_icon).performClick();
    assertEquals(0, player.getCurrentPosition());
  }

  @Test
  public void aMainCategoryOpensItsServicesItsWebPageOrTheShop() {
    HomeActivity home = (HomeActivity) runner.signIn(KNOWN);
    AppRunner.waitFor(() -> home.findViewById(R.id.container_categories).isShown());
    RecyclerView categories = home.findViewById(R.id.recyclerView);
    // The list is measured and laid out at 1080 by 1920 by hand, so
    // findViewHolderForAdapterPosition returns holders up to position 3.
    categories.measure(0, 0);
    categories.layout(0, 0, 1080, 1920);

    // Each pair holds an adapter position and the activity that tap must open; position 1 is not
    // tapped.
    Object[][] taps = {{0, ServiceCategoriesActivity.class}, {2, WebActivity.class}, {3, ProductsActivity.class}};
    for (Object[] tap : taps) {
      categories.findViewHolderForAdapterPosition((int) tap[0]).itemView.findViewById(R.id.container_category).performClick();
      // getNextStartedActivity takes one intent per tap, so each check sees only the screen that
      // tap opened.
      Intent opened = shadowOf(home).getNextStartedActivity();
      assertEquals(((Class<?>) tap[1]).getName(), opened.getComponent().getClassName());
      if (tap[1] == ServiceCategoriesActivity.class) {
        // Position 0 passes main category 1 as an int extra, and the web page case carries its URL
        // in KEY_URL.
        assertEquals(1, opened.getIntExtra("MAIN_CATEGORY_ID", 0));
      } else if (tap[1] == WebActivity.class) {
        assertEquals("https://bridal.example/book", opened.getStringExtra("KEY_URL"));
      }
    }
  }

  @Test
  public void theBookingStripShowsTheStartOtpThenBooksTheLastServiceAgain() {
    HomeActivity home = (HomeActivity) runner.signIn(KNOWN);
    // YM4002 (data/appointments.json): the professional is on the way.
    AppRunner.waitFor(() -> home.findViewById(R.id.otp).isShown());
    assertEquals("OTP: 1937", text(home, R.id.otp));
    // While that order is in progress, the last-service entry stays hidden.
    assertFalse(home.findViewById(R.id.vLastServiceContainer).isShown());

    // Once that service is done, home offers it again as the last one completed.
    backend.ProfessionalApp.complete(runner.backend, "4002");
    HomeActivity again = (HomeActivity) runner.start();
    AppRunner.waitFor(() -> again.findViewById(R.id.vLastServiceContainer).isShown());
    assertEquals("Salon for Women | Full arms + underarms (Honey)", text(again, R.id.vLastServiceName));
    again.findViewById(R.id.vLastServiceContainer).performClick();
    AppRunner.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BookingServiceDialog);
    // Confirming the dialog opens the summary for CATID "5", and service 5103 must then be in that
    // category's cart.
    ShadowDialog.getLatestDialog().findViewById(R.id.vOk).performClick();
    Activity summary = runner.next(again);
    assertEquals(SummaryActivity.class, summary.getClass());
    assertEquals("5", summary.getIntent().getStringExtra("CATID"));
    assertTrue(Cart.getServices("5").containsKey("5103"));
  }


  /**
   * Reads the text of a TextView by id from a screen; the cast fails for any other kind of view.
   */
  private static String text(Activity screen, int id) {
    return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
  }

  /**
   * Returns the item count of a RecyclerView that the home screen holds under the given id.
   */
  private static int count(HomeActivity home, int recycler) {
    return ((RecyclerView) home.findViewById(recycler)).getAdapter().getItemCount();
  }
}
