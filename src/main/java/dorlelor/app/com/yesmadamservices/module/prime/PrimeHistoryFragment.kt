/*
 * Shows the subscription history screen: a list of plan cards, a one-open-at-a-time FAQ list and
 * footer banners, each fed by LiveData from a view model. onViewCreated first attaches each
 * section's adapter and observer. It then launches a coroutine that shows the loader while the
 * view model loads the active plans and the plan list. The plan adapter reads the view model's
 * current list on every call, so observers only need to trigger a refresh. Binding a row can write
 * back to a plan, marking it inactive when no days remain.
 */
package dorlelor.app.com.yesmadamservices.module.prime

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.core.ui.BaseFragment
import dorlelor.app.com.yesmadamservices.databinding.FragmentPrimeHistoryBinding
import dorlelor.app.com.yesmadamservices.databinding.RowActivePlanBinding
import dorlelor.app.com.yesmadamservices.misc.ItemDecorators.SpacesItemDecoration
import dorlelor.app.com.yesmadamservices.module.FooterBannersViewModel
import dorlelor.app.com.yesmadamservices.module.faq.FaqOrAboutAdapter
import dorlelor.app.com.yesmadamservices.module.home.FaqOrAboutApi
import kotlin.math.abs

class PrimeHistoryFragment :
    BaseFragment<FragmentPrimeHistoryBinding>(R.layout.fragment_prime_history) {

    private val viewModel by viewModels<PrimeViewModel>()
    /**
     * Reads the LiveData value on each access and falls back to an empty list before the first
     * emission, so the adapter reports zero rows instead of failing.
     */
    private val Plans: List<PlanObject> get() = viewModel.activePlans.value ?: ArrayList()


    private fun initActivePlans() {
        binding.activePlans.addItemDecoration(SpacesItemDecoration(8))
        binding.activePlans.adapter = ActivePlansAdapter()
        viewModel.activePlans.observe(viewLifecycleOwner) {
            // An empty emission does not refresh the list, so rows shown earlier stay on screen
            // until non-empty data arrives.
            if (it.isNotEmpty())
                (binding.activePlans.adapter as ActivePlansAdapter).notifyDataSetChanged()
        }
    }

    private fun initFaq() {
        binding.faq.adapter = FaqOrAboutAdapter(object : FaqOrAboutAdapter.Callback {
            override fun getFaqOrAbout(): List<FaqOrAboutApi.Faq> {
                // The non-null assertion means the adapter must not ask for items before faq holds
                // a value.
                return viewModel.faq.value!!
            }

            override fun onClickFaqCategory(faq: FaqOrAboutApi.Faq?) {

                // A tap on an open item just closes it. A tap on a closed item first collapses
                // every item, so only one stays open. Example: A is open and B is closed; tapping
                // B sets A false and then B true.
                if (faq!!.isExpended) {
                    faq.isExpended = !faq.isExpended
                    binding.faq.adapter?.notifyDataSetChanged()
                    return
                }

                // The loop variable shadows the parameter, so after the loop faq again refers to
                // the tapped item.
                for (faq in getFaqOrAbout())
                    faq.isExpended = false

                faq.isExpended = !faq.isExpended
                binding.faq.adapter?.notifyDataSetChanged()
            }
        })
        // The label and the list are hidden together, so the heading never shows without questions
        // under it.
        viewModel.faq.observe(viewLifecycleOwner) {
            (binding.faq.adapter as FaqOrAboutAdapter).notifyDataSetChanged()
            if (it.isEmpty()) {
                binding.faqLabel.visibility = View.GONE
                binding.faq.visibility = View.GONE
            } else {
                binding.faqLabel.visibility = View.VISIBLE
                binding.faq.visibility = View.VISIBLE
            }
        }
    }

    private fun initFooterBanners() {
        // This local delegate shadows the screen's viewModel field and gives this method its own
        // fragment-scoped banner view model.
        val viewModel by viewModels<FooterBannersViewModel>()
        binding.footerBanners.setHasFixedSize(true)
        binding.footerBanners.setNestedScrollingEnabled(false)
        binding.footerBanners.adapter = viewModel.adapter
        viewModel.fetch.observe(viewLifecycleOwner) {
            if (it.isEmpty())
                binding.footerBanners.visibility = View.GONE
            else
                binding.footerBanners.visibility = View.VISIBLE

        }

        // The request runs after the adapter and observer are attached, so its result updates the
        // list and its visibility.
        lifecycle.coroutineScope.launch {
            viewModel.fetchBanner("subscription/ym-prime/footer-banners")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class keeps this binding, and every init method called from onViewCreated
        // depends on it.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_prime_history,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActivePlans()
        initFaq()
        initFooterBanners()
        // The two suspend calls run one after the other, and the loader is hidden only after both
        // return.
        lifecycle.coroutineScope.launch {
            loader(true)
                viewModel.getActivePlan()
                viewModel.fetchPlans()
            loader(false)
        }
    }


    inner class ActivePlansAdapter :
        RecyclerView.Adapter<ActivePlansAdapter.Holder>() {
        override fun getItemCount(): Int {
            return Plans.size
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val plan = Plans[position]
            // Every row gets the same label, built from an HTML string resource.
            holder.binding.zeroFeeLabel.text =
                Html.fromHtml(getString(R.string.rs0_safety_and_hygiene_fee))
            // Plans without ymPrime hide the period and price, so a recycled row does not keep the
            // values of an earlier plan.
            if (plan.ymPrime != null) {
                holder.binding.timePeriod.text =
                    "${plan.ymPrime.duration} ${plan.ymPrime.durationType}"
                holder.binding.price.text =
                    getString(R.string.rs_symbol) + plan.ymPrime.amount
                holder.binding.timePeriod.visibility = View.VISIBLE
                holder.binding.price.visibility = View.VISIBLE
            } else {
                holder.binding.timePeriod.visibility = View.GONE
                holder.binding.price.visibility = View.GONE
            }
            // Example: with daysLeft 0, the countdown is hidden and status is forced false, so the
            // row shows Expired in red. With daysLeft 12, the row shows "12 days left" and status
            // stays as loaded.
            if (plan.daysLeft < 1) {
                holder.binding.timeLeft.visibility = View.GONE
                plan.status = false
            } else {
                holder.binding.timeLeft.text = plan.daysLeft.toString() + " days left"
                holder.binding.timeLeft.visibility = View.VISIBLE
            }

            if (plan.status) {
                holder.binding.status.text = "Active"
                holder.binding.status.background = ContextCompat.getDrawable(
                    holder.binding.status.context,
                    R.drawable.bg_rectangle_round_16dp_solid_green
                )
            } else {
                holder.binding.status.text = "Expired"
                holder.binding.status.background = ContextCompat.getDrawable(
                    holder.binding.status.context,
                    R.drawable.bg_rectangle_round_16dp_solid_red
                )
                // An expired plan hides the countdown even when daysLeft is positive, for example
                // status false with 5 days left.
                holder.binding.timeLeft.visibility = View.GONE
            }

            // The savings block appears only for a positive total. abs prints a negative month
            // count as positive, so -3 shows as "3 months".
            if (plan.totalSaving <= 0) {
                holder.binding.savingsContainer.visibility = View.GONE
            } else {
                holder.binding.totalSaving.text = getString(R.string.rs_symbol) + plan.totalSaving
                holder.binding.servicesAvailed.text =
                    "with " + plan.totalService + " services in " + abs(plan.totalMonth) + " months"
                holder.binding.savingsContainer.visibility = View.VISIBLE
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivePlansAdapter.Holder {
            val binding = DataBindingUtil.inflate<RowActivePlanBinding>(
                LayoutInflater.from(parent.context), R.layout.row_active_plan, parent, false
            )
            return Holder(binding)
        }

        inner class Holder(val binding: RowActivePlanBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
