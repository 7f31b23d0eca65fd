/*
 * Exposes user account operations (login, registration, OTP, profile, photo and rewards) to the UI
 * by calling UserRepository and publishing outcomes through LiveData fields. Login and register
 * launch their own coroutines in viewModelScope, while the other operations are suspend functions
 * that the caller must run in a coroutine. Photo changes end with a call to getProfile, so the
 * profile is also refreshed after each photo update.
 */
package dorlelor.app.com.yesmadamservices.module.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import dorlelor.app.com.yesmadamservices.core.Result
import dorlelor.app.com.yesmadamservices.module.refer.RewardsApi

class UserViewModel : ViewModel() {

    private val repository = UserRepository()
    val profile = MutableLiveData<UserApi.User>()
    val data = MutableLiveData<Boolean>()
    val registered = MutableLiveData<String?>()
    val result = MutableLiveData<Result>()
    val photo = MutableLiveData<String?>()
    val rewards = MutableLiveData<List<RewardsApi.Data.Reward>>()
    val rewardsTotal = MutableLiveData<Int>()

    /**
     * Seeding these values means observers get an empty list and a default Result before any fetch
     * finishes.
     */
    init {
        rewards.value = emptyList()
        result.value = Result()
    }

    suspend fun deleteProfilePic() {
        val response: UserApi = repository.deleteProfilePic()
        if (response.status == "success") {
            photo.postValue(null)
            getProfile()
        }
    }

    suspend fun fetchMetaData() {
        repository.fetchMetaData()
    }

    suspend fun fetchRewards() {
        val result: RewardsApi = repository.fetchRewards()
        // Each value is posted only when present, so a null data or field leaves the earlier value
        // in place.
        result.data?.rewards?.let {
            rewards.postValue(it)
        }
        result.data?.total?.let {
            rewardsTotal.postValue(it)
        }
    }

    fun login(mobile: String, isWhatsAppOptIn: Boolean = false) {
        viewModelScope.launch {
            try {
                // This state is posted before the repository call, so observers get it before the
                // outcome replaces it.
                result.postValue(Result(true))
                val model: LoginModel = repository.login(mobile, isWhatsAppOptIn)
                // A null status throws here, which the catch below turns into Result(false).
                if (model.status?.contains("success")!!) {
                    // Status code 500 signals too many login attempts
                    if(model.status_code == 500) {
                        result.postValue(Result(
                            false, false, true,
                            "You have reached the maximum number of login attempts. Please try after some time"
                        ))
                    } else result.postValue(Result(false, true, false, code = model.status_code))
                } else model.message?.let {
                    result.postValue(Result(false, false, true, it))
                }

            } catch (ex: Exception) {
                result.postValue(Result(false))
            }
        }
    }

    fun register(name: String, mobile: String, email: String, gender: String, referCode: String) {
        viewModelScope.launch {
            val model: RegistrationModel? = repository.register(name, mobile, email, gender, referCode)
            val status = model?.status
            val data = model?.`object`?.user_id

            // Gets "success" only when the status is success and a user_id came back; otherwise it
            // gets the server message, which may be null.
            if (status != null && status == "success" && data != null) registered.postValue("success") else registered.postValue(model?.message)
        }
    }

    suspend fun resendOtp(mobile: String): UserApi {
        return repository.resendOtp(mobile)
    }

    suspend fun updateProfile(
        name: String,
        mobile: String,
        email: String,
        dateOfBirth: String?,
        gender: String?,
        matrimonyStatus: String?,
        anniversaryDate: String?
    ) {
        val result: UserApi = repository.updateProfile(name, mobile, email, dateOfBirth, gender, matrimonyStatus, anniversaryDate)
        profile.postValue(result.user)
    }

    suspend fun uploadProfilePic(bytes: ByteArray) {
        repository.uploadProfilePic(bytes)
        // Re-reads the stored picture path after upload, which in turn reloads the profile.
        getProfilePic()
    }

    suspend fun verifyOtp(mobile: String, otp: String): UserApi {
        return repository.verifyOtp(mobile, otp)
    }

    suspend fun getProfile() {
        val result: UserApi = repository.getProfile()
        profile.postValue(result.user)
    }

    suspend fun getProfilePic() {
        val result: UserApi = repository.getProfilePic()
        // Posts the new path before reloading the profile, so photo observers fire first.
        photo.postValue(result.user.httpPath)
        getProfile()
    }
}
