/*
 * Builds the home screen's side navigation menu and drives the drawer that belongs to
 * HomeActivity. onViewCreated must run first: it takes the activity's binding, sets up the drawer
 * toggle and listener, and registers this fragment as the click handler for every menu row.
 * onClick sends each tapped row to a screen, a browser tab, the share sheet or a logout dialog,
 * then toggles the drawer shortly afterwards. onResume works out which rows to show from the User
 * object and the App feature flags each time the fragment resumes. The profile picture arrives
 * separately, through the UserViewModel's photo LiveData.
 */
package dorlelor.app.com.yesmadamservices.module.home.menu

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.core.App
import dorlelor.app.com.yesmadamservices.core.AppDialog
import dorlelor.app.com.yesmadamservices.core.BaseUrlsDialog
import dorlelor.app.com.yesmadamservices.core.Core
import dorlelor.app.com.yesmadamservices.core.Utils
import dorlelor.app.com.yesmadamservices.core.analytics.Analytics
import dorlelor.app.com.yesmadamservices.core.ui.BaseFragment
import dorlelor.app.com.yesmadamservices.databinding.ActivityHomeBinding
import dorlelor.app.com.yesmadamservices.databinding.LayoutMenuBinding
import dorlelor.app.com.yesmadamservices.module.address.myaddress.AddressesActivity
import dorlelor.app.com.yesmadamservices.module.cart.CartsActivity
import dorlelor.app.com.yesmadamservices.module.faq.AboutUsActivity
import dorlelor.app.com.yesmadamservices.module.faq.FaqActivity
import dorlelor.app.com.yesmadamservices.module.franchise.FranchiseActivity
import dorlelor.app.com.yesmadamservices.module.home.HomeActivity
import dorlelor.app.com.yesmadamservices.module.home.Remedies.RemediesActivity
import dorlelor.app.com.yesmadamservices.module.home.TieUpFormActivity
import dorlelor.app.com.yesmadamservices.module.prime.PrimeHistoryActivity
import dorlelor.app.com.yesmadamservices.module.prime.PrimePlansActivity
import dorlelor.app.com.yesmadamservices.module.product.ProductsActivity
import dorlelor.app.com.yesmadamservices.module.product.history.ProductsHistoryActivity
import dorlelor.app.com.yesmadamservices.module.refer.ReferActivity
import dorlelor.app.com.yesmadamservices.module.service.appointment.AppointmentsActivity
import dorlelor.app.com.yesmadamservices.module.user.LoginActivity
import dorlelor.app.com.yesmadamservices.module.user.ProfileActivity
import dorlelor.app.com.yesmadamservices.module.user.User
import dorlelor.app.com.yesmadamservices.module.user.UserViewModel
import dorlelor.app.com.yesmadamservices.module.voucher.VouchersActivity
import dorlelor.app.com.yesmadamservices.module.wallet.WalletActivity
import dorlelor.app.com.yesmadamservices.utitlity.ChromeCustomTabs
import dorlelor.app.com.yesmadamservices.utitlity.Utility

/**
 * Implements View.OnClickListener so that one onClick can serve every row registered in
 * onViewCreated; rows are told apart by comparing the clicked view with the binding's fields.
 */
class MenuFragment(): BaseFragment<LayoutMenuBinding>(R.layout.layout_menu), View.OnClickListener {
    /**
     * Scoped to this fragment through viewModels; initProfile observes its photo, and onResume
     * asks it to fetch the picture when the user is logged in.
     */
    private val userViewModel by viewModels<UserViewModel>()

    /**
     * Binding of the hosting HomeActivity, set in onViewCreated. It stays null when the host is
     * not a HomeActivity, and then initDrawer and handleDrawer do nothing.
     */
    private var activityBinding: ActivityHomeBinding?= null

