/*
 * Drives the consultation flow from the Skin Clinic and Online Consultation tabs of Salon at Home.
 * Signed out, a tap on a sub-category shows the login sheet and starts nothing. Once signed in,
 * the sub-category opens ConsultationActivity with the consultation flag and a visible banner that
 * leads to the form. The form comes prefilled with a concern and a name, and the concern can be
 * changed from a sheet. With consent checked, checkout starts the slots screen with the category,
 * concern, gender and flag, and leaves one consultation service in the cart. A consultation-only
 * category forwards straight to the form, and the form refuses a checkout without consent and one
 * with a short name.
 */
package dorlelor.app.com.yesmadamservices.module.service.consultation;

import static dorlelor.app.com.yesmadamservices.module.service.ServiceSteps.tap;
import static dorlelor.app.com.yesmadamservices.module.service.ServiceSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.OtpSignIn;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.UiSteps;
import dorlelor.app.com.yesmadamservices.module.service.Cart;
import dorlelor.app.com.yesmadamservices.module.service.ServiceSteps;
import dorlelor.app.com.yesmadamservices.module.service.slots.SlotsActivity;
import dorlelor.app.com.yesmadamservices.module.user.LoginSheet;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A consultation category: its sub-categories need a signed-in user, lead to the services screen
 * with the consultation banner (or straight to the form), and the form books the consultation
 * service on to the slots.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsultationTest {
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

  /** The Skin Clinic tab (a consultation category) of Salon at Home. */
  private Activity skinClinic() {
    Activity categories = ServiceSteps.openMainCategory(runner, ServiceSteps.SALON_AT_HOME, "Salon at Home");
    ServiceSteps.tapCategory(categories, "Skin Clinic", "Acne care");
    return categories;
  }

  /**
   * Taps a sub-category and fails the test unless the screen it opens is ConsultationActivity. It
   * returns that services screen; the form itself is reached later, from the banner.
   */
  private Activity form(Activity categories, String subCategory) {
    Activity services = ServiceSteps.tapSubCategory(runner, categories, subCategory);
    assertEquals(ConsultationActivity.class, services.getClass());
    return services;
  }

  @Test
  public void theConsultationFormBooksTheConsultationOnToTheSlots() throws Exception {
    Activity categories = skinClinic();
    ServiceSteps.tapTile(categories, "Acne care");
    // Signed out, the tap shows a LoginSheet dialog instead of starting a screen, as the null
    // check on the next started activity confirms.
    assertTrue(ShadowDialog.getLatestDialog() instanceof LoginSheet);
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    assertNull(shadowOf(categories).getNextStartedActivity());

    // After signing in, tapping the same sub-category through form() now opens the consultation
    // screen.
    OtpSignIn.signIn(runner, OtpSignIn.MOBILE);
    Activity services = form(categories, "Acne care");
    assertTrue(services.getIntent().getBooleanExtra(ConsultationActivity.IS_CONSULTATION, false));
    ServiceSteps.awaitServices((ConsultationActivity) services);
    View banner = services.findViewById(R.id.consultation);
    assertEquals(View.VISIBLE, banner.getVisibility());

    tap(banner);
    Activity form = runner.next(services);
    assertEquals(ConsultationFormActivity.class, form.getClass());
    // Waits until the concern field has been filled before reading the prefilled values.
    AppRunner.waitFor(() -> text(form, R.id.vConcern).length() > 0);
    assertEquals("Acne and pimples", text(form, R.id.vConcern));
    assertEquals("Asha Verma", text(form, R.id.vName));

    tap(form.findViewById(R.id.vConcernSelection));
    // The concerns sheet is taken as the latest dialog, right after the tap that opens it.
    ConcernsSheet concerns = (ConcernsSheet) ShadowDialog.getLatestDialog();
    tap(ServiceSteps.row(concerns.findViewById(R.id.vConcerns), "Pigmentation"));
    assertEquals("Pigmentation", text(form, R.id.vConcern));
    ((CheckBox) form.findViewById(R.id.vCheckoutCondition)).setChecked(true);
    tap(form.findViewById(R.id.vCheckout));

    // The started intent is awaited because the slots screen starts some time after the checkout
    // tap.
    Intent slots = awaitStarted(form);
    assertEquals(SlotsActivity.class.getName(), slots.getComponent().getClassName());
    assertEquals("9", slots.getStringExtra("catId"));
    assertEquals("Pigmentation", slots.getStringExtra(ConsultationFormActivity.KEY_CONCERN));
    assertEquals("Female", slots.getStringExtra(ConsultationFormActivity.KEY_GENDER));
    assertTrue(slots.getBooleanExtra(ConsultationActivity.IS_CONSULTATION, false));
    // The cart holds the category's consultation service alone.
    assertEquals(1, Cart.getServices("9").size());
    assertNotNull(Cart.getServices("9").get("9190"));
  }

  @Test
  public void aConsultationOnlyCategoryGoesStraightToTheForm() throws Exception {
    OtpSignIn.signIn(runner, OtpSignIn.MOBILE);
    Activity categories = ServiceSteps.openMainCategory(runner, ServiceSteps.SALON_AT_HOME, "Salon at Home");
    ServiceSteps.tapCategory(categories, "Online Consultation", "Hair fall consultation");
    Activity services = form(categories, "Hair fall consultation");
    // This screen finishes itself and forwards to the form with subCatId "101", so no banner tap
    // is needed.
    assertTrue(services.isFinishing());
    Intent next = shadowOf(services).getNextStartedActivity();
    assertEquals(ConsultationFormActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("101", next.getStringExtra("subCatId"));
  }

  @Test
  public void theFormNeedsANameAndConsent() throws Exception {
    OtpSignIn.signIn(runner, OtpSignIn.MOBILE);
    Activity categories = skinClinic();
    Activity services = form(categories, "Acne care");
    ServiceSteps.awaitServices((ConsultationActivity) services);
    tap(services.findViewById(R.id.consultation));
    Activity form = runner.next(services);
    AppRunner.waitFor(() -> text(form, R.id.vConcern).length() > 0);

    // With consent still unchecked, checkout shows the consent message.
    tap(form.findViewById(R.id.vCheckout));
    assertEquals("Please check for consent!", UiSteps.awaitAppDialogMessage());
    UiSteps.press(R.id.vOk);
    ((CheckBox) form.findViewById(R.id.vCheckoutCondition)).setChecked(true);
    ((EditText) form.findViewById(R.id.vName)).setText("As");
    tap(form.findViewById(R.id.vCheckout));
    assertEquals("Invalid Name!", UiSteps.awaitAppDialogMessage());
    // Neither refused checkout sent a products request with consult "true".
    assertEquals(0, runner.backend.received("userapi/products").stream().filter(r -> "true".equals(r.param("consult"))).count());
  }

  private static Intent awaitStarted(Activity from) {
    // The peek only checks for an intent without taking it; the get that follows takes it, so each
    // started intent is returned once.
    AppRunner.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
    return shadowOf(from).getNextStartedActivity();
  }
}
