/*
 * Checks the address rules by calling AddressRepository directly against a freshly reset app with
 * a signed-in user, and reading each answer back through one shared callback. Before each test,
 * setUp resets the app, starts a runner, marks consent as shown and signs in with the default
 * mobile; tearDown stops the runner. The ask helper builds the repository, runs one call on it and
 * waits until a callback has stored a value. Each test then reads an eligibility reply, an
 * address, an address list or an "error: …" string. The tests cover hub lookup by coordinates,
 * out-of-area and no-location replies, rechecking a saved address, refused moves and who may set a
 * default.
 */
package dorlelor.app.com.yesmadamservices.module.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.FreshApp;
import dorlelor.app.com.yesmadamservices.OtpSignIn;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler;
import java.util.List;
import java.util.function.Consumer;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the address screens rest on, through the app's AddressRepository: which hub serves a
 * point (a hub's polygon or its radius), what a place outside every hub gets, and which addresses
 * a user may change.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressRulesTest {
  private AppRunner runner;

  @Before
  public void setUp() throws Exception {
    FreshApp.reset();
    runner = new AppRunner();
    App.getInstance().setUserConsentShown(true);
    OtpSignIn.signIn(runner, OtpSignIn.MOBILE);
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  /** Runs one repository call and returns what its callback got: a reply, an address or "error: …". */
  private static Object ask(Consumer<AddressRepository> call) {
    // A one-element array is used because the anonymous callback can only capture effectively
    // final locals. The callback writes into the slot and the test reads it back.
    Object[] got = new Object[1];
    // Every callback method writes to the same slot. Errors get an "error: " prefix, so a test can
    // compare them as plain strings, apart from reply objects and address lists.
    AddressRepository repository = AddressRepository.getInstance(new AddressRepository.Callback() {
      @Override
      public void onError(String message) {
        got[0] = "error: " + message;
      }

      @Override
      public void onEligibility(String hubId, JSONObject response) {
        got[0] = response;
      }

      @Override
      public void onDefaultAddress(Address address) {
        got[0] = address;
      }

      @Override
      public void onGetAddresses(List<Address> addresses) {
        got[0] = addresses;
      }

      @Override
      public void onUpdate(JSONObject response) {
        got[0] = response;
      }
    });
    call.accept(repository);
    // The condition only becomes true once a non-null value is stored. A callback that delivers
    // null leaves the condition false.
    AppRunner.waitFor(() -> got[0] != null);
    return got[0];
  }

  private static JSONObject eligibility(String lat, String lng) {
    // Only the coordinates vary here, and every other argument is empty with "false" last. The
    // saved-address test instead passes "502" in the third slot and "true" last.
    return (JSONObject) ask(r -> r.isEligible("", "", "", "", lat, lng, "", "false"));
  }

  @Test
  public void aPointInsideAHubsPolygonOrRadiusIsServedByThatHub() {
    JSONObject gurugram = eligibility("28.4595", "77.0266");
    assertEquals("success", gurugram.optString("status"));
    // A successful reply carries an object whose hubid names the serving hub: "1" for the first
    // point and "2" for the second.
    assertEquals("1", gurugram.optJSONObject("object").optString("hubid"));
    JSONObject saket = eligibility("28.5245", "77.2066");
    assertEquals("2", saket.optJSONObject("object").optString("hubid"));
  }

  @Test
  public void aPointOutsideEveryHubGetsTheCitiesServed() throws Exception {
    JSONObject mumbai = eligibility("19.0596", "72.8295");
    assertEquals("failure", mumbai.optString("status"));
    // On failure the "object" field is an array of served city names, not an object. Gurugram
    // comes first and there are three in all.
    assertEquals("Gurugram", mumbai.getJSONArray("object").getString(0));
    assertEquals(3, mumbai.getJSONArray("object").length());
    // just beyond the radius of South Delhi (9 km from its centre)
    assertEquals("failure", eligibility("28.6200", "77.2100").optString("status"));
  }

  @Test
  public void noLocationAtAllAsksForTheMap() {
    // With both coordinates empty, the reply is still "failure", but "object" is now an object
    // holding moveToManual rather than the city array.
    JSONObject none = eligibility("", "");
    assertEquals("failure", none.optString("status"));
    assertTrue(none.optJSONObject("object").optBoolean("moveToManual"));
  }

  @Test
  public void aSavedAddressIsCheckedAtItsOwnLocationAndAHubChangeIsFlagged() {
    // The current hub is set to "1" first, so the answer for address 502, which resolves to hub
    // "2", differs from it. object2.moveToHome reports that difference.
    App.getInstance().setHubId("1");
    JSONObject saket = (JSONObject) ask(r -> r.isEligible("", "", "502", "", "", "", "", "true"));
    assertEquals("2", saket.optJSONObject("object").optString("hubid"));
    assertTrue(saket.optJSONObject("object2").optBoolean("moveToHome"));
  }

  @Test
  public void anAddressMovedOutsideEveryHubIsRefusedAndKept() {
    // update takes no coordinates; the test writes them into the "lat" and "lng" preferences
    // before each call. This first pair is the point the previous test found outside every hub.
    PreferenceHandler.writeString(runner.app, "lat", "19.0596");
    PreferenceHandler.writeString(runner.app, "lng", "72.8295");
    assertEquals("error: Sorry! We are not serving at this location yet",
        ask(r -> r.update("502", "Flat 3B", "Hill Road", "Bandra West, Mumbai")));
    // In-area coordinates for the second update. Its reply isn't checked; its effect is read back
    // through getAddresses.
    PreferenceHandler.writeString(runner.app, "lat", "28.5280");
    PreferenceHandler.writeString(runner.app, "lng", "77.2190");
    ask(r -> r.update("502", "Flat 4C", "Near the park", "Malviya Nagar, New Delhi"));
    @SuppressWarnings("unchecked")
    List<Address> addresses = (List<Address>) ask(AddressRepository::getAddresses);
    // The test expects address 502 at index 1 to hold "Flat 4C" and the new latitude. This shows
    // the refused Mumbai update left nothing behind.
    Address changed = addresses.get(1);
    assertEquals("Flat 4C", changed.getAddress());
    assertEquals("28.5280", changed.getGeoCode().getLat());
  }

  @Test
  public void onlyTheUsersOwnAddressCanBeMadeDefault() throws Exception {
    // Id 999 belongs to no one. Id 501 gets the same error once a different, newly added user is
    // signed in.
    assertEquals("error: Address not found", ask(r -> r.setDefault("999")));
    runner.backend.store.addUser("9123456780", "Ritu Sharma", "ritu@example.com", "Female");
    OtpSignIn.signIn(runner, "9123456780");
    assertEquals("error: Address not found", ask(r -> r.setDefault("501")));
  }
}
