/*
 * Shows a centered coupon dialog that either takes a new code or displays an already applied one.
 * Submitting, through the underlined button or the keyboard's Done/Enter, runs applyCoupon. That
 * sends the typed code, categoryId and the amount from Callback.getAmount() to PaymentRepository
 * inside the activity's lifecycle coroutine scope. A "success" status passes the whole response to
 * the callback as JSON and closes the dialog. enableInput and enableSubmit switch between the
 * entry and applied states.
 */
package dorlelor.app.com.yesmadamservices.module.service.payment

import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.coroutineScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import kotlinx.coroutines.launch
import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.databinding.SheetCouponBinding
import dorlelor.app.com.yesmadamservices.utitlity.Utility

class CouponSheet(
    context: AppCompatActivity,
    couponText: String? = null,
    blur: Boolean = false,
    categoryId: String,
    callback: Callback
) : BottomSheetDialog(context, R.style.bottom_sheet) {

    /**
     * Inflated from the dialog's own context during construction, so every init step below can
     * already reach the views.
     */
    private val mBinding: SheetCouponBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.sheet_coupon, null, false)

    init {

        window?.setGravity(Gravity.CENTER)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setContentView(mBinding.root)

        Utility.initKeyboardSettings(this)

        mBinding.vLoader.visibility = View.GONE
        Utility.setImage(R.drawable.dotted_loader, mBinding.vLoader)

        mBinding.input.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Submit is enabled only above two characters: "AB" leaves it disabled, "ABC"
                // enables it; editing again also re-enables it after a failed attempt.
                enableSubmit(s.length > 2)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {

            }
        })
        mBinding.input.setOnEditorActionListener { v, actionId, event ->
            try {
                val enter = event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
                if (actionId == EditorInfo.IME_ACTION_DONE || enter) {
                    if (mBinding.input.text.toString().length > 2) {
                        applyCoupon(context, categoryId, callback)
                        mBinding.error.visibility = View.GONE
                    } else {
                        mBinding.error.text = "Characters length must be greater than 2"
                        mBinding.error.visibility = View.VISIBLE
                    }
                }
            } catch (e: Exception) {
            }

            false
        }

        // A null or empty couponText opens the entry state with submit disabled. Otherwise input
        // is locked and the given coupon is shown in quotes, blurred when blur is true.
        if (TextUtils.isEmpty(couponText)) {
            enableInput()
            enableSubmit(false)
        } else {
            enableInput(false)
            mBinding.couponText.text = "'$couponText'"
            if (blur) {
                Utility.blur(mBinding.couponText, true)
            } else {
                Utility.blur(mBinding.couponText, false)
            }
        }

        mBinding.removeCoupon.setOnClickListener {
            // The callback is told first, then the sheet returns to the entry state, and submit
            // stays disabled until the text changes.
            callback.onRemoveCoupon()
            enableInput()
            enableSubmit(false)
        }

        mBinding.vClose.setOnClickListener { dismiss() }

        mBinding.submit.paintFlags = mBinding.submit.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        mBinding.submit.setOnClickListener {
            Utility.disableDoubleClick(it)

            applyCoupon(context, categoryId, callback)
        }

        mBinding.error.visibility = View.GONE

    }

    private fun applyCoupon(context: AppCompatActivity, categoryId: String, callback: Callback) {
        // Runs on the activity's lifecycle scope, so it is cancelled when the activity is
        // destroyed. The dialog cannot be cancelled while the request is pending and becomes
        // cancellable again afterwards.
        context.lifecycle.coroutineScope.launch {
            mBinding.vLoader.visibility = View.VISIBLE
            setCancelable(false)
            setCanceledOnTouchOutside(false)

            // Sends the current input text, not couponText, together with whatever amount the
            // callback reports at this moment.
            val response = PaymentRepository().applyCoupon(mBinding.input.text.toString(), categoryId, callback.getAmount())

            // Only the exact status "success" counts; anything else shows response.message and
            // disables submit until the user edits the code.
            if (response.status == "success") {
                callback.onCouponApplied(Gson().toJson(response))
                dismiss()
            } else {
                mBinding.error.text = response.message
                mBinding.error.visibility = View.VISIBLE
                enableSubmit(false)
            }

            setCancelable(true)
            setCanceledOnTouchOutside(true)
            mBinding.vLoader.visibility = View.GONE
        }
    }

    /**
     * Toggles between entry mode (black label and border, submit shown) and applied mode
     * (disabled-colour styling, coupon details and remove button shown, submit hidden).
     */
    private fun enableInput(enable: Boolean = true) {
        mBinding.input.isEnabled = enable
        val enabledColor = ContextCompat.getColor(context, R.color.black)
        val disabledColor = ContextCompat.getColor(context, R.color.disabled)
        if (enable) {
            mBinding.inputLabel.setTextColor(enabledColor)
            (mBinding.input.background as GradientDrawable).setStroke(1, enabledColor)
            mBinding.couponDetailsContainer.visibility = View.GONE
            mBinding.infoRemove.visibility = View.GONE
            mBinding.removeCoupon.visibility = View.GONE
            mBinding.submit.visibility = View.VISIBLE
        } else {
            mBinding.inputLabel.setTextColor(disabledColor)
            (mBinding.input.background as GradientDrawable).setStroke(1, disabledColor)

            mBinding.couponDetailsContainer.visibility = View.VISIBLE
            mBinding.infoRemove.visibility = View.VISIBLE
            mBinding.removeCoupon.visibility = View.VISIBLE
            mBinding.submit.visibility = View.GONE
        }
    }

    private fun enableSubmit(enable: Boolean = true) {
        mBinding.submit.isEnabled = enable
        if (enable) {
            mBinding.submit.setTextColor(ContextCompat.getColor(context, R.color.maroon))
        } else {
            mBinding.submit.setTextColor(ContextCompat.getColor(context, R.color.disabled))
        }
    }

    /**
     * Implemented by the host. getAmount feeds each request, onCouponApplied receives the
     * successful response as JSON, and onRemoveCoupon fires before the sheet reverts.
     */
    interface Callback {
        fun getAmount(): Int
        fun onCouponApplied(coupon: String)
        fun onRemoveCoupon()
    }

}
