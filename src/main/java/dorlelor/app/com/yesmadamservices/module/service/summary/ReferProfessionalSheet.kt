/*
 * Shows a sheet where the user picks one professional from a grid and then shares a referral
 * message for that professional. Tapping a row flips that professional's isSelected flag and
 * clears the flag on all others, and the refer button is enabled only while the tapped one stays
 * selected. The refer button asks the AppsFlyer helper for a link built from the selected
 * referCode. getShortenLink then sends that link, with the hub and category ids, to
 * SummaryRepository and shares the returned message. The activity's loader is turned on when refer
 * is tapped and turned off again on every success and failure path.
 */
package dorlelor.app.com.yesmadamservices.module.service.summary

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.core.analytics.Analytics
import dorlelor.app.com.yesmadamservices.core.analytics.AppsFlyer
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld
import dorlelor.app.com.yesmadamservices.databinding.SheetReferProfessionalBinding
import dorlelor.app.com.yesmadamservices.misc.ItemDecorators.SpacesItemDecoration
import dorlelor.app.com.yesmadamservices.module.service.slots.Objectslot
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs
import dorlelor.app.com.yesmadamservices.utitlity.Utility

/**
 * activity supplies the loader and the lifecycle scope for the request, hubId and categoryId are
 * passed through to the refer-message request, and the isSelected flags on the passed
 * professionals are changed in place.
 */
class ReferProfessionalSheet(val activity : BaseActivityOld, val hubId : String, val categoryId : String, professionals : List<Objectslot>) : BottomSheetDialog(activity, R.style.bottom_sheet) {

    private val mBinding : SheetReferProfessionalBinding
    private val mProfessionals : List<Objectslot>
    /**
     * This is the last tapped professional, and it stays set even after being toggled off; refer
     * cannot be clicked then, because enableRefer(false) disables the container.
     */
    private var clickedProfessional : Objectslot? =null
    init {
        mBinding = SheetReferProfessionalBinding.inflate(LayoutInflater.from(context), null, false)
        mProfessionals = professionals
        window?.setGravity(Gravity.CENTER)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setContentView(mBinding.root)
        Utility.initKeyboardSettings(this)

        mBinding.vClose.setOnClickListener { dismiss() }

        // Refer starts disabled so that a click cannot happen before any professional has been
        // selected.
        enableRefer(false)

        mBinding.vReferContainer.setOnClickListener {
            activity.loader(true)

            val professional = clickedProfessional
            if(professional != null) {

                val referCode = professional.referCode

                // A null or empty referCode stops the flow before any link is requested, and the
                // loader is hidden here because no callback will run to hide it.
                if(TextUtils.isEmpty(referCode)) {
                    Dialogs.appDialog(context, context.getString(R.string.something_went_wrong)).show()
                    activity.loader(false)
                    return@setOnClickListener
                }

                activity.loader(true)

                // The link comes back asynchronously; onError hides the loader itself, while
                // onLinkGenerated leaves the loader on and passes it to getShortenLink, which
                // hides it.
                AppsFlyer.getInstance().getReferLink(context, referCode, object : AppsFlyer.ReferCallback {
                    override fun onError(error: String?) {
                        activity.loader(false)
                        Dialogs.appDialog(context, error).show()
                    }

                    override fun onLinkGenerated(link: String?) {
                        getShortenLink(link)
                    }

                })
            }
            else {
                activity.loader(false)
                Dialogs.appDialog(context, "Please select service provider first!").show()
            }
        }

        mBinding.vProfessionals.addItemDecoration(SpacesItemDecoration(4).applyAsGrid())
        // Clears any isSelected flags already set on the passed objects, so the grid opens with
        // nothing marked, matching the disabled refer button.
        resetProfessionals()
        mBinding.vProfessionals.adapter = ProfessionalsAdapter()
    }

    /**
     * The enabled state and the look always change together: green background with the colour icon
     * when enabled, grey background with the grey icon when disabled.
     */
    private fun enableRefer(enable : Boolean) {
        mBinding.vReferContainer.isEnabled = enable
        if(enable) {
            mBinding.vReferContainer.setBackgroundResource(R.drawable.bg_round_solid_green)
            mBinding.vWhatsAppImage.setImageResource(R.drawable.ic_whatsapp)
        }
        else {
            mBinding.vReferContainer.setBackgroundResource(R.drawable.bg_round_solid_d4_grey)
            mBinding.vWhatsAppImage.setImageResource(R.drawable.ic_whatsapp_grey)
        }
    }

