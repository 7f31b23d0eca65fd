/*
 * Drives the saved-addresses screen after a reset, with the consent flag already set. Each test
 * signs in, either as the default mobile or as a freshly added user, before opening the screen.
 * open launches the activity and waits until the list has items or the empty-state container
 * shows, then idles briefly. The row helpers locate a row by its address text or by child
 * position, and read its address and default marker. The choosing test checks the result intent,
 * the stored preferences and the app's hub state, then reopens the screen to see the new order.
 */
package dorlelor.app.com.yesmadamservices.module.address.myaddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.FreshApp;
import dorlelor.app.com.yesmadamservices.OtpSignIn;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.UiSteps;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.module.address.Address;
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The saved addresses, opened from the drawer: the list, the default first, and choosing another. */
@RunWith(RobolectricTestRunner.class)
public class AddressesActivityTest {
  private static final String GURUGRAM = "House 14, Near Galleria Market, DLF Phase 4, Gurugram, Haryana 122009";
  private static final String SAKET = "Flat 3B, Tower 2, Opposite Select Citywalk, Saket, New Delhi, Delhi 110017";

  private AppRunner runner;

  @Before
  public void setUp() throws Exception {
    FreshApp.reset();
    runner = new AppRunner();
    App.getInstance().setUserConsentShown(true);
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  private Activity open() {
    Activity screen = runner.launch(new Intent(runner.app, AddressesActivity.class));
    RecyclerView list = screen.findViewById(R.id.vAddresses);
    // There are two exit conditions so the same helper also serves a user with no addresses. For
    // that user the item count alone would never pass zero.
    AppRunner.waitFor(() -> list.getAdapter().getItemCount() > 0 || screen.findViewById(R.id.vContainerNoData).getVisibility() == View.VISIBLE);
    // The helpers below read laid-out child views, while the condition above only checks the
    // adapter. A short idle runs between the two.
    AppRunner.idle(java.time.Duration.ofMillis(100));
    return screen;
  }

  /** The row of the list that shows this address. */
  private static View row(Activity screen, String address) {
    RecyclerView list = screen.findViewById(R.id.vAddresses);
    // Only attached children are searched, so a row that isn't laid out is not found and the
    // helper throws.
    for (int i = 0; i < list.getChildCount(); i++) {
      if (UiSteps.findText(list.getChildAt(i), address) != null) {
        return list.getChildAt(i);
      }
    }
    throw new AssertionError("no row shows " + address);
  }

  private static String rowText(Activity screen, int position) {
    RecyclerView list = screen.findViewById(R.id.vAddresses);
    // position is a child index, not an adapter position. The two match only while the first row
    // sits at the top of the list.
    return ((TextView) list.getChildAt(position).findViewById(R.id.vAddress)).getText().toString();
  }

  private static boolean rowIsDefault(Activity screen, int position) {
    RecyclerView list = screen.findViewById(R.id.vAddresses);
    // The default marker is read from the visibility of vDefault, not from the Address data.
    return list.getChildAt(position).findViewById(R.id.vDefault).getVisibility() == View.VISIBLE;
  }

  @Test
  public void listsTheSavedAddressesWithTheDefaultFirst() throws Exception {
    OtpSignIn.signIn(runner, OtpSignIn.MOBILE);
    Activity screen = open();
    // The default user has two saved addresses, with Gurugram as the default in the first row.
    assertEquals(2, ((RecyclerView) screen.findViewById(R.id.vAddresses)).getAdapter().getItemCount());
    assertEquals(GURUGRAM, rowText(screen, 0));
    assertTrue(rowIsDefault(screen, 0));
    assertEquals(SAKET, rowText(screen, 1));
    assertEquals(false, rowIsDefault(screen, 1));
  }

  @Test
  public void choosingAnAddressMakesItTheDefaultAndReturnsIt() throws Exception {
    OtpSignIn.signIn(runner, OtpSignIn.MOBILE);
    Activity screen = open();
    // Saket is the address that is not the default. Choosing it should finish the screen with a
    // result.
    row(screen, SAKET).performClick();
    AppRunner.waitFor(screen::isFinishing);

    assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    // The result carries the chosen Address as a parcel with id 502. The app also stores its id,
    // its latitude, hub "2" and the saved-address flag.
    Address chosen = shadowOf(screen).getResultIntent().getParcelableExtra(AddressesActivity.SELECTED_ADDRESS);
    assertEquals(502, chosen.getId());
    assertEquals("502", PreferenceHandler.readString(runner.app, "addressId", ""));
    assertEquals("28.5245", PreferenceHandler.readString(runner.app, "lat", ""));
    assertEquals("2", App.getInstance().getHubId());
    assertTrue(App.getInstance().isSavedAddress());

    // After reopening, the order flips: Saket is now first with the marker, and Gurugram loses it.
    Activity again = open();
    assertEquals(SAKET, rowText(again, 0));
    assertTrue(rowIsDefault(again, 0));
    assertEquals(false, rowIsDefault(again, 1));
  }

  @Test
  public void aUserWithoutAddressesSeesTheEmptyState() throws Exception {
    // A newly added user with no saved addresses, so open should end on the empty-state container.
    runner.backend.store.addUser("9123456780", "Ritu Sharma", "ritu@example.com", "Female");
    OtpSignIn.signIn(runner, "9123456780");
    Activity screen = open();
    assertEquals(View.VISIBLE, screen.findViewById(R.id.vContainerNoData).getVisibility());
    assertEquals(0, ((RecyclerView) screen.findViewById(R.id.vAddresses)).getAdapter().getItemCount());
  }
}
