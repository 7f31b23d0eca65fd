/*
 * Shows the prime subscription screen, with an FAQ accordion, top banners, an estimated-savings
 * picker, a plan list, footer banners and a pay button. Loading runs as a chain. The coroutine in
 * initBanners fetches banners and then calls initPlans. That fetches plans and then calls
 * initFooterBanners, which fetches footer banners and finally reveals the hidden root and hides
 * the loader. PrimeViewModel.selectedPlan is the shared state: plan taps set it, while the amount
 * label and the pay flow read it. Payment goes through PayTmPayment, and a success is recorded
 * with paidForPlan before a success dialog leads to the history screen.
 */
package dorlelor.app.com.yesmadamservices.module.prime

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.PagerSnapHelper
import kotlinx.coroutines.launch
import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.core.AppDialog
import dorlelor.app.com.yesmadamservices.core.misc.PayTmPayment
import dorlelor.app.com.yesmadamservices.core.ui.BaseFragment
import dorlelor.app.com.yesmadamservices.databinding.FragmentPrimePlansBinding
import dorlelor.app.com.yesmadamservices.misc.ItemDecorators.SpacesItemDecoration
import dorlelor.app.com.yesmadamservices.module.BannersViewModel
import dorlelor.app.com.yesmadamservices.module.FooterBannersViewModel
import dorlelor.app.com.yesmadamservices.module.faq.FaqOrAboutAdapter
import dorlelor.app.com.yesmadamservices.module.home.FaqOrAboutApi
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs
import dorlelor.app.com.yesmadamservices.utitlity.Utility

class PrimePlansFragment : BaseFragment<FragmentPrimePlansBinding>(R.layout.fragment_prime_plans) {

    /**
     * Fragment-scoped view model holding faq, plans and selectedPlan, read by the FAQ and plan
     * adapters, the amount label and the pay flow.
     */
    private val mViewModel by viewModels<PrimeViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated binding is stored in the base class's binding property, which every init
        // method below reads.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_prime_plans,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Of these, only initBanners starts network loading; it begins the banners, plans, footer
        // banners chain.
        initFaq()
        initBanners()
        initEstimatedServices()
        initPay()

        // Hidden until banners, plans and footer banners have loaded one after another
        binding.root.visibility = View.GONE

