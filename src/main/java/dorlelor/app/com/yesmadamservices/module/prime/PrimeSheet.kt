/*
 * Shows membership plans in a bottom sheet and passes the chosen plan back through Callback.
 * Plans, the selected plan and FAQ entries come from the activity-scoped PrimeViewModel. The sheet
 * fills an FAQ list, a row of service counts that rewrites the savings text, and the plan list.
 * Tapping a plan stores it as selectedPlan, and an observer then shows its amount and duration.
 * Banner and footer-banner lists come from their own activity-scoped ViewModels. One coroutine
 * starts their fetches together with the plan fetch.
 */
package dorlelor.app.com.yesmadamservices.module.prime

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch
import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.core.AppDialog
import dorlelor.app.com.yesmadamservices.databinding.SheetPrimeBinding
import dorlelor.app.com.yesmadamservices.misc.ItemDecorators.SpacesItemDecoration
import dorlelor.app.com.yesmadamservices.module.BannersViewModel
import dorlelor.app.com.yesmadamservices.module.FooterBannersViewModel
import dorlelor.app.com.yesmadamservices.module.faq.FaqOrAboutAdapter
import dorlelor.app.com.yesmadamservices.module.home.FaqOrAboutApi
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs
import dorlelor.app.com.yesmadamservices.utitlity.Utility

/**
 * Membership plans as a bottom sheet over another screen. Add membership hands the selected plan
 * to the callback and closes the sheet; nothing is paid here.
 */
