/*
 * Wraps the network Api for user-related calls and copies parts of each response into the app-wide
 * User, App and Analytics singletons before returning the response unchanged to the caller.
 * Request bodies are parameter maps, sent either directly or serialized to a JSON body.
 * Registration and OTP verification share the SignUp.REGISTRATION_IN_PROGRESS flag: register sets
 * it when a user id comes back, and verifyOtp reads and clears it to label the analytics event.
 * Wallet and rewards calls need User.id to be set first.
 */
package dorlelor.app.com.yesmadamservices.module.user

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import dorlelor.app.com.yesmadamservices.core.Api
import dorlelor.app.com.yesmadamservices.core.App
import dorlelor.app.com.yesmadamservices.core.Core
import dorlelor.app.com.yesmadamservices.core.analytics.Analytics
import dorlelor.app.com.yesmadamservices.core.api.ApiHelper
import dorlelor.app.com.yesmadamservices.module.BannersApi
import dorlelor.app.com.yesmadamservices.module.address.AddressRepository
import dorlelor.app.com.yesmadamservices.module.home.MetaDataApi
import dorlelor.app.com.yesmadamservices.module.refer.RewardsApi
import dorlelor.app.com.yesmadamservices.module.wallet.WalletApi
import dorlelor.app.com.yesmadamservices.utitlity.MultipartRequestRetrofit
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler

public class UserRepository {

    private val api : Api

    /**
     * One Api instance is created per repository and reused by every call below.
     */
    init {
        api = Api.create()
    }

    suspend fun fetchMetaData() : MetaDataApi {
        val params = ApiHelper.getBasicParams()

        val metaDataApi = api.fetchMetaData(params)

        // Settings are applied only for an exact "success" status with metadata present. Any
        // exception while applying them is logged and swallowed, so the response is still
        // returned.
        if(metaDataApi.status == "success" && metaDataApi.metaData != null) {

            try {
                val metaData = metaDataApi.metaData
                // Banner values are stored only when metadata is available and the mobile banner
                // URL is non-empty. Otherwise any previously stored banner values are left as they
                // were.
                if (metaData.available && metaData.extensionBanner != null) {

                    var homeBannerUrl: String? = metaData.extensionBanner.mobileBanner
                    if (!TextUtils.isEmpty(homeBannerUrl)) {
                        val outboundUrl = metaData.extensionBanner.outboundUrl
                        App.getInstance().setHomeImageUrl(homeBannerUrl)
                        App.getInstance().setHomeImageOutboundUrl(outboundUrl)
                    }
                }

                val videoUrl = metaData.videoURL

                val subscriptionActive = metaData.subscriptionActive
                User.setPrimeUser(subscriptionActive)
                // An active subscription always enables Prime. Otherwise ymPrimeActive decides,
                // e.g. subscriptionActive=false with ymPrimeActive=true still enables it.
                if (subscriptionActive) {
                    App.getInstance().enablePrimeMembership(true)
                } else {
                    App.getInstance().enablePrimeMembership(metaData.ymPrimeActive)
                }

                App.getInstance().showPrimeHistory(metaData.showHistory)

            } catch (ex: Exception) {
                Log.e("UserRepository", "Failed to apply metadata settings", ex)
            }
        }

        return metaDataApi
    }

    suspend fun login(mobile : String, whatsAppOptIn: Boolean = false): LoginModel {
        val params = ApiHelper.getBasicParams()
        params.put("mobile", mobile)
        params.put("messagehash", smsHash)
        params.put("userAgent", PreferenceHandler.readString(Core.getAppContext(), "REGID", ""))
        params.put("whatsAppOptIn", whatsAppOptIn)

        val login = api.login(params)

        // This is a substring match, and a null status fails the == true check. For example,
        // status "success" with status_code 400 marks the user as needing registration; any other
        // code leaves that flag untouched.
        if (login.status?.contains("success") == true) {
            if (login.status_code == 400) {
                App.getInstance().setRegistrationRequired(true)
            }
        }

        return login
    }

    /**
     * Returns early when the response has no user. Otherwise it overwrites the stored profile
     * fields, with mobile converted to a String.
     */
    private fun saveUser(userApi: UserApi) {
        if(userApi.user == null)
            return
        val user = userApi.user
        User.setName(user.name)
        User.setEmail(user.email)
        User.setMobile(user.mobile.toString())
        User.setGender(user.gender)
        User.setDateOfBirth(user.dob)
        User.setMaritalStatus(user.matrimonyStatus)
        User.setAnniversaryDate(user.anniversaryDate)
    }

    suspend fun getProfile(): UserApi {

        // The profile is saved without checking the response status.
        val userApi: UserApi = api.getUserProfile()
        saveUser(userApi)
        return userApi
    }

    suspend fun register(name: String, mobile: String, email: String, gender: String, referral_code: String): RegistrationModel? {
        val params = ApiHelper.getBasicParams()
        params.put("userAgent", PreferenceHandler.readString(Core.getAppContext(), "REGID", ""))
        params.put("nickName", name)
        params.put("mobile", mobile)
        params.put("email", if (TextUtils.isEmpty(email)) "" else email)
        params.put("gender", gender)
        // An empty referral code falls back to the referrer stored in App.
        params.put("referCode", if (TextUtils.isEmpty(referral_code)) App.getInstance().referrer else referral_code)
        params.put("spReferCode", App.getInstance().spReferCode)
        params.put("install_source", App.getInstance().installSource)
        params.put("addressRequest", AddressRepository.getAddressParams())
        params.put("messagehash", smsHash)

        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        // The map is sent as a UTF-8 JSON body rather than as form fields.
        val postBody = JSONObject(params as Map<*, *>?).toString()
        val requestBody = postBody.toRequestBody(mediaType)

        val registrationModel: RegistrationModel? = api.register(requestBody)

        var status: String? = registrationModel?.status

        var userId: String? = registrationModel?.`object`?.user_id
        // The id, the name (defaulting to "") and the in-progress flag are set only when the
        // status is "success" and a user_id came back.
        if (status != null && status == "success") {
            if (userId != null) {
                User.setId(userId)
                User.setName(registrationModel?.`object`?.name ?: "")
                SignUp.REGISTRATION_IN_PROGRESS = true
            }
        }
        return registrationModel
    }