    /**
     * The first matching branch wins. Branches that need a Context do nothing when the fragment is
     * detached and context is null.
     */
    override fun onClick(v: View?) {
        Utility.disableDoubleClick(v)
        if(v == binding.signUpContainer || v == binding.loginContainer){
            context?.let {
                startActivity(Intent(it, LoginActivity::class.java))
            }
        }else if(v == binding.profile){
            context?.let {
                startActivity(Intent(it, ProfileActivity::class.java))
            }
        }else if(v == binding.joinPrime){
            // joinPrime and subscription take the same route; openPrime picks the screen from the
            // user's prime state.
            openPrime()
        }else if(v == binding.subscription){
            openPrime()
        }else if(v == binding.wallet){
            context?.let {
                startActivity(Intent(it, WalletActivity::class.java))
            }
        }else if(v == binding.address){
            context?.let {
                startActivity(Intent(it, AddressesActivity::class.java))
            }
        }else if(v == binding.appointments){
            context?.let {
                startActivity(Intent(it, AppointmentsActivity::class.java))
            }
        }else if(v == binding.cart){
            context?.let {
                startActivity(Intent(it, CartsActivity::class.java))
            }
        }else if(v == binding.refer){
            context?.let {
                startActivity(Intent(it, ReferActivity::class.java))
            }
        }else if(v == binding.blog){
            context?.let {
                // The blog opens in a Chrome custom tab rather than an in-app activity.
                ChromeCustomTabs.openTab(it, "https://company.example/blog/")
            }
        }else if(v == binding.product){
            context?.let {
                startActivity(Intent(it, ProductsActivity::class.java))
            }
        }else if(v == binding.productHistory){
            context?.let {
                startActivity(Intent(it, ProductsHistoryActivity::class.java))
            }
        }else if(v == binding.remedies){
            context?.let {
                startActivity(Intent(it, RemediesActivity::class.java))
            }
        }else if (v == binding.tieUp) {
            context?.let {
                startActivity(Intent(it, TieUpFormActivity::class.java))
            }
        }else if (v == binding.franchise) {
            context?.let {
                startActivity(Intent(it, FranchiseActivity::class.java))
            }
        }else if(v == binding.privacyPolicy){
            Utils.openPrivacyPolicy(context)
        }else if(v == binding.aboutUs){
            context?.let {
                startActivity(Intent(it, AboutUsActivity::class.java))
            }
        }else if(v == binding.giftVouchers){
            context?.let {
                startActivity(Intent(it, VouchersActivity::class.java))
            }
        }else if(v == binding.faq){
            context?.let {
                startActivity(Intent(it, FaqActivity::class.java))
            }
        }else if(v == binding.share){
            context?.let {
                // Opens the system share sheet with a plain-text store link; it is started from
                // the Context rather than from the fragment.
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.app&hl=en_IN&gl=US")
                it.startActivity(intent)
            }
        }else if(v == binding.contactUs){
            context?.let {
                startActivity(Intent(it, ContactUsActivity::class.java))
            }
        }else if(v == binding.settings){
            context?.let {
                startActivity(Intent(it, SettingsActivity::class.java))
            }
        }else if(v == binding.logout){
            context?.let {
                val msg = "Logout_${requireContext().getString(R.string.logout_msg)}"
                val appDialog = Utility.getAppDialog(requireContext(), msg)
                // Only onClickPositive is overridden below, so choosing NO adds nothing here
                // beyond what AppDialog.Callback itself does.
                appDialog.setNoOfBtn(2)
                        .setTextBtnPositive("YES")
                        .setTextBtnNegative("NO")
                appDialog.setCallback(object : AppDialog.Callback() {
                            override fun onClickPositive() {
                                super.onClickPositive()
                                // Logout is signalled as a broadcast with a custom action. This
                                // fragment clears no user state itself; it relies on whatever
                                // receives that action.
                                it.sendBroadcast(Intent("yesmadamservices.app.com.yesmadamservices.intent.logout"))
                            }
                        })
                appDialog.show()
            }
        }else if(v == binding.sendFeedback){

        }

        // This runs after every click, matched or not. Because handleDrawer toggles, a tap made
        // while the drawer is open closes it about 200 ms later.
        Handler(Looper.getMainLooper()).postDelayed({
            handleDrawer()
        }, 200)
    }