class PrimeSheet(private val activity: ComponentActivity, private val callback: Callback) :
    BottomSheetDialog(activity, R.style.bottom_sheet) {

    // Scoped to the host activity, so the ViewModel outlives the sheet and is shared with the
    // activity.
    private val viewModel: PrimeViewModel by activity.viewModels()

    /**
     * Inflated with no parent and not attached, because setContentView in init installs the root
     * as the dialog's content.
     */
    private val binding = DataBindingUtil.inflate<SheetPrimeBinding>(
        LayoutInflater.from(context), R.layout.sheet_prime, null, false
    )

    init {
        setContentView(binding.root)
        binding.close.setOnClickListener { dismiss() }

        binding.addMembership.setOnClickListener {
            Utility.disableDoubleClick(it)
            // Nothing happens until a plan is selected.
            viewModel.selectedPlan.value?.let { plan ->
                callback.onSelectPlan(plan)
                // Dismissed only after the callback has the plan, so the host acts on it first.
                dismiss()
            }
        }

        // Observed with the sheet as lifecycle owner. For example, amount 499, duration 3 and
        // durationType months show the rs_symbol string followed by 499, and "3 months".
        viewModel.selectedPlan.observe(this) {
            binding.amount.text = context.getString(R.string.rs_symbol) + it.amount
            binding.timePriod.text = "${it.duration} ${it.durationType}"
        }

        // Each init attaches adapters and observers. The plan fetch itself is started from
        // initBanners, so initPlans must have set its observer before then.
        initFaq()
        initEstimatedServices()
        initPlans()
        initBanners()
    }

    private fun initFaq() {
        binding.primeContent.faq.adapter = FaqOrAboutAdapter(object : FaqOrAboutAdapter.Callback {
            // Reads the LiveData value directly, so faq must hold a list before the adapter asks;
            // !! throws otherwise.
            override fun getFaqOrAbout(): List<FaqOrAboutApi.Faq> = viewModel.faq.value!!

            override fun onClickFaqCategory(faq: FaqOrAboutApi.Faq) {
                // At most one entry is open: tapping an open one closes it, tapping a closed one
                // closes the others first.
                if (faq.isExpended) {
                    faq.isExpended = false
                } else {
                    getFaqOrAbout().forEach { it.isExpended = false }
                    faq.isExpended = true
                }
                // The whole list is refreshed because opening one entry can also close another
                // row.
                binding.primeContent.faq.adapter?.notifyDataSetChanged()
            }
        })

        // The label and the list are shown or hidden together, and both are hidden when the list
        // is empty.
        viewModel.faq.observe(this) {
            binding.primeContent.faq.adapter?.notifyDataSetChanged()
            val visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            binding.primeContent.faqLabel.visibility = visibility
            binding.primeContent.faq.visibility = visibility
        }
    }

    private fun initEstimatedServices() {
        // Before any tap, the savings text is built from the value 1000.
        binding.primeContent.estimatedSavings.text =
            Html.fromHtml(String.format(context.getString(R.string.prime_estimated_savings), 1000))
        binding.primeContent.estimatedServices.addItemDecoration(SpacesItemDecoration(12).horizontal())
        binding.primeContent.estimatedServices.adapter =
            EstimatedServicesAdapter(object : EstimatedServicesAdapter.Callback {
                // Savings shown are the tapped number times 100. For example, tapping 7 shows 700.
                override fun onClickNumber(number: Int) {
                    binding.primeContent.estimatedSavings.text = Html.fromHtml(
                        String.format(context.getString(R.string.prime_estimated_savings), number * 100)
                    )
                }
            })
    }

    private fun initPlans() {
        binding.primeContent.vPlans.addItemDecoration(SpacesItemDecoration(18))
        binding.primeContent.vPlans.adapter = PlansAdapter(object : PlansAdapter.Callback {
            // Returns an empty list until plans has a value, so the adapter can draw before the
            // fetch ends.
            override fun getPlans(): List<Plan> = viewModel.plans.value ?: ArrayList()

            override fun onClickPlan(plan: Plan) {
                // Setting selectedPlan fires the observer in init, which rewrites the amount and
                // period, and gives Add membership a plan to pass on.
                viewModel.selectedPlan.value = plan
            }
        })

        viewModel.plans.observe(this) {
            // An empty list shows an error dialog whose OK also closes the sheet.
            if (it.isEmpty()) {
                Dialogs.appDialog(context, "Unable to fetch plans! Please try after some time")
                    .setCallback(object : AppDialog.Callback() {
                        override fun onClickOk() {
                            dismiss()
                        }
                    })
                    .show()
            } else {
                // The note is taken from the first plan only.
                binding.primeContent.note.text = it[0].productNote
                binding.primeContent.vPlans.adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun initBanners() {
        // Also scoped to the activity, so the sheet uses the same banner data, adapters and
        // decorator the activity holds.
        val bannersViewModel: BannersViewModel by activity.viewModels()
        val footerBannersViewModel: FooterBannersViewModel by activity.viewModels()

        binding.primeContent.vBanners.adapter = bannersViewModel.adapter
        bannersViewModel.fetch.observe(this) {
            binding.primeContent.vBanners.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }
        binding.primeContent.vBanners.addItemDecoration(bannersViewModel.dotDecorator)
        // Makes the banner list settle on one item after each swipe.
        PagerSnapHelper().attachToRecyclerView(binding.primeContent.vBanners)

        binding.primeContent.footerBanners.setHasFixedSize(true)
        binding.primeContent.footerBanners.isNestedScrollingEnabled = false
        binding.primeContent.footerBanners.adapter = footerBannersViewModel.adapter
        footerBannersViewModel.fetch.observe(this) {
            binding.primeContent.footerBanners.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }

        // Banners, plans and footer banners load one after another, as on the plans screen.
        lifecycleScope.launch {
            // Runs in the sheet's own lifecycle scope rather than the activity's, so pending
            // fetches end with the sheet's lifecycle.
            bannersViewModel.fetchBanner(BannersViewModel.Screen.PRIME)
            viewModel.fetchPlans()
            footerBannersViewModel.fetchBanner("subscription/ym-prime/footer-banners")
        }
    }

    /**
     * A fun interface, so a Kotlin caller can pass a lambda that receives the plan.
     */
    fun interface Callback {
        fun onSelectPlan(plan: Plan)
    }
}
