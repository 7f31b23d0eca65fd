/*
 * A bottom sheet that adds a professional by code in two steps: verify, then add. verify() checks
 * the typed code with SummaryRepository.getSP for the given hub and category. On success it shows
 * the professional's card and stores the returned code in mSpCode, which enables the Add button.
 * Add sends mSpCode to addSp and, on "success", tells the Callback to refresh and closes the
 * sheet. Any edit to the input clears mSpCode and disables Add, so verification has to be run
 * again. While either request runs, the sheet cannot be dismissed.
 */
package dorlelor.app.com.yesmadamservices.module.service.summary

import android.graphics.Paint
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
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch
import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.databinding.SheetAddProfessionalBinding
import dorlelor.app.com.yesmadamservices.module.service.slots.Objectslot
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs
import dorlelor.app.com.yesmadamservices.utitlity.Utility

/**
 * mActivity supplies the coroutine scope, so both requests are tied to the activity's lifecycle
 * rather than to the sheet.
 */
class AddProfessionalSheet(
    private val mActivity: AppCompatActivity,
    private val mHubId: String,
    private val mCategoryId: String,
    private val mCallback: Callback
) : BottomSheetDialog(mActivity, R.style.bottom_sheet) {

    lateinit var mBinding: SheetAddProfessionalBinding
    private val mRepository: SummaryRepository
    /**
     * Holds the code returned by the last successful verify, or null when no code has been
     * verified; this value, not the raw input text, is what gets added.
     */
    var mSpCode: String? = null

    init {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mActivity),
            R.layout.sheet_add_professional,
            null,
            false
        )
        mRepository = SummaryRepository()
        window?.setGravity(Gravity.CENTER)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setContentView(mBinding.root)
        // The sheet is set up in an order: binding, repository, window settings, content view and
        // keyboard settings all come before init() wires the listeners that use them.
        Utility.initKeyboardSettings(this)

        init()
    }

    private fun init() {
        mBinding.vProfessionalContainer.visibility = View.GONE
        // The Verify text is underlined until verification succeeds; the success branch of
        // verify() replaces these flags to remove the underline.
        mBinding.vVerify.paintFlags = mBinding.vVerify.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        mBinding.vVerify.setOnClickListener {
            verify()
        }

        mBinding.vLoader.visibility = View.GONE
        Utility.setImage(R.drawable.dotted_loader, mBinding.vLoader)
        mBinding.vClose.setOnClickListener {
            dismiss()
        }

        mBinding.vError.visibility = View.GONE
        mBinding.vAdd.setOnClickListener {
            mBinding.vError.visibility = View.GONE
            // If nothing has been verified, the Add button is hidden and no request is sent.
            if (TextUtils.isEmpty(mSpCode)) {
                mBinding.vAdd.visibility = View.GONE
                return@setOnClickListener
            }

            mActivity.lifecycleScope.launch {
                // Dismissing is blocked while addSp runs and allowed again after the response,
                // whichever branch is taken.
                cancelable(false)
                mBinding.vLoader.visibility = View.VISIBLE
                val response = mRepository.addSp(mSpCode!!)
                // Only the exact status "success" counts as added; any other status shows the
                // server message in the error view and keeps the sheet open.
                if (response.status == "success") {
                    mCallback.onRequireSpRefresh()
                    dismiss()
                } else {
                    mBinding.vError.text = response.message
                    mBinding.vError.visibility = View.VISIBLE
                }

                mBinding.vLoader.visibility = View.GONE
                cancelable(true)
            }
        }

        mBinding.vInputCode.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                try {
                    Utility.disableDoubleClick(v)
                    // A hardware Enter key event starts verify the same way the IME Done action
                    // does, so typing a code and pressing Enter triggers verification.
                    val isBarcode = event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
                    if (actionId == EditorInfo.IME_ACTION_DONE || isBarcode) {
                        verify()
                        return true
                    }
                } catch (ignore: Exception) {}

                return false
            }
        })

        mBinding.vInputCode.addTextChangedListener(object : TextWatcher {
            // Any edit drops the earlier verification: the card is hidden, Verify is reset to an
            // underlined, enabled link, mSpCode is cleared and Add is disabled.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.vProfessionalContainer.visibility = View.GONE
                mBinding.vVerify.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.maroon
                    )
                )
                mBinding.vVerify.text = "Verify"
                mBinding.vVerify.isEnabled = true
                mBinding.vVerify.paintFlags = mBinding.vVerify.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                mSpCode = null
                mBinding.vAdd.isEnabled = false

                mBinding.vError.visibility = View.GONE
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
    }

    /**
     * Sets both back-press cancelling and outside-touch cancelling together, so the sheet is fully
     * locked or fully dismissible.
     */
    internal fun cancelable(cancelable: Boolean) {
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
    }

    private fun verify() {
        val code: String = mBinding.vInputCode.text.toString()
        // Codes shorter than six characters are rejected before any request is made; for example,
        // "12345" shows the invalid-code error, while "123456" goes on to getSP.
        if (TextUtils.isEmpty(code) or (code.length < 6)) {
            mBinding.vError.text = "Invalid code - Kindly enter correct code"
            mBinding.vError.visibility = View.VISIBLE
            return
        }

        mActivity.lifecycle.coroutineScope.launch {
            cancelable(false)
            mBinding.vLoader.visibility = View.VISIBLE
            val response: SpCodeApi =
                mRepository.getSP(code, mHubId, mCategoryId)
            // A missing `object` in the response counts as a failure and only shows a generic
            // toast; the card and the error text stay as they were.
            if (response.`object` == null) {
                Dialogs.showToast(context, context.resources.getString(R.string.something_went_wrong))
            } else {
                val serviceTypeResponse: Objectslot? = response.`object`.serviceTypeResponse
                // When error is set, the server's errorMsg is shown, or a fixed fallback message
                // if errorMsg is empty.
                if (response.`object`.error) {
                    mBinding.vError.visibility = View.VISIBLE
                    mBinding.vError.text =
                        if (TextUtils.isEmpty(response.`object`.errorMsg)) "Something went wrong! Please try after some time" else response.`object`.errorMsg
                }
                // A service type can arrive together with an error. The card is still shown, but
                // the error is then moved to vStatus and vError is hidden.
                if (serviceTypeResponse != null) {
                    mBinding.vProfessionalContainer.visibility = View.VISIBLE
                    mBinding.vError.visibility = View.GONE

                    Utility.setImage(serviceTypeResponse.image, mBinding.vImage, true, true)
                    mBinding.vName.text = serviceTypeResponse.heading
                    // With categoryNames "Hair" and perMinCharge 10, this reads "Faq: Hair  "
                    // followed by the rs_symbol string, a space and "10/min".
                    mBinding.vCategory.text = "Faq: " + serviceTypeResponse.categoryNames + "  " +
                            context.resources.getString(R.string.rs_symbol) + " " +
                            serviceTypeResponse.perMinCharge + "/min"

                    // The professional was found but cannot be added: the status shows in maroon
                    // and Add is greyed out and disabled.
                    if (response.`object`.error) {
                        mBinding.vStatus.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.maroon
                            )
                        )
                        mBinding.vStatus.text = response.`object`.errorMsg
                        mBinding.vStatus.visibility = View.VISIBLE
                        mBinding.vAdd.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_round_solid_grey
                        )
                        mBinding.vAdd.isEnabled = false
                    } else {
                        mBinding.vStatus.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.green
                            )
                        )
                        mBinding.vStatus.visibility = View.GONE
                        mBinding.vAdd.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_round_solid_maroon
                        )
                        mBinding.vAdd.isEnabled = true
                        mBinding.vVerify.isEnabled = false
                        mBinding.vVerify.text = "Verified"
                        // The flags are assigned here, not OR-ed in, so the underline set in
                        // init() and in onTextChanged is removed.
                        mBinding.vVerify.paintFlags = Paint.DITHER_FLAG
                        mBinding.vVerify.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.green
                            )
                        )
                        // Only this success branch sets mSpCode, and it uses the code from the
                        // response, which is what the Add click later sends to addSp.
                        mSpCode = serviceTypeResponse.code
                    }
                }
            }

            // Every path through verify, including the null-object toast, ends here, making the
            // sheet dismissible again and hiding the loader.
            cancelable(true)
            mBinding.vLoader.visibility = View.GONE
        }
    }

    /**
     * Implemented by the host to reload its professional list after one is added; it is invoked
     * just before the sheet is dismissed.
     */
    interface Callback {
        fun onRequireSpRefresh()
    }
}
