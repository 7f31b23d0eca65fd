/*
 * Drives the invite screen as a signed-in user against the test back end that AppRunner serves.
 * setUp launches the activity and waits until the list holds two rows with the second one bound,
 * so every test can read rows through row() and text(). Row 0 is an order whose gift card is still
 * unscratched and row 1 an invite already used. One test scratches row 0's card through the dialog
 * and the touch path in scratch(), then checks that the list reloads with the new cashback. It
 * also checks that a mobile number is validated before anything reaches the add-paytm-number
 * endpoint; the other tests read row 1, its share chooser and its own number check.
 */
package dorlelor.app.com.yesmadamservices.module.cashkaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.OtpSignIn;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.ShownDialogs;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * CashKaro invite and earn, opened by its deep link (DeepLink, code 3): an invite per order, a
 * scratch card for its cashback, the code to share and the Paytm number the cashback goes to.
 */
@RunWith(RobolectricTestRunner.class)
public class CashKaroActivityTest {
  private AppRunner runner;
  private CashKaroActivity activity;
  private RecyclerView invites;

  @Before
  public void setUp() throws Exception {
    runner = new AppRunner();
    // Sign-in has to happen before launch so the activity starts with a signed-in user.
    OtpSignIn.signIn(runner, OtpSignIn.MOBILE);
    activity = (CashKaroActivity) runner.launch(new Intent(runner.app, CashKaroActivity.class));
    invites = activity.findViewById(R.id.recyclerView);
    // Both conditions are needed: a count of 2 only means the data arrived, while row(1)
    // dereferences the view holder, which stays null until the RecyclerView has laid out that
    // position.
    AppRunner.waitFor(() -> invites.getAdapter().getItemCount() == 2 && invites.findViewHolderForAdapterPosition(1) != null);
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  /**
   * Returns the bound row view at an adapter position; it throws NullPointerException if that
   * position has no view holder, which is why callers first wait for
   * findViewHolderForAdapterPosition.
   */
  private View row(int position) {
    return invites.findViewHolderForAdapterPosition(position).itemView;
  }

  /**
   * Reads the text of a TextView by id inside a row; the cast throws ClassCastException if the id
   * names another kind of view.
   */
  private static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  @Test
  public void aScratchedInviteShowsItsCashbackCodeAndNumberAndSharesTheCode() {
    View used = row(1);
    assertEquals("OrderId is 4990", text(used, R.id.orderId));
    assertEquals("₹50", text(used, R.id.paytmAmount));
    assertEquals("CK4990", text(used, R.id.referCode));
    assertEquals("9876543210", text(used, R.id.paytm_number));
    // Its validity ended long ago: the countdown stands at zero.
    AppRunner.waitFor(() -> text(row(1), R.id.days).equals("0") && text(row(1), R.id.seconds).equals("0"));

    used.findViewById(R.id.shareViaWhatsApp).performClick();
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    // Sharing starts a chooser, and the actual share intent sits inside it under EXTRA_INTENT, so
    // the text is read from that inner intent.
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Use my code ' *CK4990* '"));
  }

  @Test
  public void scratchingAGiftCardRevealsTheCashbackAndSavesThePaytmNumber() {
    assertEquals("OrderId is 5001", text(row(0), R.id.orderId));
    row(0).findViewById(R.id.cash_karo_scratch_gift).performClick();
    // The dialog opens asynchronously, so the test waits until the latest dialog is the scratch
    // card before casting it.
    AppRunner.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CashKaroScratchCardDialog);
    CashKaroScratchCardDialog card = (CashKaroScratchCardDialog) ShadowDialog.getLatestDialog();
    String amount = ((TextView) card.findViewById(R.id.amount)).getText().toString();
    // The card may show any of four amounts, so the test accepts each of them and reuses the one
    // shown to check the row later.
    assertTrue(amount, List.of("25", "50", "75", "100").contains(amount));

    // Scratching the whole surface hides the scratch image; the assertion below relies on
    // scratch() having idled long enough for that change.
    scratch(card.findViewById(R.id.scratchImage));
    assertEquals(View.INVISIBLE, card.findViewById(R.id.scratchImage).getVisibility());
    // The list is read again: the order's invite now holds its cashback and code, and counts down
    // from 3 days.
    AppRunner.waitFor(() -> invites.findViewHolderForAdapterPosition(0) != null
        && row(0).findViewById(R.id.referCode) != null);
    // The row's cashback must match the amount revealed on the card: a card showing 75 gives ₹75
    // here.
    assertEquals("₹" + amount, text(row(0), R.id.paytmAmount));
    assertEquals("CK5001", text(row(0), R.id.referCode));
    // A fresh 3-day validity reads as 2 days and 23 hours as soon as any time has passed, because
    // the countdown shows whole units.
    AppRunner.waitFor(() -> text(row(0), R.id.days).equals("2") && text(row(0), R.id.hours).equals("23"));

    EditText number = card.findViewById(R.id.paytm_number);
    // Five digits fail the check: a toast appears, the card stays open and nothing is posted to
    // add-paytm-number.
    number.setText("12345");
    card.findViewById(R.id.cash_karo_scratch_card_save_and_next).performClick();
    assertEquals("Please enter valid mobile number", ShadowToast.getTextOfLatestToast());
    assertTrue(card.isShowing());
    assertTrue(runner.backend.received("cashkro/add-paytm-number").isEmpty());

    // A ten-digit number is accepted; the saved message and the reloaded row together confirm the
    // round trip.
    number.setText("9123456780");
    card.findViewById(R.id.cash_karo_scratch_card_save_and_next).performClick();
    AppRunner.waitFor(() -> ShownDialogs.messages().contains("Paytm number 9123456780 saved. The cashback will be sent to it"));
    AppRunner.waitFor(() -> invites.findViewHolderForAdapterPosition(0) != null
        && text(row(0), R.id.paytm_number).equals("9123456780"));
    // Once the number is saved, the row shows it as text and hides its input field.
    assertEquals(View.VISIBLE, row(0).findViewById(R.id.paytm_number).getVisibility());
    assertEquals(View.GONE, row(0).findViewById(R.id.paytm_number_input).getVisibility());
  }

