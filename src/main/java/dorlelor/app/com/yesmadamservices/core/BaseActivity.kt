/*
 * Gives activities a data-binding layout, an optional title and back view, a reusable message
 * dialog, a loading overlay and toast and empty-state helpers. onCreate sets the binding, loader
 * and dialog, so dialog(), loader() and onDestroy depend on it having run first. Back handling
 * from the back view, the system back key and the home menu item all goes through onBack, which
 * subclasses override. On every start, onStart compares the login flag with the stored auth token
 * and broadcasts a logout intent when they disagree.
 */
package dorlelor.app.com.yesmadamservices.core

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.module.user.User
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs
import dorlelor.app.com.yesmadamservices.utitlity.Utility

open class BaseActivity<T: ViewDataBinding>(val layoutResId: Int
                        , val title: String="") : AppCompatActivity() {

    /**
     * lateinit: reading it before onCreate has run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T
    private lateinit var loader: Dialog
    private lateinit var dialog: AppDialog

    /**
     * Reuses one AppDialog, replacing its message, and shows it only if hidden. It is skipped
     * while the activity is finishing or destroyed, so no window is attached to an activity that
     * is going away.
     */
    fun dialog(message: String) {
        if (!isFinishing && !isDestroyed) {
            dialog.setMessage(message)
            if (!dialog.isShowing) {
                dialog.show()
            }
        }
    }

    val context: BaseActivity<T>
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before setupActionBar, because findViewById only searches the
        // inflated content.
        binding = DataBindingUtil.setContentView(this, layoutResId)
        setupActionBar()
        loader = Dialogs.getLoader(this)
        // Created with an empty message; dialog() fills in the text before each show.
        dialog = Utility.getAppDialog(this, "")
    }

    private fun inAppUpdate() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.clientVersionStalenessDays() != null
                && appUpdateInfo.clientVersionStalenessDays()!! >= DAYS_FOR_FLEXIBLE_UPDATE
            ) {
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    }
            }
        }
    }

    /**
     * Dismisses the dialog and loader before the activity goes away so their windows do not outlive it.
     */
    override fun onDestroy() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        if (loader.isShowing) {
            loader.dismiss()
        }
        super.onDestroy()
    }

    /**
     * Posted through runOnUiThread, so it can be called from background threads; on the UI thread
     * it runs immediately.
     */
    fun loader(loading: Boolean) {
        runOnUiThread {
            if (!isFinishing && !isDestroyed) {
                if (loading) {
                    if (!loader.isShowing) {
                        // The !! throws if the loader layout lacks vLoader. Caching is disabled,
                        // so the loader drawable is loaded fresh on every show.
                        val imageView = loader.findViewById<AppCompatImageView>(R.id.vLoader)!!
                        Glide.with(imageView.context)
                            .load(R.drawable.loader)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(imageView)
                        try {
                            loader.show()
                        } catch (ex: Exception) {
                        }
                    }
                } else {
                    if (loader.isShowing) {
                        loader.dismiss()
                    }
                }
            }
        }

    }

    /**
     * Because this runs on every start, the check repeats each time the activity becomes visible.
     * Example: login flag true and token "" sends the logout broadcast, and so does flag false
     * with a non-empty token.
     */
    override fun onStart() {
        super.onStart()
        // Logged-in state and stored auth token disagree: request a logout
        if (User.isLoggedIn && TextUtils.isEmpty(App.getInstance().authToken)) {
            val intent = Intent("yesmadamservices.app.com.yesmadamservices.intent.logout")
            sendBroadcast(intent)
        }
        else if(!User.isLoggedIn && !TextUtils.isEmpty(App.getInstance().authToken)){
            val intent = Intent("yesmadamservices.app.com.yesmadamservices.intent.logout")
            sendBroadcast(intent)
        }
    }

    fun setupActionBar(){
        // Both the title and back views are optional; a layout without them is left untouched.
        findViewById<AppCompatTextView>(R.id.title)?.let {
            it.text = title
        }
        val v1 = findViewById<View>(R.id.back)
        if(v1!=null){
            v1.setOnClickListener { onBack() }
        }
    }

    open fun onBack() {
        finish()
    }
    override fun onBackPressed() {
        onBack()
    }

    /**
     * The home item calls onBack but still returns the superclass result rather than true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBack()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * A null or empty message shows nothing.
     */
    fun toast(message: String?) {
        if (TextUtils.isEmpty(message)) {
            return
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Passing true makes the no-data container VISIBLE and false makes it GONE. A layout without
     * vContainerNoData is left unchanged.
     */
    fun noDataFound(found: Boolean) {
        val container = findViewById<View>(R.id.vContainerNoData) ?: return
        if (found) {
            container.visibility = View.VISIBLE
        } else {
            container.visibility = View.GONE
        }
    }

    companion object{
        /**
         * In inAppUpdate, an available update whose staleness is 7 days or more passes the check;
         * 6 days does not.
         */
        const val DAYS_FOR_FLEXIBLE_UPDATE = 7
    }
}