    /**
     * A null link shows an error at once; otherwise the request runs in the activity's lifecycle
     * coroutine scope, so it is cancelled if that lifecycle ends.
     */
    fun getShortenLink(link: String?) {
        if(link == null) {
            Dialogs.appDialog(context, context.getString(R.string.something_went_wrong)).show()
            activity.loader(false)
            return
        }

        activity.lifecycle.coroutineScope.launch {
            try {
                val repository = SummaryRepository()
                val api = repository.fetchSpReferMessage(clickedProfessional!!.id, hubId, categoryId, link)
                // Only the exact status "success" counts as success; any other status shows the
                // server's message, and an empty whatsAppMsg is also treated as a failure.
                if(api.status == "success") {
                    val whatsAppMsg = api.`object`.whatsAppMsg
                    if(TextUtils.isEmpty(whatsAppMsg)) {
                        Dialogs.appDialog(context, context.getString(R.string.something_went_wrong)).show()
                    }
                    else {
                        AppsFlyer.getInstance().shareShortenReferLink(context, whatsAppMsg)
                        val map = HashMap<String, Any>()
                        map["Source"] = "Cart Screen"
                        Analytics.getInstance().trackEvent("REFER_PROFESSIONAL", map)
                        dismiss()
                    }
                }
                else {
                    Dialogs.appDialog(context, api.message).show()
                }

                // This is reached after both the success and the failure branches, so the loader
                // is hidden either way; the dismiss on success has already run by then.
                activity.loader(false)
            }
            catch (ex: Exception) {
                ex.printStackTrace()
                activity.loader(false)
                // Cancellation from the lifecycle ending still hides the loader but shows no error
                // dialog.
                if(ex !is CancellationException) {
                    Dialogs.appDialog(context, context.getString(R.string.something_went_wrong)).show()
                }
            }

        }
    }

    private fun resetProfessionals() {
        for(item in mProfessionals) {
            item.isSelected = false
        }
    }

    /**
     * Rows read straight from the shared mProfessionals list, so how a row looks depends only on
     * each item's current isSelected flag.
     */
    inner class ProfessionalsAdapter : RecyclerView.Adapter<ProfessionalsAdapter.Holder>() {
        override fun getItemCount(): Int {
            return mProfessionals.size
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val obj = mProfessionals[position]
            holder.vName.text = obj.heading
            if(obj.isSelected) {
                holder.vImage.setBackgroundResource(R.drawable.bg_circle_solid_primary)
                holder.vSelectedImage.visibility = View.VISIBLE
            }
            else {
                holder.vImage.setBackgroundResource(R.drawable.bg_circle_solid_white)
                holder.vSelectedImage.visibility = View.GONE
            }
            Utility.setImage(obj.image, R.drawable.placeholder_round, holder.vImage, true)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.row_refer_professional, parent, false)
            return Holder(view)
        }

        inner class Holder(itemView : View) : RecyclerView.ViewHolder(itemView) {
            val vImage = itemView.findViewById<AppCompatImageView>(R.id.vImage)!!
            val vName = itemView.findViewById<AppCompatTextView>(R.id.vName)!!
            val vSelectedImage = itemView.findViewById<AppCompatImageView>(R.id.vSelectedImage)!!
            init {
                // For example, with A selected, tapping B sets B true and A false; tapping B again
                // sets B false and disables refer.
                itemView.setOnClickListener { view ->
                    clickedProfessional = mProfessionals[bindingAdapterPosition]
                    for(item in mProfessionals) {
                        if(clickedProfessional!!.id == item.id) {
                            clickedProfessional!!.isSelected = !clickedProfessional!!.isSelected
                        }
                        else {
                            item.isSelected = false
                        }
                    }
                    // A full refresh is used because a single tap can change up to two rows: the
                    // newly toggled one and the one that was cleared.
                    notifyDataSetChanged()
                    enableRefer(clickedProfessional!!.isSelected)
                }
            }
        }
    }
}
