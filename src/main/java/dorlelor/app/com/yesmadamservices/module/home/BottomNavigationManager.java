/*
 * Drives the home screen's bottom navigation bar. Each tab selection lazily creates one fragment
 * for that tab, keeps it for reuse, and shows it in a single container while setVisible hides the
 * rest. The appointments, refer and prime tabs first check the login state and open the login
 * screen instead when no user is signed in. The main category tab stays hidden until
 * setMainCategory receives a positive id, and its fragment refetches categories only when the id
 * differs from the last one fetched. The host supplies the fragment manager through Callback, and
 * processPrime shows or hides the prime tab from the app-wide flag.
 */
package dorlelor.app.com.yesmadamservices.module.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Collection;
import java.util.HashMap;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.analytics.Analytics;
import dorlelor.app.com.yesmadamservices.module.prime.PrimeHistoryFragment;
import dorlelor.app.com.yesmadamservices.module.prime.PrimePlansFragment;
import dorlelor.app.com.yesmadamservices.module.refer.ReferAndRewardsFragment;
import dorlelor.app.com.yesmadamservices.module.service.appointment.AppointmentsFragment;
import dorlelor.app.com.yesmadamservices.module.service.categories.ServiceCategoriesFragment;
import dorlelor.app.com.yesmadamservices.module.user.LoginActivity;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class BottomNavigationManager implements BottomNavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemReselectedListener {

    private final Activity activity;
    private final Callback callback;
    private final BottomNavigationView vBottomNavigation;

    private HomeFragment homeFragment;
    private AppointmentsFragment appointmentsFragment;
    private ServiceCategoriesFragment serviceCategoriesFragment;
    private PrimeHistoryFragment primeHistoryFragment;
    private PrimePlansFragment primePlansFragment;
    private ReferAndRewardsFragment referFragment;

    private int mainCategoryId;
    /**
     * Starts at -2 so that the first opening of a category tab with a positive id counts as a
     * change, which stores the name and triggers fetchCategories.
     */
    private int previousMainCategoryId = -2;
    private String mainCategoryName;

    /**
     * Private, so instances come only from init. The activity's layout must already be set, since
     * the bar is looked up in the activity's content.
     */
    private BottomNavigationManager(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;

        vBottomNavigation = findViewById(R.id.vBottomNavigation);
        // The listener is set before home is selected so that this selection runs
        // onNavigationItemSelected, which creates and shows the home fragment at startup.
        vBottomNavigation.setOnNavigationItemSelectedListener(this);
        vBottomNavigation.setSelectedItemId(R.id.home);
        // Main category and prime tabs start hidden; setMainCategory and processPrime reveal them
        // later.
        vBottomNavigation.getMenu().findItem(R.id.mainCategory).setVisible(false);
        vBottomNavigation.getMenu().findItem(R.id.prime).setVisible(false);
    }

    private Context getContext() {
        return getActivity();
    }

    public static BottomNavigationManager init(Activity activity, Callback callback) {
        return new BottomNavigationManager(activity, callback);
    }

    private void login() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        getContext().startActivity(intent);
    }

    private void manageMainCategoryVisibility() {
        // Only a positive id shows the tab, titled with the name stored by setMainCategory; 0, -1
        // and any other non-positive id hide it.
        if (mainCategoryId > 0) {
            MenuItem menuItem = vBottomNavigation.getMenu().findItem(R.id.mainCategory);
            menuItem.setTitle(getMainCategoryName());
            menuItem.setVisible(true);
        } else {
            vBottomNavigation.getMenu().findItem(R.id.mainCategory).setVisible(false);
        }
    }

    /**
     * Fragments are compared by instance. The given fragment is shown if not yet visible, and
     * every other fragment is hidden. All of this happens in a single transaction.
     */
    private void setVisible(String fragmentTag, Fragment fragment) {
        // Leaving home for another tab pauses home's video dialog once the home fragment exists.
        // Any failure there, including a host that is not HomeActivity, is ignored so the switch
        // still happens.
        if (!(fragment instanceof HomeFragment) && homeFragment != null) {
            try {
                ((HomeActivity) getActivity()).pauseVideoDialog();
            } catch (Exception ignored) {
            }
        }
        FragmentManager supportFragmentManager = callback.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // add is skipped for a fragment that is already added, so the same instance is never
        // attached twice.
        if (!fragment.isAdded()) {
            try {
                fragmentTransaction.add(R.id.vFragmentContainer, fragment, fragmentTag);
            } catch (IllegalStateException ignored) {
            }
        }
        // The fragment added above in this uncommitted transaction is not in this list yet, so it
        // is not hidden and appears through the add itself.
        Collection<Fragment> fragments = supportFragmentManager.getFragments();
        for (Fragment item : fragments) {
            if (item == fragment) {
                if (!item.isVisible()) {
                    fragmentTransaction.show(item);
                }
            } else
                fragmentTransaction.hide(item);
        }
        // commit schedules the transaction on the main thread, so the switch is applied after this
        // method returns rather than inside it.
        fragmentTransaction.commit();
    }

    public void enableProducts(boolean isEnable) {
    }

    public <T extends View> T findViewById(@IdRes int id) {
        return activity.findViewById(id);
    }

    public Activity getActivity() {
        return activity;
    }

    public int getMainCategoryId() {
        return mainCategoryId;
    }

    public String getMainCategoryName() {
        // Never returns null, so the tab title and the emptiness check in onNavigationItemSelected
        // always get a string.
        return mainCategoryName == null ? "" : mainCategoryName;
    }

    @Override
    public void onNavigationItemReselected(@NonNull MenuItem item) {
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Both stored selections are cleared on every tab switch; the main category branch below
        // writes its name back only when the id changed.
        PreferenceHandler.writeString(getContext(), "SELECTED_MAIN_CATEGORY", "");
        PreferenceHandler.writeString(getContext(), "SELECTED_SERVICE_CATEGORY", "");
        // The tag comes from the tab title, e.g. "My Bookings" becomes "MY_BOOKINGS". It only
        // labels the fragment on its first add, since setVisible matches fragments by instance.
        String fragmentTag = item.getTitle().toString().toUpperCase().replace(" ", "_").trim();
        switch (item.getItemId()) {
            case R.id.home:
                // An existing home fragment is reused and only told to refresh its booking status.
                if (homeFragment == null)
                    homeFragment = HomeFragment.newInstance();
                else
                    homeFragment.refreshBookingStatus();
                setVisible(fragmentTag, homeFragment);
                return true;
            case R.id.appointments:
                // Returning false after opening login leaves the previously selected tab
                // highlighted.
                if (!User.INSTANCE.isLoggedIn()) {
                    login();
                    return false;
                }
                if (appointmentsFragment == null)
                    appointmentsFragment = AppointmentsFragment.newInstance("");
                setVisible(fragmentTag, appointmentsFragment);
                return true;
            case R.id.mainCategory:
                // The tab needs a non-empty name and an id other than -1; otherwise a toast is
                // shown and the selection is refused.
                if (!TextUtils.isEmpty(getMainCategoryName()) && getMainCategoryId() != -1) {
                    if (serviceCategoriesFragment == null)
                        serviceCategoriesFragment = ServiceCategoriesFragment.newInstance();
                    setVisible(fragmentTag, serviceCategoriesFragment);
                    // Categories are refetched only when the id differs from the last fetched one.
                    // For example, opening id 5 twice fetches once, and switching to 7 fetches
                    // again.
                    if (previousMainCategoryId != getMainCategoryId()) {
                        previousMainCategoryId = getMainCategoryId();
                        PreferenceHandler.writeString(getContext(), "SELECTED_MAIN_CATEGORY", getMainCategoryName());
                        serviceCategoriesFragment.fetchCategories();
                    }
                    return true;
                } else {
                    Dialogs.showToast(getContext(), "This category is not available at this location");
                }
                return false;
            case R.id.refer:
                if (!User.INSTANCE.isLoggedIn()) {
                    login();
                    return false;
                }
                if (referFragment == null)
                    referFragment = new ReferAndRewardsFragment();
                setVisible(fragmentTag, referFragment);
                return true;
            case R.id.prime:
                User user = User.INSTANCE;
                if (!user.isLoggedIn()) {
                    login();
                    return false;
                }
                // Prime members, or any user when the app flag asks for history, see their prime
                // history; everyone else sees the plans.
                if (user.isPrime() || App.getInstance().isShowPrimeHistory()) {
                    if (primeHistoryFragment == null)
                        primeHistoryFragment = new PrimeHistoryFragment();
                    setVisible(fragmentTag, primeHistoryFragment);
                } else {
                    if (primePlansFragment == null)
                        primePlansFragment = new PrimePlansFragment();
                    setVisible(fragmentTag, primePlansFragment);
                }
                // The open event is tracked after either fragment is shown, with its status taken
                // from the user's prime flag.
                HashMap<String, Object> eventProperties = new HashMap<>();
                eventProperties.put("Action", "Open");
                eventProperties.put("Source", "Home Bottom Menu");
                eventProperties.put("Status", user.isPrime() ? "Prime user" : "Not a prime user");
                Analytics.getInstance().trackEvent("PRIME_MEMBERSHIP", eventProperties);
                return true;
        }
        return false;
    }

    public void processPrime() {
        vBottomNavigation.getMenu().findItem(R.id.prime).setVisible(App.getInstance().isPrimeEnabled());
    }

    public void setMainCategory(int categoryId, String categoryName) {
        // Non-empty names are camel-cased before they are stored; null or empty names are stored
        // as given and read back as an empty string.
        if (!TextUtils.isEmpty(categoryName)) {
            categoryName = Utility.toCamelCase(categoryName);
        }
        // The categories screen is flagged to refresh when the id changes or while the stored id
        // is still 0. For example, 0 to 5 and 5 to 7 refresh, but 5 to 5 does not.
        if (getMainCategoryId() != categoryId||getMainCategoryId()==0) {
            ServiceCategoriesFragment.setRefresh(true);
        }
        mainCategoryId = categoryId;
        mainCategoryName = categoryName;
        manageMainCategoryVisibility();
    }

    /**
     * Implemented by the host; getSupportFragmentManager supplies the manager that every tab
     * transaction runs on.
     */
    public interface Callback {
        Fragment getMenuFragment();

        FragmentManager getSupportFragmentManager();
    }

}
