/*
 * Shows the prime plan screen, which stays hidden until three loads have run one after another:
 * banners, then plans, then footer banners. Each load runs in a lifecycle coroutine that begins
 * only after the previous fetch returns. PrimeViewModel holds the FAQ list, the plans and the
 * selected plan, and tapping a plan updates the amount shown on screen. The SKIP extra decides
 * what the user sees: either an in-place Pay Now that goes through PayTmPayment, or Continue and
 * Skip buttons that open PaymentActivity with this screen's extras.
 */
package dorlelor.app.com.yesmadamservices.module.prime

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.PagerSnapHelper

import kotlinx.coroutines.launch

import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.core.AppDialog
import dorlelor.app.com.yesmadamservices.core.BaseActivity
import dorlelor.app.com.yesmadamservices.core.misc.PayTmPayment
import dorlelor.app.com.yesmadamservices.databinding.ActivityPrimeBinding
import dorlelor.app.com.yesmadamservices.misc.ItemDecorators.SpacesItemDecoration
import dorlelor.app.com.yesmadamservices.module.BannersViewModel
import dorlelor.app.com.yesmadamservices.module.FooterBannersViewModel
import dorlelor.app.com.yesmadamservices.module.faq.FaqOrAboutAdapter
import dorlelor.app.com.yesmadamservices.module.home.FaqOrAboutApi
import dorlelor.app.com.yesmadamservices.module.service.payment.PaymentActivity
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs
import dorlelor.app.com.yesmadamservices.utitlity.Utility

class PrimePlansActivity : BaseActivity<ActivityPrimeBinding>(R.layout.activity_prime) {

    private val viewModel: PrimeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFaq()
        initBanners()
        initEstimatedServices()
        initPay()

        //HIDING VIEW UNTIL DATA LOADED
        binding.root.visibility = View.GONE

        // Shows the rs_symbol string followed by the plan's amount, so an amount of 499 appears as
        // that symbol then 499.
        viewModel.selectedPlan.observe(this) {
            binding.vAmount.text = getString(R.string.rs_symbol) + it.amount
        }

        binding.vSkip.paintFlags = binding.vSkip.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.vSkip.setOnClickListener {
            val intent = Intent(context, PaymentActivity::class.java)
            // Forwards every extra this screen was started with, so PaymentActivity gets the same
            // inputs it would have had if this screen had been skipped.
            intent.putExtras(getIntent())
            startActivity(intent)
        }

        binding.vContinue.setOnClickListener {
            // This is null until a plan is tapped, and in that case PRIME_PLAN is sent as null.
            val plan = viewModel.selectedPlan.value as Plan?
            val intent = Intent(context, PaymentActivity::class.java)
            intent.putExtras(getIntent())
            intent.putExtra("PRIME_PLAN", plan)
            startActivity(intent)
        }