    /**
     * Creates the toggle without a toolbar and hides its own drawer indicator, showing menu_icon
     * as the home-as-up icon instead. Toolbar navigation clicks are then routed to handleDrawer.
     * Does nothing while activityBinding is null.
     */
    private fun initDrawer(){
        activityBinding?.let {
            val toggle = ActionBarDrawerToggle(
                    activity,
                    it.drawerLayout,
                    R.string.navigation_drawer_open,
                    R.string.navigation_drawer_close
            )
            toggle.isDrawerIndicatorEnabled = false
            toggle.setHomeAsUpIndicator(R.drawable.menu_icon)
            it.drawerLayout.addDrawerListener(object: DrawerLayout.DrawerListener {
                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                }

                override fun onDrawerOpened(drawerView: View) {
                }

                override fun onDrawerClosed(drawerView: View) {
                }

                override fun onDrawerStateChanged(newState: Int) {
                    // Hides this fragment once the drawer has settled closed; HomeActivity shows it
                    // again before it opens the drawer.
                    if (newState == DrawerLayout.STATE_IDLE) {
                        if (!it.drawerLayout.isDrawerOpen(Gravity.START)) {
                            // commit() throws IllegalStateException once the activity's state has
                            // been saved; any exception here is caught so the drawer callback
                            // cannot crash.
                            try {
                                // This inner `it` shadows the binding: from here it is the
                                // FragmentActivity, whose supportFragmentManager hides the
                                // fragment.
                                activity?.let {
                                    val manager = it.supportFragmentManager
                                    val trans = manager.beginTransaction()
                                    trans.hide(this@MenuFragment)
                                    trans.commit()
                                }
                            }catch (e:Exception){

                            }
                        }
                    }
                }
            })
            // Called after the listener is added so the toggle's state matches whether the drawer
            // is currently open.
            toggle.syncState()
            toggle.setToolbarNavigationClickListener{
                handleDrawer()
            }
        }
    }

    /**
     * Opens the start-side drawer when it is closed and closes it when it is open. It is a no-op
     * until onViewCreated has set activityBinding.
     */
    fun handleDrawer(){
        activityBinding?.let {
            if(it.drawerLayout.isDrawerOpen(Gravity.START)){
                it.drawerLayout.closeDrawer(Gravity.START)
            }else{
                it.drawerLayout.openDrawer(Gravity.START)
            }
        }
    }

    /**
     * The order matters: activityBinding must be set before initDrawer reads it, and initProfile
     * needs viewLifecycleOwner, which is available here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // The cast throws ClassCastException when the host is another activity; the exception
            // is swallowed and activityBinding stays null.
            activityBinding = (activity as HomeActivity).binding
        }catch (e:Exception){

        }
        initDrawer()
        initProfile()
        setAppVersion()
        binding.back.setOnClickListener(this)
        binding.signUpContainer.setOnClickListener(this)
        binding.loginContainer.setOnClickListener(this)
        binding.appointments.setOnClickListener(this)
        binding.address.setOnClickListener(this)
        binding.wallet.setOnClickListener(this)
        binding.subscription.setOnClickListener(this)
        binding.joinPrime.setOnClickListener(this)
        binding.cart.setOnClickListener(this)
        binding.refer.setOnClickListener(this)
        binding.blog.setOnClickListener(this)
        binding.product.setOnClickListener(this)
        binding.productHistory.setOnClickListener(this)
        binding.remedies.setOnClickListener(this)
        binding.tieUp.setOnClickListener(this)
        binding.franchise.setOnClickListener(this)
        binding.privacyPolicy.setOnClickListener(this)
        binding.aboutUs.setOnClickListener(this)
        binding.giftVouchers.setOnClickListener(this)
        binding.faq.setOnClickListener(this)
        binding.share.setOnClickListener(this)
        binding.contactUs.setOnClickListener(this)
        binding.settings.setOnClickListener(this)
        binding.logout.setOnClickListener(this)
        binding.sendFeedback.setOnClickListener(this)

        // The product sub-menu starts collapsed each time the view is created. The listener below
        // flips it: expanding fades the items in and rotates the arrow anticlockwise, and
        // collapsing reverses both.
        binding.productSubMenuItemsContainer.visibility = View.GONE
        binding.productSubMenu.setOnClickListener {
            if(binding.productSubMenuItemsContainer.visibility == View.GONE){
                binding.productSubMenuItemsContainer.visibility = View.VISIBLE

                context?.let {
                    binding.productSubMenuItemsContainer.startAnimation(AnimationUtils.loadAnimation(it, R.anim.fade_in))
                    binding.productSubMenuArrow.startAnimation(AnimationUtils.loadAnimation(it, R.anim.rotate_90_anti_clockwise))
                }
            }else{
                binding.productSubMenuItemsContainer.visibility = View.GONE
                context?.let {
                    binding.productSubMenuItemsContainer.startAnimation(AnimationUtils.loadAnimation(it, R.anim.fade_out))
                    binding.productSubMenuArrow.startAnimation(AnimationUtils.loadAnimation(it, R.anim.rotate_90_clockwise))
                }
            }
        }
    }

    /**
     * Shows the ic_user placeholder with 32 px padding until the photo LiveData emits. A non-empty
     * photo drops the padding and is loaded through Utility.setImage. A null or empty value, which
     * TextUtils.isEmpty treats alike, restores the placeholder.
     */
    private fun initProfile(){
        binding.profilePic.setPadding(32,32,32,32)
        Utility.setImage(R.drawable.ic_user, binding.profilePic, true)
        binding.profile.setOnClickListener(this)

        // Observing with viewLifecycleOwner ties the observer to the view, so it is removed when
        // the view is destroyed and added again when the view is recreated.
        userViewModel.photo.observe(viewLifecycleOwner){ photo ->
            if (!TextUtils.isEmpty(photo)) {
                binding.profilePic.setPadding(0,0,0,0)
                Utility.setImage(photo, binding.profilePic, true, false)
            } else {
                binding.profilePic.setPadding(32,32,32,32)
                Utility.setImage(R.drawable.ic_user, binding.profilePic, true)
            }
        }
    }

    /**
     * Runs on every resume, so the menu is rebuilt from User and the App flags, for example after
     * returning from the login screen. feedbackContainer is hidden in both branches.
     */
    override fun onResume() {
        super.onResume()
        binding.feedbackContainer.visibility = View.GONE
        if (User.isLoggedIn){
            binding.profileContainer.visibility = View.VISIBLE
            binding.signUpContainer.visibility = View.GONE
            binding.loginContainer.visibility = View.GONE
            binding.userName.text = User.name
            // The fetch is launched in lifecycleScope. Its result reaches the screen only through
            // the photo observer set up in initProfile.
            lifecycleScope.launch {
                userViewModel.getProfilePic()
            }
            binding.userDataContainer.visibility = View.VISIBLE
            binding.logout.visibility = View.VISIBLE
            binding.logoutDivider.visibility = View.VISIBLE
            // Three cases: with prime disabled both prime rows are hidden; with it enabled, prime
            // users see subscription and everyone else sees the join-prime container.
            if (App.getInstance().isPrimeEnabled()){
                if (User.isPrime) {
                    binding.subscription.visibility = View.VISIBLE
                    binding.joinPrimeContainer.visibility = View.GONE
                }else{
                    binding.subscription.visibility = View.GONE
                    binding.joinPrimeContainer.visibility = View.VISIBLE
                }
            }else{
                binding.subscription.visibility = View.GONE
                binding.joinPrimeContainer.visibility = View.GONE
            }

            if (App.getInstance().isProductsEnabled()) {
                binding.productContainer.visibility = View.VISIBLE
            }else{
                binding.productContainer.visibility = View.GONE
            }

            // Converts 40 dp to pixels using the system display density. For example, a density of
            // 2.75 gives (40 × 2.75).toInt() = 110 px of top padding. The logged-out branch resets
            // the padding to 0.
            val scale = Resources.getSystem().displayMetrics.density
            val dpAsPixels = (40*scale).toInt()
            binding.scroll.setPadding(0,dpAsPixels,0,0)
        }else{
            binding.profileContainer.visibility = View.GONE
            // Exactly one of the sign-up and login rows is shown, and registrationRequired decides
            // which. Both lead to LoginActivity in onClick.
            if(App.getInstance().registrationRequired()) {
                binding.signUpContainer.visibility = View.VISIBLE
                binding.loginContainer.visibility = View.GONE
            }else{
                binding.signUpContainer.visibility = View.GONE
                binding.loginContainer.visibility = View.VISIBLE
            }
            binding.userName.text = ""
            binding.userDataContainer.visibility = View.GONE
            binding.logout.visibility = View.GONE
            binding.logoutDivider.visibility = View.GONE
            binding.subscription.visibility = View.GONE
            binding.joinPrimeContainer.visibility = View.GONE
            binding.productContainer.visibility = View.GONE
            binding.scroll.setPadding(0,0,0,0)
        }
    }

    /**
     * Prime users, and anyone at all when the history flag is on, go to PrimeHistoryActivity;
     * everyone else goes to PrimePlansActivity. A PRIME_MEMBERSHIP analytics event is tracked
     * after either screen starts, and only when a Context is available.
     */
    private fun openPrime(){
        context?.let {
            if(
                    User.isPrime
                    || App.getInstance().isShowPrimeHistory()
            ){
                it.startActivity(Intent(it, PrimeHistoryActivity::class.java))
            }else {
                it.startActivity(Intent(it, PrimePlansActivity::class.java))
            }
            val properties = HashMap<String, Any>()
            properties["Action"] = "Open"
            properties["Source"] = "Home Menu"
            // Status reflects only User.isPrime, even when the history flag sent a non-prime
            // user to the history screen.
            properties["Status"] = if (User.isPrime) "Prime user" else "Not a prime user"
            Analytics.getInstance().trackEvent("PRIME_MEMBERSHIP", properties)
        }
    }

    /**
     * Shows the installed versionName, read through PackageManager with flags 0. Outside
     * production builds it also makes the label clickable.
     */
    private fun setAppVersion() {
        try {
            context?.let{
                binding.versionCode.text = "Version " + it.packageManager.getPackageInfo(
                        it.packageName,
                        0
                ).versionName
            }
            // Outside production, tapping the version lets the base URLs be switched, then logs out
            if (!Core.isProduction()) {
                binding.versionCode.setOnClickListener {
                    context?.let{
                        // BaseUrlsDialog's callback broadcasts the same logout action as the
                        // logout row, so switching base URLs ends the current session.
                        BaseUrlsDialog(it){
                            requireContext().sendBroadcast(Intent("yesmadamservices.app.com.yesmadamservices.intent.logout"))
                        }.show()
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            throw e
        }
    }
}