    suspend fun verifyOtp(otp: String, mobile: String?): UserApi {

        val params = ApiHelper.getBasicParams()
        params.put("otp", otp)
        params.put("mobile", mobile)

        val userApi: UserApi = api.verifyOtp(params)

        val status = userApi.status
        if (status == "success") {

            val user = userApi.user
            // The response's message field is stored as the auth token.
            val auth = userApi.message
            App.getInstance().setAuthToken(auth)
            App.getInstance().setReferMessage(user.message)
            val userJson = Gson().toJson(user)
            App.getInstance().userJson(userJson)
            User.setId(user.user_id.toString())
            saveUser(userApi)
            App.getInstance().setRegistrationRequired(false)
            User.setReferCode(user.reference_id)
            User.setLoggedIn(true)

            User.setFirstTimeUser(user.firstTimeRegistered)
            // checkForFirstTimeUser runs only for users who are not first-time registered.
            if (!user.firstTimeRegistered) {
                Analytics.getInstance().checkForFirstTimeUser()
            }
            Analytics.getInstance().identifyUser()

            var registrationOrLogin = if (user.firstTimeRegistered) "Registration" else "Login"
            // A pending registration wins and is consumed here: the flag is cleared and the stored
            // referrer codes are reset to "". For example, register followed by verifyOtp with
            // firstTimeRegistered=false still reports "Registration". Without a pending
            // registration, the label follows firstTimeRegistered.
            var action = if (SignUp.REGISTRATION_IN_PROGRESS) {
                SignUp.REGISTRATION_IN_PROGRESS = false
                App.getInstance().setReferrer("")
                App.getInstance().setSpReferCode("")
                "Registration"
            } else {
                registrationOrLogin
            }
            var map = HashMap<String, Any>()
            map.put("Action", action)
            map.put("User Id", user.user_id)
            map.put("User Name", user.name)
            map.put("Mobile", user.mobile)
            map.put("Gender", user.gender)
            Analytics.getInstance().trackEvent("OTP_VERIFIED", map)

           // The registration-completed event reuses the same map, so its Action is whatever was
           // chosen above.
           if (user.firstTimeRegistered) {
               Analytics.getInstance().trackRegistrationCompleted(map)
           }
        }
        return userApi
    }

    suspend fun getProfilePic(): UserApi {

        val userApi: UserApi = api.getProfilePic()

        // The media source is stored without checking the response status.
        App.getInstance().setMediaSource(userApi.user.mediaSource)

        return userApi
    }

    suspend fun uploadProfilePic(bytes: ByteArray): UserApi {
        // The raw bytes are wrapped into a multipart part by MultipartRequestRetrofit.
        val multipart = MultipartRequestRetrofit().getFilePart(bytes)
        val userApi: UserApi = api.uploadProfilePic(multipart)

        return userApi
    }

    suspend fun deleteProfilePic(): UserApi {
        val userApi: UserApi = api.deleteProfilePic()

        return userApi
    }

    suspend fun updateProfile(name: String, mobile: String?, email: String?, dateOfBirth: String?,
                           gender: String?, matrimonyStatus: String?,
                           anniversaryDate: String?): UserApi {

        val params = ApiHelper.getBasicParams()
        params.put("name", name)
        params.put("mobile", mobile)
        // An empty email is sent as "", while an empty anniversary date below is sent as null.
        params.put("email", if (TextUtils.isEmpty(email)) "" else email)
        params.put("dateofbirth", dateOfBirth)
        params.put("gender", gender)
        params.put("matrimonyStatus", matrimonyStatus)
        params.put("anniversarydate", if (TextUtils.isEmpty(anniversaryDate)) null else anniversaryDate)
        // user_id comes from the stored User.id, not from a parameter.
        params.put("user_id", User.id)
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val postBody = JSONObject(params as Map<*, *>?).toString()
        val requestBody = postBody.toRequestBody(mediaType)

        val userApi: UserApi = api.updateProfile(requestBody)
        // After the update, stored profile fields are refreshed from the response whenever it
        // carries a user.
        saveUser(userApi)

        return userApi
    }

    suspend fun resendOtp(mobile: String): UserApi {
        // The mobile number and hash are passed to the Api directly, without the basic params.
        val userApi: UserApi = api.resendOtp(mobile, smsHash)
        return userApi
    }

    suspend fun fetchBanners(type: String): BannersApi {
        val bannersApi: BannersApi = api.fetchBanners(type)
        return bannersApi
    }

    suspend fun fetchWallet(): WalletApi {

        val params = HashMap<String, Any?>()
        // The !! throws NullPointerException if no user id is stored yet, so this must run after
        // login or registration has set it.
        params.put("userId", User.id!!)

        val walletApi: WalletApi = api.fetchWallet(params)
        return walletApi
    }

    suspend fun fetchRewards(): RewardsApi {

        // The same User.id precondition applies here as for fetchWallet.
        val rewardsApi: RewardsApi = api.fetchRewards(User.id!!)
        return rewardsApi
    }

    /**
     * The getter returns the same fixed string on every call. It is sent as messagehash by login
     * and register and passed to resendOtp.
     */
    private val smsHash: String get() { return "WMmp67Ou74K" }
}