        // A launch without the SKIP extra counts as false, so only Pay Now is shown.
        val skipPayment = intent?.getBooleanExtra(SKIP, false) ?: false
        if (skipPayment) {
            binding.vSkip.visibility = View.VISIBLE
            binding.vContinue.visibility = View.VISIBLE
            binding.vPayNow.visibility = View.GONE
        } else {
            binding.vSkip.visibility = View.GONE
            binding.vContinue.visibility = View.GONE
            binding.vPayNow.visibility = View.VISIBLE
        }
    }

    private fun initFaq() {
        binding.primeContent.faq.adapter = FaqOrAboutAdapter(object : FaqOrAboutAdapter.Callback {
            // Reads the view model's current list on every call, which is why notifyDataSetChanged
            // in the observer below is enough to refresh the rows.
            override fun getFaqOrAbout(): List<FaqOrAboutApi.Faq> = viewModel.faq.value!!

            override fun onClickFaqCategory(faqCategory: FaqOrAboutApi.Faq?) {
                // Tapping an open item only closes it. Tapping a closed item first closes all
                // items and then opens the tapped one, so at most one answer is open at a time.
                if (faqCategory!!.isExpended) {
                    faqCategory.isExpended = !faqCategory.isExpended
                    binding.primeContent.faq.adapter?.notifyDataSetChanged()
                    return
                }
                getFaqOrAbout().forEach { it.isExpended = false }
                faqCategory.isExpended = !faqCategory.isExpended
                binding.primeContent.faq.adapter?.notifyDataSetChanged()
            }
        })

        // Hides the FAQ heading and list together when the list is empty.
        viewModel.faq.observe(this, {
            (binding.primeContent.faq.adapter as FaqOrAboutAdapter).notifyDataSetChanged()
            if (it.isEmpty()) {
                binding.primeContent.faqLabel.visibility = View.GONE
                binding.primeContent.faq.visibility = View.GONE
            } else {
                binding.primeContent.faqLabel.visibility = View.VISIBLE
                binding.primeContent.faq.visibility = View.VISIBLE
            }
        })
    }

    private fun initBanners() {
        // This local view model hides the activity's PrimeViewModel within this method only.
        val viewModel: BannersViewModel by viewModels()

        binding.primeContent.vBanners.adapter = viewModel.adapter
        viewModel.fetch.observe(this, {
            if (it.isEmpty())
                binding.primeContent.vBanners.visibility = View.GONE
            else binding.primeContent.vBanners.visibility = View.VISIBLE
        })
        binding.primeContent.vBanners.addItemDecoration(viewModel.dotDecorator)
        PagerSnapHelper().attachToRecyclerView(binding.primeContent.vBanners)

        // Turns the loader on, waits for the banner fetch to finish, and only then sets up the
        // plans, so plan loading starts after the banners.
        lifecycle.coroutineScope.launch {
            loader(true)
            viewModel.fetchBanner(BannersViewModel.Screen.PRIME)
            initPlans()
        }
    }

    private fun initEstimatedServices() {
        @Suppress("DEPRECATION")
        binding.primeContent.estimatedSavings.text = Html.fromHtml(String.format(getString(R.string.prime_estimated_savings), 1000))
        binding.primeContent.estimatedServices.addItemDecoration(SpacesItemDecoration(12).horizontal())
        binding.primeContent.estimatedServices.adapter = EstimatedServicesAdapter(object : EstimatedServicesAdapter.Callback {
            override fun onClickNumber(number: Int) {
                @Suppress("DEPRECATION")
                binding.primeContent.estimatedSavings.text = Html.fromHtml(String.format(getString(R.string.prime_estimated_savings), number * 100))
            }
        })
    }

    private fun initPay() {
        binding.vPayNow.setOnClickListener {
            // Stops a quick second tap from starting a second payment.
            Utility.disableDoubleClick(it)
            // With no plan selected, the tap does nothing.
            if (viewModel.selectedPlan.value != null) {
                loader(true)
                val paytm = PayTmPayment(this)
                paytm.of((viewModel.selectedPlan.value as Plan).amount).begin(object : PayTmPayment.Callback() {
                    override fun onPayTmError(errorMessage: String) {
                        dialog(errorMessage)
                    }

                    // A successful payment closes this screen; the order details passed in are not
                    // used here.
                    override fun onPayTmSuccess(orderId: String, txnId: String, txnDate: String, finalAmount: Int) {
                        finish()
                    }
                })
                // This runs as soon as begin returns, not when either callback fires, so the
                // loader is hidden while the payment may still be in progress.
                loader(false)
            }
        }
    }

    private fun initPlans() {
        binding.primeContent.vPlans.addItemDecoration(SpacesItemDecoration(18))
        binding.primeContent.vPlans.adapter = PlansAdapter(object : PlansAdapter.Callback {
            override fun getPlans(): List<Plan> {
                // Returns an empty list before the plans arrive, so the adapter shows no rows.
                return viewModel.plans.value ?: ArrayList()
            }

            override fun onClickPlan(selectedPlan: Plan) {
                viewModel.selectedPlan.value = selectedPlan
            }
        })
        // An empty plan list shows an error dialog, and pressing OK closes the screen. Otherwise
        // the note is taken from the first plan and the list is redrawn.
        viewModel.plans.observe(this, {
            if (it.isEmpty())
                Dialogs.appDialog(context, "Unable to fetch plans! Please try after some time")
                        .setCallback(object : AppDialog.Callback() {
                            override fun onClickOk() {
                                finish()
                            }
                        })
                        .show()
            else {
                binding.primeContent.note.text = it[0].productNote
                (binding.primeContent.vPlans.adapter as PlansAdapter).notifyDataSetChanged()
            }
        })
        // Waits for fetchPlans to finish before setting up the footer banners, which keeps the
        // chain of loads in order.
        lifecycle.coroutineScope.launch {
            loader(true)
            viewModel.fetchPlans()
            initFooterBanners()
        }
    }

    private fun initFooterBanners() {
        val viewModel: FooterBannersViewModel by viewModels()

        // The footer list has a fixed size and does not nested-scroll, so the scrolling parent
        // moves it as one block.
        binding.primeContent.footerBanners.setHasFixedSize(true)
        binding.primeContent.footerBanners.isNestedScrollingEnabled = false

        binding.primeContent.footerBanners.adapter = viewModel.adapter
        viewModel.fetch.observe(this, {
            if (it.isEmpty())
                binding.primeContent.footerBanners.visibility = View.GONE
            else binding.primeContent.footerBanners.visibility = View.VISIBLE
        })

        lifecycle.coroutineScope.launch {
            loader(true)
            // Unlike the top banners, this fetch is given a path string instead of a Screen value.
            viewModel.fetchBanner("subscription/ym-prime/footer-banners")
            // This is the end of the chain: the root is shown and the loader hidden only after the
            // banner, plan and footer fetches have all returned.
            binding.root.visibility = View.VISIBLE
            loader(false)
        }
    }

    companion object {
        /**
         * The boolean extra key read in onCreate to choose between the Continue/Skip buttons and
         * Pay Now.
         */
        const val SKIP = "SKIP"
    }
}
