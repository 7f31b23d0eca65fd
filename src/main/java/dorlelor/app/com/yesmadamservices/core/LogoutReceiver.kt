/*
 * Resets the app's session when a logout broadcast arrives. The reset runs in a fixed order. It
 * tracks the logout, empties carts and saved addresses, wipes preferences and user data, clears
 * App state and then opens the login screen. A few values must outlive the reset: the registration
 * id, saved mobiles, consent flags and base URL overrides. They are read before the wipe and
 * written back after it.
 */
package dorlelor.app.com.yesmadamservices.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dorlelor.app.com.yesmadamservices.core.analytics.Analytics
import dorlelor.app.com.yesmadamservices.module.address.AddressRepository
import dorlelor.app.com.yesmadamservices.module.service.Cart
import dorlelor.app.com.yesmadamservices.module.service.HomeCareProductsCart
import dorlelor.app.com.yesmadamservices.module.user.LoginActivity
import dorlelor.app.com.yesmadamservices.module.user.User
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler

class LogoutReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // goAsync keeps the broadcast active until pendingResult.finish() is called at the end of
        // onReceive.
        val pendingResult = goAsync()
        Analytics.getInstance().trackLogOut()
        Cart.clearAll()
        HomeCareProductsCart.getInstance().clear()
        dorlelor.app.com.yesmadamservices.module.product.Cart.getInstance().clear()
        // The Callback instance exists only to obtain the repository. Its onError does nothing, so
        // clearing failures are not reported.
        AddressRepository.getInstance(object : AddressRepository.Callback(){
            override fun onError(message: String) {
            }
        }).ClearAll()

        // These two values are read before clearAll, because clearAll would erase them. They are
        // written back afterwards.
        val previous = PreferenceHandler.readString(Core.getInstance(), "REGID", "")
        val prevSavedMobiles = PreferenceHandler.readString(Core.getInstance(), "KEY_SAVED_MOBILES", null)
        PreferenceHandler.clearAll(Core.getInstance())
        PreferenceHandler.writeString(Core.getInstance(), "hub_id", "")
        if (prevSavedMobiles != null || prevSavedMobiles != "" || prevSavedMobiles != "null") {
            PreferenceHandler.writeString(Core.getInstance(), "KEY_SAVED_MOBILES", prevSavedMobiles)
        }
        PreferenceHandler.writeString(Core.getInstance(), "REGID", previous)

        User.clear()

        // Base URL overrides, the active base URL and consent flags are captured before
        // App.clear() and restored after it. This keeps environment choices and consent across
        // logins.
        val environment = App.getInstance().getEditedBaseUrl("Staging")
        val env = App.getInstance().getEditedBaseUrl("Localhost")
        val url = App.getInstance().baseUrl
        val userconsent = App.getInstance().userConsent
        val userconsentshown = App.getInstance().userConsentShown

        // The token is blanked, so CustomInterceptor's next Authorization header no longer carries
        // the old token.
        App.getInstance().authToken = ""
        App.getInstance().clear()
        App.getInstance().userConsent = userconsent
        App.getInstance().userConsentShown = userconsentshown
        App.getInstance().setEditedBaseUrl("Staging", environment)
        App.getInstance().setEditedBaseUrl("Localhost", env)
        App.getInstance().baseUrl = url

        context?.let {
            val loginIntent = Intent(context, LoginActivity::class.java)
            // NEW_TASK is needed to start an activity from a receiver context. Together with
            // CLEAR_TASK, it makes login the only activity in the task.
            loginIntent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            it.startActivity(loginIntent)
        }
        pendingResult.finish()

    }
}
