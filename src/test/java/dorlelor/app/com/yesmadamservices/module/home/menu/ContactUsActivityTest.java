/*
 * Opens the contact screen directly and checks its two ways to reach support. Call us starts no
 * dial screen under Robolectric and shows the support number in the app's dialog instead. WhatsApp
 * starts a view intent aimed at the WhatsApp package, with the same number, without its plus sign,
 * as the phone query parameter.
 */
package dorlelor.app.com.yesmadamservices.module.home.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.FreshApp;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.UiSteps;
import dorlelor.app.com.yesmadamservices.core.App;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Contact us: a call, or the number when nothing can dial, and a WhatsApp chat. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {
  private AppRunner runner;

  @Before
  public void setUp() throws Exception {
    FreshApp.reset();
    runner = new AppRunner();
    // Set before launch, so the screen opens with the consent flag already on.
    App.getInstance().setUserConsentShown(true);
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  @Test
  public void withoutADialerTheNumberIsShown() {
    Activity contact = runner.launch(new Intent(runner.app, ContactUsActivity.class));
    contact.findViewById(R.id.vCallUs).performClick();
    // Nothing in the test environment can handle the call, so the screen falls back to this
    // message.
    assertEquals("Please call us on +910000000000", UiSteps.awaitAppDialogMessage());
  }

  @Test
  public void whatsAppOpensAChatWithTheNumber() {
    Activity contact = runner.launch(new Intent(runner.app, ContactUsActivity.class));
    contact.findViewById(R.id.vConnectWhatsApp).performClick();
    // Read straight after the click, since this intent is started at once.
    Intent chat = shadowOf(contact).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, chat.getAction());
    assertEquals("com.whatsapp", chat.getPackage());
    // The number is sent as digits only, with the plus of the dialog's text dropped.
    assertEquals("910000000000", chat.getData().getQueryParameter("phone"));
  }
}