  @Test
  public void aWrongPaytmNumberOnAnInviteIsRefusedBeforeItIsSent() {
    View used = row(1);
    // Clicking the shown number opens the row's input; the number typed has ten digits and is
    // still refused on the device.
    used.findViewById(R.id.paytm_number).performClick();
    ((EditText) used.findViewById(R.id.paytm_number_input)).setText("5123456789");
    used.findViewById(R.id.save_paytm_number).performClick();
    assertEquals("Please enter valid mobile number", ShadowToast.getTextOfLatestToast());
    // Idling half a second gives any request time to go out before the test asserts that none was
    // received.
    AppRunner.idle(Duration.ofMillis(500));
    assertTrue(runner.backend.received("cashkro/add-paytm-number").isEmpty());
  }

  /** Rubs the whole card away, row by row, as a finger does. */
  private static void scratch(View card) {
    // All events share one timestamp; only their coordinates change.
    long t = SystemClock.uptimeMillis();
    int w = card.getWidth();
    int h = card.getHeight();
    card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
    // Moves zig-zag in 10-pixel bands, to the right edge on even bands and to the left edge on odd
    // ones. For a card 100 pixels high this visits y = 0, 10, …, 100 with x = w, 0, w, … over
    // eleven moves.
    for (int y = 0; y <= h; y += 10) {
      card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, (y / 10) % 2 == 0 ? w : 0, y, 0));
    }
    card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, w, h, 0));
    // Lets the UI process the gesture and any visibility change it causes before the caller
    // checks.
    AppRunner.idle(Duration.ofMillis(100));
  }
}
