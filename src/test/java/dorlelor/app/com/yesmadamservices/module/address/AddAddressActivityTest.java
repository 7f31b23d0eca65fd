/*
 * Runs the address picker against the test backend, with DeviceGeocoder shadowing geocoding; setUp
 * resets the app and signs in with an OTP first. searchAndPick types a query, waits for the
 * result, taps it, and waits for the place label and its reverse lookup. Outcomes are then read
 * straight from the backend's address list using the signed-in token. Three tests open the picker
 * from the address list and check the add request with the saved record or a toast. The last opens
 * it in service-area mode and checks both the location kept in preferences and the hub the
 * repository resolves for it.
 */
package dorlelor.app.com.yesmadamservices.module.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.FreshApp;
import dorlelor.app.com.yesmadamservices.OtpSignIn;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.UiSteps;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.module.address.myaddress.AddressesActivity;
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler;
import java.time.Duration;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The map picker: a place found by the search is saved as a new address (made the default), a
 * place outside every hub is refused as the server says, and a place chosen only for the service
 * area is kept on the device and checked for its hub. The map itself can't draw here (no Google
 * Play services), so places come from the search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGeocoder.class)
public class AddAddressActivityTest {
  private AppRunner runner;

  @Before
  public void setUp() throws Exception {
    // Reset before the runner is built, so the sign-in below starts from an empty app.
    FreshApp.reset();
    runner = new AppRunner();
    App.getInstance().setUserConsentShown(true);
    OtpSignIn.signIn(runner, OtpSignIn.MOBILE);
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  /** Opens the picker the way the address list does, from its Add link. */
  private Activity openFromAddresses() {
    Activity addresses = runner.launch(new Intent(runner.app, AddressesActivity.class));
    addresses.findViewById(R.id.vAdd).performClick();
    // runner.next returns the activity the address list started from its Add link.
    Activity picker = runner.next(addresses);
    assertEquals(AddAddressActivity.class, picker.getClass());
    return picker;
  }

  /** Types into the search box and picks the place listed. */
  static void searchAndPick(Activity picker, String query, String place) {
    ((EditText) picker.findViewById(R.id.vSearch)).setText(query);
    // Gives the search time to run after the text changes, before its results are looked for.
    AppRunner.idle(Duration.ofMillis(600));
    ListView results = picker.findViewById(R.id.vSearchResults);
    AppRunner.waitFor(() -> results.getVisibility() == View.VISIBLE && UiSteps.findText(results, place) != null);
    // Cleared just before the tap so that pointLookupsEnded waits only for the lookup this pick
    // starts.
    DeviceGeocoder.POINT_LOOKUPS.clear();
    UiSteps.findText(results, place).performClick();
    TextView location = picker.findViewById(R.id.vLocation);
    AppRunner.waitFor(() -> place.contentEquals(location.getText()));
    // The city, state and pincode come from the point's reverse geocode, on its own thread.
    AppRunner.waitFor(DeviceGeocoder::pointLookupsEnded);
    // A further idle so work queued after the lookup, such as filling the city, state and pincode,
    // finishes before the caller continues.
    AppRunner.idle(Duration.ofMillis(400));
  }

  private JsonArray savedAddresses() throws Exception {
    // Reads the account's saved addresses straight from the backend over HTTP, not through the
    // app. It sends the current auth token as a bearer header and returns the object array of the
    // reply.
    java.net.HttpURLConnection c = (java.net.HttpURLConnection)
        new java.net.URL(runner.backend.baseUrl() + "userapi/address/all").openConnection();
    c.setRequestProperty("Authorization", "Bearer " + App.getInstance().getAuthToken());
    return JsonParser.parseString(new String(c.getInputStream().readAllBytes())).getAsJsonObject().getAsJsonArray("object");
  }

  @Test
  public void savesASearchedPlaceAsTheNewDefaultAddress() throws Exception {
    Activity picker = openFromAddresses();
    searchAndPick(picker, "Sector 18", DeviceGeocoder.NOIDA);
    ((EditText) picker.findViewById(R.id.vHouseNo)).setText("B-12");
    ((EditText) picker.findViewById(R.id.vLandmark)).setText("Near the metro");
    picker.findViewById(R.id.vContinue).performClick();

    AppRunner.waitFor(picker::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    // Keeps the record whose house number is B-12. savedAddresses is fetched again on each pass,
    // and if nothing matches, added stays null and the next assert throws.
    JsonObject added = null;
    for (int i = 0; i < savedAddresses().size(); i++) {
      JsonObject a = savedAddresses().get(i).getAsJsonObject();
      if (a.get("address").getAsString().equals("B-12")) {
        added = a;
      }
    }
    // The form's landmark field is saved as address1, and landmark holds the picked place's label.
    assertEquals("Near the metro", added.get("address1").getAsString());
    assertEquals(DeviceGeocoder.NOIDA, added.get("landmark").getAsString());
    assertEquals("Noida", added.get("city").getAsString());
    assertEquals(3, added.get("hub_id").getAsInt());
    assertTrue("the new address is the default", added.get("isDefault").getAsBoolean());
    assertTrue(App.getInstance().isSavedAddress());
  }

  @Test
  public void refusesAPlaceOutsideEveryHub() throws Exception {
    Activity picker = openFromAddresses();
    searchAndPick(picker, "Bandra", DeviceGeocoder.MUMBAI);
    ((EditText) picker.findViewById(R.id.vHouseNo)).setText("21");
    ((EditText) picker.findViewById(R.id.vLandmark)).setText("Hill Road");
    picker.findViewById(R.id.vContinue).performClick();

    // Waits for both the add request and the toast, because the refusal follows the server's reply
    // to that request.
    AppRunner.waitFor(() -> runner.backend.received("userapi/address/add").size() == 1 && ShadowToast.getLatestToast() != null);
    assertEquals("Sorry! We are not serving at this location yet", ShadowToast.getTextOfLatestToast());
    assertFalse(picker.isFinishing());
    // The list still has two addresses: the refused place was not added.
    assertEquals(2, savedAddresses().size());
  }

  @Test
  public void aStoredAddressNeedsHouseNumberAndLandmark() throws Exception {
    Activity picker = openFromAddresses();
    searchAndPick(picker, "Sector 18", DeviceGeocoder.NOIDA);
    picker.findViewById(R.id.vContinue).performClick();
    // Without a house number and landmark, the check happens on the device: a toast, and no add
    // request is sent.
    AppRunner.idle(Duration.ofMillis(100));
    assertEquals("Please enter the house number and a landmark", ShadowToast.getTextOfLatestToast());
    assertTrue(runner.backend.received("userapi/address/add").isEmpty());
  }

  /** As the home screen opens it to choose where to look for services. */
  @Test
  public void aPlaceChosenForTheServiceAreaIsKeptOnTheDeviceAndHasItsHub() throws Exception {
    Intent intent = new Intent(runner.app, AddAddressActivity.class);
    // The extra and the action together put the picker in service-area mode, where the button
    // reads Confirm location and no house number is needed.
    intent.putExtra("IS_SEARCH_SERVICE_ON_ADDRESS", true);
    intent.setAction("ACTION_SELECT_ADDRESS_FROM_MAP");
    Activity picker = runner.launch(intent);
    assertEquals("Confirm location", ((TextView) picker.findViewById(R.id.vContinue)).getText().toString());
    searchAndPick(picker, "Sector 18", DeviceGeocoder.NOIDA);
    picker.findViewById(R.id.vContinue).performClick();
    AppRunner.waitFor(picker::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    // Nothing is sent to the add endpoint. The place is written to preferences, where lat holds
    // the point's latitude rounded in the stored string.
    assertTrue(runner.backend.received("userapi/address/add").isEmpty());
    assertEquals("28.57", PreferenceHandler.readString(runner.app, "lat", ""));

    // A one-element array lets the callback hand its result back to the test.
    String[] hub = new String[1];
    // Checks eligibility for the stored address and coordinates, with empty strings for fields not
    // used here. Either callback fills hub[0], so the wait also ends on an error, and the final
    // assert then fails showing the error message.
    AddressRepository.getInstance(new AddressRepository.Callback() {
      @Override
      public void onError(String message) {
        hub[0] = "error: " + message;
      }

      @Override
      public void onEligibility(String hubId, JSONObject response) {
        hub[0] = hubId;
      }
    }).isEligible(PreferenceHandler.readString(runner.app, "address", ""), "", "", "",
        PreferenceHandler.readString(runner.app, "lat", ""), PreferenceHandler.readString(runner.app, "lng", ""), "", "true");
    AppRunner.waitFor(() -> hub[0] != null);
    assertEquals("3", hub[0]);
  }
}