        // Each plan tap refreshes the price beside the pay button, e.g. amount 999 shows the rupee
        // symbol followed by 999.
        mViewModel.selectedPlan.observe(viewLifecycleOwner) { plan ->
            binding.vAmount.text = getString(R.string.rs_symbol) + plan.amount
        }
    }

    private fun initFaq() {

        binding.primeContent.faq.adapter = FaqOrAboutAdapter(object : FaqOrAboutAdapter.Callback {
            // The adapter reads the list straight from the live data; the !! requires faq to hold
            // a value whenever the adapter asks for it.
            override fun getFaqOrAbout() = mViewModel.faq.value!!

            override fun onClickFaqCategory(
                faq: FaqOrAboutApi.Faq
            ) {
                // Tapping an entry that is already open only closes it, leaving the others as they
                // are.
                if (faq.isExpended) {
                    faq.isExpended = !faq.isExpended
                    binding.primeContent.faq.adapter?.notifyDataSetChanged()
                    return
                }

                // Collapsing every entry before opening the tapped one keeps at most one entry
                // expanded.
                getFaqOrAbout().forEach { it.isExpended = false }

                faq.isExpended = !faq.isExpended
                binding.primeContent.faq.adapter?.notifyDataSetChanged()
            }
        })


        // The adapter pulls its data through getFaqOrAbout, so an update only needs a refresh; an
        // empty list hides both the label and the list.
        mViewModel.faq.observe(viewLifecycleOwner) { faq ->
            (binding.primeContent.faq.adapter as FaqOrAboutAdapter).notifyDataSetChanged()

            if (faq.isEmpty()) {
                binding.primeContent.faqLabel.visibility = View.GONE
                binding.primeContent.faq.visibility = View.GONE
            } else {
                binding.primeContent.faqLabel.visibility = View.VISIBLE
                binding.primeContent.faq.visibility = View.VISIBLE
            }
        }
    }

    private fun initBanners() {
        // This local val shadows the fragment's PrimeViewModel inside this method and yields a
        // BannersViewModel scoped to this fragment.
        val mViewModel by viewModels<BannersViewModel>()

        binding.primeContent.vBanners.adapter = mViewModel.adapter
        mViewModel.fetch.observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                binding.primeContent.vBanners.visibility = View.GONE
            } else {
                binding.primeContent.vBanners.visibility = View.VISIBLE
            }
        }
        binding.primeContent.vBanners.addItemDecoration(mViewModel.dotDecorator)
        // Makes the banner list settle on one item per swipe, like a pager.
        PagerSnapHelper().attachToRecyclerView(binding.primeContent.vBanners)

        // Bound to the view lifecycle, so the chain stops if the view is destroyed; initPlans runs
        // only after fetchBanner returns.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            loader(true)
            mViewModel.fetchBanner(BannersViewModel.Screen.PRIME)
            initPlans()
        }
    }

    private fun initEstimatedServices() {

        // Before any number is tapped the savings text is formatted with 1000.
        binding.primeContent.estimatedSavings.text = Html.fromHtml(
            String.format(
                getString(R.string.prime_estimated_savings), 1000
            )
        )

        binding.primeContent.estimatedServices.addItemDecoration(
            SpacesItemDecoration(12).horizontal()
        )

        binding.primeContent.estimatedServices.adapter =
            EstimatedServicesAdapter(object : EstimatedServicesAdapter.Callback {
                // Savings are the tapped number times 100, e.g. tapping 7 formats 700 into the
                // HTML string.
                override fun onClickNumber(number: Int) {
                    binding.primeContent.estimatedSavings.text = Html.fromHtml(
                        String.format(
                            getString(R.string.prime_estimated_savings), number * 100
                        )
                    )
                }
            })
    }

    private fun initPlans() {

        binding.primeContent.vPlans.addItemDecoration(SpacesItemDecoration(18))

        binding.primeContent.vPlans.adapter = PlansAdapter(object : PlansAdapter.Callback {

            // An empty list is returned until plans arrive, so the adapter can bind before the
            // fetch finishes.
            override fun getPlans() = mViewModel.plans.value ?: mutableListOf()

            override fun onClickPlan(
                selectedPlan: Plan
            ) {
                mViewModel.selectedPlan.value = selectedPlan
            }
        })

        mViewModel.plans.observe(viewLifecycleOwner) {
            // An empty plan list is treated as a failed fetch; the dialog's OK does nothing beyond
            // closing it.
            if (it.isEmpty()) {
                Dialogs.appDialog(
                    context,
                    "Unable to fetch plans! Please try after some time"
                ).setCallback(object : AppDialog.Callback() {
                    override fun onClickOk() {
                    }
                }).show()
            } else {
                // The note text is taken from the first plan only.
                binding.primeContent.note.text = it[0].productNote
                (binding.primeContent.vPlans.adapter as PlansAdapter).notifyDataSetChanged()
            }
        }


        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            loader(true)

            // Suspends until plans are fetched, so footer banners are set up strictly afterwards.
            mViewModel.fetchPlans()

            initFooterBanners()
        }
    }

    private fun initFooterBanners() {

        // Shadows the fragment's PrimeViewModel, as in initBanners, with a FooterBannersViewModel.
        val mViewModel by viewModels<FooterBannersViewModel>()

        binding.primeContent.footerBanners.setHasFixedSize(true)
        // With nested scrolling off, the footer list moves with the surrounding scrolling content
        // instead of scrolling on its own.
        binding.primeContent.footerBanners.isNestedScrollingEnabled = false
        binding.primeContent.footerBanners.adapter = mViewModel.adapter
        mViewModel.fetch.observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                binding.primeContent.footerBanners.visibility = View.GONE
            } else {
                binding.primeContent.footerBanners.visibility = View.VISIBLE
            }
        }

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            loader(true)
            mViewModel.fetchBanner("subscription/ym-prime/footer-banners")
            // Final step of the loading chain: the content becomes visible and the loader is
            // hidden.
            binding.root.visibility = View.VISIBLE
            loader(false)
        }
    }

    private fun initPay() {
        binding.vPayNow.setOnClickListener {
            // Guards the button against rapid repeated taps.
            Utility.disableDoubleClick(it)
            // With no plan selected, the tap is ignored.
            if (mViewModel.selectedPlan == null || mViewModel.selectedPlan.value == null) {
                return@setOnClickListener
            }

            loader(true)

            // context is null once the fragment is detached, in which case no payment starts.
            context?.let { context ->
                PayTmPayment(context).of(mViewModel.selectedPlan.value!!.amount).begin(object :
                    PayTmPayment.Callback() {
                    override fun onPayTmError(message: String) {
                        loader(false)
                        // The error dialog is posted 100 ms after the loader is hidden.
                        binding.vPayNow.postDelayed(
                            { dialog(message) }, 100
                        )
                    }

                    override fun onPayTmSuccess(
                        orderId: String,
                        transactionId: String,
                        transactionDate: String,
                        value: Int
                    ) {

                        binding.vPayNow.postDelayed({

                            // Uses the fragment's lifecycle rather than the view's, and reads
                            // selectedPlan at this moment, so the plan recorded is the one
                            // selected when this runs.
                            lifecycle.coroutineScope.launch {
                                val plan = mViewModel.selectedPlan.value!!
                                val response = mViewModel.paidForPlan(
                                    plan.id,
                                    orderId,
                                    transactionId,
                                    transactionDate
                                )

                                // Only the exact status "success" counts; context is checked again
                                // because the fragment may detach during the network call.
                                if (response.status == "success" && this@PrimePlansFragment.context != null) {
                                    PrimeSuccessDialog(
                                        this@PrimePlansFragment.context!!, "${plan.duration} ${plan.durationType}", plan.amount
                                    ).apply {
                                        // Closing the success dialog opens the purchase history
                                        // screen.
                                        setOnDismissListener { _ ->
                                            startActivity(
                                                Intent(
                                                    this@PrimePlansFragment.context!!,
                                                    PrimeHistoryActivity::class.java
                                                )
                                            )
                                        }
                                    }.show()
                                } else if (this@PrimePlansFragment.context != null) {
                                    Dialogs.appDialog(
                                        this@PrimePlansFragment.context, response.message
                                    ).show()
                                }
                            }
                        }, 100)
                    }
                })
            }

            // Hides the loader as soon as begin returns, separately from the payment callbacks
            // above.
            loader(false)
        }
    }

}
