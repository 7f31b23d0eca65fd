/*
 * Process-wide store of the signed-in user's profile and flags, kept in the private "UserPref"
 * SharedPreferences file. Each setter writes through one shared editor and commits synchronously,
 * returning whether the write reached storage. Each getter reads the file directly, so a value is
 * visible as soon as its setter returns. String getters default to an empty string when the key is
 * missing, except maritalStatus, which defaults to null. The date and gender getters also turn a
 * stored literal "null" into an empty string.
 */
package dorlelor.app.com.yesmadamservices.module.user

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import dorlelor.app.com.yesmadamservices.core.BaseViewModel
import dorlelor.app.com.yesmadamservices.core.Core

object User : BaseViewModel() {
    private const val ID = "sellerId"
    private const val NAME = "sellerName"
    private const val REFER_CODE = "reference_id"
    const val MOBILE: String = "mobile"
    private const val LOGGED_IN = "isMobileDone"

    private const val DOB: String = "DOB"
    private const val ANNIVERSARY_DATE: String = "ANNIVERSARY_DATE"
    private const val MARITAL_STATUS: String = "MATIRMONY_STATUS"
    private const val GENDER: String = "gender"
    private const val EMAIL: String = "sellerEmail"

    private const val IS_FIRST_TIME_USER: String = "KEY_IS_FIRST_TIME_USER"
    private const val IS_PRIME_USER: String = "IS_PRIME_USER"

    /**
     * Opened once, when the object is first used, through the application context.
     */
    private val sharedPreference: SharedPreferences =
        Core.getAppContext().getSharedPreferences("UserPref", MODE_PRIVATE)
    private val editor = sharedPreference.edit()

    /**
     * Removes every stored field, which also makes isLoggedIn false. If the shared editor throws
     * SecurityException, a fresh editor on the same file does the clear.
     */
    fun clear() {
        try {
            editor.clear().commit()
        } catch (e: SecurityException) {
            Core.getAppContext().getSharedPreferences("UserPref", MODE_PRIVATE).edit()
                .clear().commit()
        }
    }



    val anniversaryDate: String
    get() {
        val aniversary = sharedPreference.getString(ANNIVERSARY_DATE, "")
        // A stored "null", in any letter case, reads back as empty; the !! holds because a missing
        // key yields the empty default.
        return if ("null".equals(
                aniversary,
                ignoreCase = true
            )
        ) "" else aniversary!!
    }

    fun setAnniversaryDate(anniversary: String?): Boolean =
        editor.putString(ANNIVERSARY_DATE, anniversary).commit()

    val dateOfBirth: String
        get() {
            val dob = sharedPreference.getString(DOB, "")
            return if ("null".equals(dob, ignoreCase = true)) "" else dob!!
        }

    fun setDateOfBirth(dob: String?): Boolean = editor.putString(DOB, dob).commit()

    /**
     * Returned as stored, without the "null" mapping the date and gender getters apply.
     */
    val email: String?
        get() = sharedPreference.getString(EMAIL, "")

    fun setEmail(email: String?): Boolean = editor.putString(EMAIL, email).commit()

    val gender: String
        get() {
            val gender = sharedPreference.getString(GENDER, "")
            return if (gender.equals("null", ignoreCase = true)) "" else gender!!
        }

    val id: String?
    get() = sharedPreference.getString(ID, "")

    fun setId(id: String): Boolean {
        return editor.putString(ID, id).commit()
    }

    val isFirstTimeUser: Boolean
        get() = sharedPreference.getBoolean(IS_FIRST_TIME_USER, false)

    fun setFirstTimeUser(isFirstTimeUser: Boolean): Boolean {
        return editor.putBoolean(IS_FIRST_TIME_USER, isFirstTimeUser).commit()
    }

    /**
     * Read by SplashActivity.proceed to choose between the home screen and the welcome or login
     * path; false until setLoggedIn(true) commits.
     */
    val isLoggedIn: Boolean
        get() = sharedPreference.getBoolean(LOGGED_IN, false)

    fun setGender(gender: String?): Boolean = editor.putString(GENDER, gender).commit()

    val isPrime: Boolean
        get() = sharedPreference.getBoolean(IS_PRIME_USER, false)

    fun setLoggedIn(status: Boolean): Boolean {
        return editor.putBoolean(LOGGED_IN, status).commit()
    }

    /**
     * This getter defaults to null rather than an empty string, so callers must handle a missing
     * value.
     */
    val maritalStatus: String?
    get() = sharedPreference.getString(MARITAL_STATUS, null)

    fun setMaritalStatus(maritalStatus: String?): Boolean =
        editor.putString(MARITAL_STATUS, maritalStatus).commit()

    val mobile: String?
    get() = sharedPreference.getString(MOBILE, "")

    fun setMobile(mobile: String): Boolean {
        return editor.putString(MOBILE, mobile).commit()
    }

    val name: String?
        get() = sharedPreference.getString(NAME, "")

    fun setName(name: String?): Boolean = editor.putString(NAME, name).commit()

    fun setPrimeUser(isPrime: Boolean): Boolean {
        return editor.putBoolean(IS_PRIME_USER, isPrime).commit()
    }

    val referCode: String?
        get() = sharedPreference.getString(REFER_CODE, "")

    fun setReferCode(referId: String?): Boolean =
        editor.putString(REFER_CODE, referId).commit()
}
