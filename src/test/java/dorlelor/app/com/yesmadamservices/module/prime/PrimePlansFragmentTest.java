/*
 * Runs a Prime purchase from the home screen's bottom navigation, with PaidPaytm shadowing the
 * instrumented com.paytm.pgsdk package so that payment goes through. After the 6 Months plan is
 * tapped and paid, the test checks the success dialog and the avail request's parameters. It then
 * checks that closing the dialog opens the history, with the new plan active above the earlier
 * expired one. shown and find locate the visible fragment of a given type in the activity's
 * support fragment manager, waiting until one appears.
 */
package dorlelor.app.com.yesmadamservices.module.prime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.OtpSignIn;
import dorlelor.app.com.yesmadamservices.PaidPaytm;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.Waits;
import dorlelor.app.com.yesmadamservices.core.App;
import backend.Backend;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Prime tab of the home screen, with a payment that goes through (the tests' paid Paytm): the plan
 * is availed, the success dialog shows it, and the history then lists it as active.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PaidPaytm.class, instrumentedPackages = "com.paytm.pgsdk")
public class PrimePlansFragmentTest {
  private AppRunner runner;

  @Before
  public void setUp() throws Exception {
    runner = new AppRunner();
    // Set before runner.start() so the home screen starts with consent already recorded as shown.
    App.getInstance().setUserConsentShown(true);
    OtpSignIn.signIn(runner, OtpSignIn.MOBILE);
    App.getInstance().setHubId("1");
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  @Test
  public void paidPlanIsAvailedAndShownActiveInTheHistory() {
    Activity home = runner.start();
    BottomNavigationView navigation = home.findViewById(R.id.vBottomNavigation);
    // The Prime item is selected only once it has become visible in the menu.
    AppRunner.waitFor(() -> navigation.getMenu().findItem(R.id.prime).isVisible());
    navigation.setSelectedItemId(R.id.prime);
    PrimePlansFragment prime = shown((FragmentActivity) home, PrimePlansFragment.class);
    AppRunner.waitFor(() -> prime.binding.getRoot().getVisibility() == View.VISIBLE);
    RecyclerView plans = prime.binding.getRoot().findViewById(R.id.vPlans);
    assertEquals(3, plans.getAdapter().getItemCount());
    // Position 1 is the 6 Months plan at ₹499 with id 2, as the dialog and the avail request below
    // confirm.
    plans.findViewHolderForAdapterPosition(1).itemView.performClick();

    prime.binding.vPayNow.performClick();
    Waits.until(() -> ShadowDialog.getLatestDialog() instanceof PrimeSuccessDialog);
    PrimeSuccessDialog success = (PrimeSuccessDialog) ShadowDialog.getLatestDialog();
    assertEquals("6 Months", success.getBinding().timePeriod.getText().toString());
    assertEquals("₹499", success.getBinding().price.getText().toString());
    Backend.Request avail = runner.backend.received("subscription/ym-prime/avail").get(0);
    // subscriptionId is the id of the tapped plan, 2.
    assertEquals("2", avail.param("subscriptionId"));
    // payment_source_id must equal the ORDER_ID sent for checksum validation, tying the avail to
    // that payment.
    assertEquals(runner.backend.received("userapi/checksum/validate").get(0).body
        .getAsJsonObject("paramMap").get("ORDER_ID").getAsString(), avail.param("payment_source_id"));

    success.getBinding().close.performClick();
    // The short idle lets the close click's navigation run before runner.next reads what home
    // started.
    AppRunner.idle(java.time.Duration.ofMillis(100));
    Activity history = runner.next(home);
    assertEquals(PrimeHistoryActivity.class, history.getClass());
    RecyclerView active = history.findViewById(R.id.active_plans);
    // Two rows: the plan just bought and the expired one the backend already held.
    AppRunner.waitFor(() -> active.getAdapter().getItemCount() == 2);
    // The new, active plan comes first; the expired one is at position 1.
    View bought = active.findViewHolderForAdapterPosition(0).itemView;
    assertEquals("6 Months", ((TextView) bought.findViewById(R.id.timePeriod)).getText().toString());
    assertEquals("Active", ((TextView) bought.findViewById(R.id.status)).getText().toString());
    // The count depends on today's date, so any value from 180 to 184 is accepted rather than a
    // single number.
    assertTrue(((TextView) bought.findViewById(R.id.timeLeft)).getText().toString().matches("18[0-4] days left"));
    View earlier = active.findViewHolderForAdapterPosition(1).itemView;
    assertEquals("Expired", ((TextView) earlier.findViewById(R.id.status)).getText().toString());
  }

  /**
   * Package-private for reuse. It polls until find succeeds, then calls find again because
   * waitFor's lambda keeps no result.
   */
  static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
    AppRunner.waitFor(() -> find(activity, type) != null);
    return find(activity, type);
  }

  private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
    for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
      // Only a visible fragment counts, and the first match in the manager's order is returned.
      if (type.isInstance(f) && f.isVisible()) {
        return type.cast(f);
      }
    }
    // null makes shown keep waiting.
    return null;
  }
}
