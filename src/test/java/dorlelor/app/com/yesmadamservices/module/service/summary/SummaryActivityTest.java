/*
 * Robolectric tests of the booking summary, which is reached by checking out a spa massage cart
 * from the services screen. The helpers sign in, add two massages, tap checkout and assert that
 * the summary opened. The tests then read the summary's list, totals and intent, change
 * quantities, follow the Prime banner and use the add-professional sheet. The sheet helpers type a
 * code, tap verify and wait for the professional's card. Each test resets the service state into
 * ServiceSteps.HUB, and tearDown stops the runner through ServiceSteps.
 */
package dorlelor.app.com.yesmadamservices.module.service.summary;

import static dorlelor.app.com.yesmadamservices.module.service.ServiceSteps.row;
import static dorlelor.app.com.yesmadamservices.module.service.ServiceSteps.tap;
import static dorlelor.app.com.yesmadamservices.module.service.ServiceSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.OtpSignIn;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.module.service.Cart;
import dorlelor.app.com.yesmadamservices.module.service.ServiceSteps;
import dorlelor.app.com.yesmadamservices.module.service.services.ServicesActivity;
import dorlelor.app.com.yesmadamservices.module.service.slots.SlotsActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The booking summary after the services screen's checkout: the cart, its totals, changes to it, and on to the slots. */
@RunWith(RobolectricTestRunner.class)
public class SummaryActivityTest {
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

  /** A signed-in user's spa cart, checked out from the services screen (the spa has no home-care offer). */
  private Activity summaryOfSpaCart() throws Exception {
    OtpSignIn.signIn(runner, OtpSignIn.MOBILE);
    return checkoutSpaCart();
  }

  /**
   * The Prime test calls this on its own after signing in and starting the app. Checkout leaves
   * the services screen, and the next activity must be the summary.
   */
  private Activity checkoutSpaCart() {
    ServicesActivity services = ServiceSteps.openServices(runner, "Spa for Women", "Massage");
    ServiceSteps.add(services, "Swedish massage (60 min)");
    ServiceSteps.add(services, "Deep tissue massage (90 min)");
    tap(services.findViewById(R.id.vCheckout));
    Activity summary = ServiceSteps.awaitNext(runner, services);
    assertEquals(SummaryActivity.class, summary.getClass());
    return summary;
  }

  @Test
  public void theSummaryShowsTheCartAndItsTotalsThenGoesOnToTheSlots() throws Exception {
    Activity summary = summaryOfSpaCart();
    RecyclerView list = summary.findViewById(R.id.vServices);
    // ₹900 for 60 minutes plus ₹1350 for 90 gives ₹2250 and 150 minutes, shown as 2 hrs 30 mins.
    assertEquals(2, list.getAdapter().getItemCount());
    assertEquals("₹900", text(row(list, "Swedish massage (60 min)"), R.id.vPrice));
    assertEquals("₹1350", text(row(list, "Deep tissue massage (90 min)"), R.id.vPrice));
    assertEquals("₹2250", text(summary, R.id.vAmountPayableCheckout));
    assertEquals("2 hrs 30 mins", text(summary, R.id.vTotalTime));
    // The intent carries the spa's main category id 2.
    assertEquals("2", summary.getIntent().getStringExtra("MAIN_CATEGORY_ID"));

    // A professional is offered (userapi/serviceType), which lets the booking go on.
    RecyclerView professionals = summary.findViewById(R.id.vBeauticians);
    // Both the loaded professionals and the enabled checkout are waited for before checkout is
    // tapped below.
    AppRunner.waitFor(() -> professionals.getAdapter().getItemCount() > 0 && summary.findViewById(R.id.vCheckout).isEnabled());
    // The spa's services under other headings than the cart's are recommended.
    assertEquals(View.VISIBLE, summary.findViewById(R.id.vRecommendedServicesContainer).getVisibility());
    assertEquals(1, ((RecyclerView) summary.findViewById(R.id.vRecommendedServices)).getAdapter().getItemCount());
    assertNotNull(dorlelor.app.com.yesmadamservices.UiSteps.findText(summary.findViewById(R.id.vRecommendedServices), "Full body polishing"));
    tap(summary.findViewById(R.id.vCheckout));
    // The slots screen receives CATID 6, the category the cart is stored under, which differs from
    // main category 2.
    android.content.Intent slots = org.robolectric.Shadows.shadowOf(summary).getNextStartedActivity();
    assertEquals(SlotsActivity.class.getName(), slots.getComponent().getClassName());
    assertEquals("6", slots.getStringExtra("CATID"));
  }

  @Test
  public void changingTheCartOnTheSummaryChangesItsTotals() throws Exception {
    Activity summary = summaryOfSpaCart();
    RecyclerView list = summary.findViewById(R.id.vServices);

    // The increase control sits in a nested quantity view inside the row.
    tap(row(list, "Swedish massage (60 min)").findViewById(R.id.increase_decrease_service).findViewById(R.id.increase));
    assertEquals("2", text(row(list, "Swedish massage (60 min)").findViewById(R.id.increase_decrease_service), R.id.quantity));
    // One more 60-minute massage: 2250 + 900 = 3150, and 150 + 60 = 210 minutes, shown as 3 hrs 30
    // mins. The stored cart's entry for 6101 rises to 2.
    assertEquals("₹3150", text(summary, R.id.vAmountPayableCheckout));
    assertEquals("3 hrs 30 mins", text(summary, R.id.vTotalTime));
    assertEquals(Integer.valueOf(2), ServiceSteps.storedCart().get("6101"));

    tap(row(list, "Deep tissue massage (90 min)").findViewById(R.id.vRemove));
    assertEquals(1, list.getAdapter().getItemCount());
    // Without the deep tissue massage, 2 × 900 = 1800.
    assertEquals("₹1800", text(summary, R.id.vAmountPayableCheckout));

    // Emptying the cart closes the summary.
    tap(row(list, "Swedish massage (60 min)").findViewById(R.id.vRemove));
    assertTrue(summary.isFinishing());
    // Category 6's cart is empty after the last removal.
    assertTrue(Cart.getServices("6").isEmpty());
  }

