/*
 * Declares the app's HTTP endpoints as a Retrofit interface of suspend functions, each returning a
 * response model parsed from JSON by Gson. Callers get an instance from create(), which builds an
 * OkHttp client with two-minute timeouts and CustomInterceptor, then binds it to the base URL from
 * WebAPIConstants. Most POST endpoints take a HashMap body that the Gson converter turns into a
 * JSON object. GET endpoints pass their arguments as URL-encoded query or path values. A failed
 * request surfaces as an exception thrown from the suspend call rather than as a return value.
 */
package dorlelor.app.com.yesmadamservices.core

import java.util.HashMap
import java.util.concurrent.TimeUnit
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import dorlelor.app.com.yesmadamservices.core.api.WebAPIConstants
import dorlelor.app.com.yesmadamservices.module.BannersApi
import dorlelor.app.com.yesmadamservices.module.home.MetaDataApi
import dorlelor.app.com.yesmadamservices.module.prime.ActivePlanApi
import dorlelor.app.com.yesmadamservices.module.prime.PrimeApi
import dorlelor.app.com.yesmadamservices.module.product.CategoriesApi
import dorlelor.app.com.yesmadamservices.module.product.ProductsApi
import dorlelor.app.com.yesmadamservices.module.product.SubCategoryApi
import dorlelor.app.com.yesmadamservices.module.refer.RewardsApi
import dorlelor.app.com.yesmadamservices.module.service.payment.WalletRedemptionPolicyDialog
import dorlelor.app.com.yesmadamservices.module.service.summary.SpCodeApi
import dorlelor.app.com.yesmadamservices.module.service.summary.SpReferApi
import dorlelor.app.com.yesmadamservices.module.user.LoginModel
import dorlelor.app.com.yesmadamservices.module.user.RegistrationModel
import dorlelor.app.com.yesmadamservices.module.user.UserApi
import dorlelor.app.com.yesmadamservices.module.voucher.VouchersApi
import dorlelor.app.com.yesmadamservices.module.wallet.WalletApi

interface Api {

    @POST("userapi/login")
    suspend fun login(
        @Body data: HashMap<String, Any?>
    ): LoginModel

    /**
     * Takes a prebuilt RequestBody, so the caller sets the content type and encoding and the Gson
     * converter is not involved.
     */
    @POST("userapi/register")
    suspend fun register(
        @Body body: RequestBody
    ): RegistrationModel

    @GET("userapi/resendOTP")
    suspend fun resendOtp(
        @Query("username") username: String,
        @Query("messagehash") hash: String)
            : UserApi

    @POST("userapi/otp/verification")
    suspend fun verifyOtp(
        @Body data: HashMap<String, Any?>
    ): UserApi

    @GET("profile/fetch")
    suspend fun getProfilePic(): UserApi

    @GET("profile/delete")
    suspend fun deleteProfilePic(): UserApi

    @POST("userapi/update")
    suspend fun updateProfile(@Body part: RequestBody): UserApi

    @POST("profile/upload")
    @Multipart
    suspend fun uploadProfilePic(@Part part: MultipartBody.Part): UserApi

    @POST("userapi/couponCode")
    suspend fun applyCoupon(@Body data: HashMap<String, Any?>): BaseResponse

    @POST("userapi/home/extra")
    suspend fun fetchMetaData(@Body data: HashMap<String, Any?>): MetaDataApi

    @POST("userapi/user/wallet")
    suspend fun fetchWallet(@Body data: HashMap<String, Any?>): WalletApi

    @GET("userapi/user/wallet-redeem-policy")
    suspend fun fetchWalletRedemptionPolicy(): WalletRedemptionPolicyDialog.PolicyApi

    @GET("rewards/{id}")
    suspend fun fetchRewards(@Path("id") id: String): RewardsApi

    @POST("sp-refers/share")
    suspend fun fetchSpReferMessage(@Body data: HashMap<String, Any?>): SpReferApi

    @POST("userapi/user/")
    suspend fun getUserProfile(): UserApi

    @GET("subscription/ym-prime")
    suspend fun fetchPrimePlans(@Query("hid") haId: String): PrimeApi

    @GET("subscription/ym-prime/active")
    suspend fun getActivePlan(): ActivePlanApi

    @POST("subscription/ym-prime/avail")
    suspend fun paidForPrimePlan(@Body data: HashMap<String, Any?>): BaseResponse

    /**
     * The Int argument is sent as the sid query parameter.
     */
    @GET("subscription/ym-prime/find-by-id")
    suspend fun getPlanDetails(@Query("sid") haId: Int): BaseResponse

    @POST("userapi/facebook/login")
    suspend fun loginViaFb(
        @Body data: HashMap<String, Any?>
    ): UserApi

    @GET
    suspend fun fetchBanners(@Url url: String): BannersApi

    @GET("subscription/ym-prime/banners")
    suspend fun fetchPrimeBanners(): BannersApi

    @GET("product-sell-to-customer/banners")
    suspend fun fetchProductBanners(): BannersApi

    @GET("product-sell-to-customer/footer-banners")
    suspend fun fetchProductFooterBanners(): BannersApi

    @GET("product-sell-to-customer/categories")
    suspend fun fetchProductCategories(): CategoriesApi

    @GET("product-sell-to-customer/sub-categories")
    suspend fun fetchProductSubCategories(
        @Query("cid") categoryId: Int
    ): SubCategoryApi

    @GET("product-sell-to-customer/products")
    suspend fun fetchProducts(
        @Query("cid") categoryId: Int,
        @Query("scid") subCategoryId: Int
    ): ProductsApi

    @GET("gift-vouchers")
    suspend fun fetchVouchers(): VouchersApi

    @POST("gift-vouchers")
    suspend fun boughtVoucher(@Body body: HashMap<String, Any?>): BaseResponse

    @GET("favorite-sp")
    suspend fun getSp(
        @Query("code") code: String,
        @Query("hid") hid: String,
        @Query("cid") cid: String
    ): SpCodeApi

    /**
     * The code travels only as a query parameter; the POST has no body.
     */
    @POST("favorite-sp/add")
    suspend fun addSp(@Query("code") code: String): BaseResponse

    companion object {
        /**
         * Each call builds a new OkHttpClient and Retrofit, so separate instances do not share a
         * connection pool. The base URL is read once here, and Retrofit's build throws
         * IllegalArgumentException if it does not end in a slash.
         */
        fun create(): Api {
            // Connect, write and read each get two minutes, so a stalled request can wait up to
            // that long in a phase before the call throws.
            val httpClient = OkHttpClient.Builder().connectTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES)
            // Registered as an application interceptor, it sees each call once before it reaches
            // the network.
            httpClient.addInterceptor(CustomInterceptor())
            val retrofit = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(WebAPIConstants.getBaseUrl())
                .client(httpClient.build())
                .build()
            return retrofit.create(Api::class.java)
        }
        const val SUCCESS = "success"
    }
}