  @Test
  public void theJoinPrimeBannerOfANonMemberOpensThePlans() throws Exception {
    OtpSignIn.signIn(runner, OtpSignIn.MOBILE);
    // The home screen learns that Prime is offered (userapi/home/extra) before the user books.
    runner.start();
    AppRunner.waitFor(() -> dorlelor.app.com.yesmadamservices.core.App.getInstance().isPrimeEnabled());
    Activity summary = checkoutSpaCart();
    View banner = summary.findViewById(R.id.vJoinPrime);
    // The banner shows for a signed-in user who is not a member.
    assertEquals(View.VISIBLE, banner.getVisibility());
    tap(banner);
    android.content.Intent plans = org.robolectric.Shadows.shadowOf(summary).getNextStartedActivity();
    assertEquals(dorlelor.app.com.yesmadamservices.module.prime.PrimePlansActivity.class.getName(), plans.getComponent().getClassName());
  }

  @Test
  public void aProfessionalIsAddedByHerCodeAndTheProfessionalsAskedForAgain() throws Exception {
    Activity summary = summaryOfSpaCart();
    AppRunner.waitFor(() -> summary.findViewById(R.id.vCheckout).isEnabled());
    // Counts the serviceType requests so far, because adding a professional must cause exactly one
    // more.
    int asked = runner.backend.received("userapi/serviceType").size();

    AddProfessionalSheet sheet = openAddProfessional(summary);
    // Verifying the code fills the card with her name and a Verified status.
    verify(sheet, "SPPRIYA301");
    assertEquals("Priya Sharma", sheetText(sheet, R.id.vName));
    assertEquals("Verified", sheetText(sheet, R.id.vVerify));
    tap(sheet.findViewById(R.id.vAdd));
    AppRunner.waitFor(() -> !sheet.isShowing());
    AppRunner.waitFor(() -> runner.backend.received("userapi/serviceType").size() == asked + 1);
    // The back end's record for this user now lists her code in favoriteSps.
    assertTrue(runner.backend.store.user(OtpSignIn.MOBILE).getAsJsonArray("favoriteSps").contains(new com.google.gson.JsonPrimitive("SPPRIYA301")));
    // With her after the two service types, the summary offers to refer a professional.
    AppRunner.waitFor(() -> summary.findViewById(R.id.vReferSp).getVisibility() == View.VISIBLE);
  }

  @Test
  public void aCodeThatIsShortUnknownOrOfAnotherHubIsNotAdded() throws Exception {
    Activity summary = summaryOfSpaCart();
    AddProfessionalSheet sheet = openAddProfessional(summary);

    ((EditText) sheet.findViewById(R.id.vInputCode)).setText("12345");
    // A five-character code is refused on the screen, and no favorite-sp request is sent.
    tap(sheet.findViewById(R.id.vVerify));
    assertEquals("Invalid code - Kindly enter correct code", sheetText(sheet, R.id.vError));
    assertEquals(0, runner.backend.received("favorite-sp").size());

    ((EditText) sheet.findViewById(R.id.vInputCode)).setText("SPNOBODY1");
    tap(sheet.findViewById(R.id.vVerify));
    AppRunner.waitFor(() -> sheet.findViewById(R.id.vError).getVisibility() == View.VISIBLE);
    // An unknown code shows an error and leaves the professional's card hidden; this case waits on
    // the error view because the card never appears.
    assertEquals("No professional has this code", sheetText(sheet, R.id.vError));
    assertEquals(View.GONE, sheet.findViewById(R.id.vProfessionalContainer).getVisibility());

    // Neha Gupta serves South Delhi (hub 2), not this hub.
    verify(sheet, "SPNEHA302");
    // Her card does appear, but its status speaks against the location and the add button stays
    // disabled.
    assertEquals("This professional doesn't serve your location", sheetText(sheet, R.id.vStatus));
    assertTrue(!sheet.findViewById(R.id.vAdd).isEnabled());
  }

  /**
   * Reads a dialog's text view by id; it throws if the view is absent or is not a TextView.
   */
  private static String sheetText(android.app.Dialog sheet, int id) {
    return ((android.widget.TextView) sheet.findViewById(id)).getText().toString();
  }

  /**
   * Taps the add-professional container and takes the newest dialog as the sheet. The cast fails
   * if a different dialog opened last, and the test fails if the sheet is not showing.
   */
  private static AddProfessionalSheet openAddProfessional(Activity summary) {
    tap(summary.findViewById(R.id.vAddProfessionalContainer));
    AddProfessionalSheet sheet = (AddProfessionalSheet) ShadowDialog.getLatestDialog();
    assertTrue(sheet.isShowing());
    return sheet;
  }

  /**
   * Types a code, taps verify and waits until the professional's card shows. It serves only codes
   * that produce a card, whatever the card's status.
   */
  private static void verify(AddProfessionalSheet sheet, String code) {
    ((EditText) sheet.findViewById(R.id.vInputCode)).setText(code);
    tap(sheet.findViewById(R.id.vVerify));
    AppRunner.waitFor(() -> sheet.findViewById(R.id.vProfessionalContainer).getVisibility() == View.VISIBLE);
  }
}
