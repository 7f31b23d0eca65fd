/*
 * Shows the user's referral rewards as a list with a running total, both read from LiveData on a
 * UserViewModel. On view creation the adapter is attached first, then observers are registered,
 * then a coroutine wraps fetchRewards between loader calls so the progress indicator covers the
 * whole request. The adapter keeps no list of its own: it reads viewModel.rewards at count and
 * bind time, and the rewards observer simply asks it to redraw everything.
 */
package dorlelor.app.com.yesmadamservices.module.refer

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.core.Utils
import dorlelor.app.com.yesmadamservices.core.ui.BaseFragment
import dorlelor.app.com.yesmadamservices.databinding.FragmentRewardsBinding
import dorlelor.app.com.yesmadamservices.databinding.RowRewardBinding
import dorlelor.app.com.yesmadamservices.module.user.UserViewModel

class RewardsFragment : BaseFragment<FragmentRewardsBinding>(R.layout.fragment_rewards){

    private val viewModel by viewModels<UserViewModel>()

    private fun rewardsFound(found: Boolean){
        // An empty list shows the no-rewards placeholder, and a non-empty list hides it.
        binding.noRewards.visibility = if (found) View.GONE else View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The total stays hidden until rewardsTotal emits a value above zero.
        binding.totalContainer.visibility = View.GONE
        binding.rewards.adapter = RewardsAdapter()

        viewModel.rewards.observe(viewLifecycleOwner) { list ->
            rewardsFound(list.isNotEmpty())
            // A full refresh is used because the adapter reads the view model's current list
            // directly and has no per-item diff to apply.
            binding.rewards.adapter?.notifyDataSetChanged()
        }

        viewModel.rewardsTotal.observe(viewLifecycleOwner) { total ->
            if (total != null && total > 0) {
                // For example, a total of 250 is shown as the rs_symbol string followed by 250.
                binding.totalCredit.text = getString(R.string.rs_symbol) + total
                binding.totalContainer.visibility = View.VISIBLE
            } else {
                binding.totalContainer.visibility = View.GONE
            }
        }

        lifecycle.coroutineScope.launch {
            loader(true)
            // fetchRewards suspends, so loader(false) only runs after it returns.
            viewModel.fetchRewards()
            loader(false)
        }
    }

    inner class RewardsAdapter: RecyclerView.Adapter<RewardsAdapter.Holder>() {

        /**
         * The count is taken from the view model's current list, the same source that
         * onBindViewHolder indexes into.
         */
        override fun getItemCount() = viewModel.rewards.value!!.size

        override fun onBindViewHolder(holder: Holder, position: Int) {

            val data = viewModel.rewards.value!![position]

            val createdAt: Long = data.created_at

            holder.binding.amountPending.text = getString(R.string.rs_symbol) + data.amount
            // Each row credits the reward to the consumer's referral code, prefixed with "By ".
            holder.binding.name.text = "By " + data.refCodeConsumer

            val title: String = data.title

            // Hide the title when it is missing or was serialized as the literal "null"
            if(!TextUtils.isEmpty(title) && !"null".equals(title, ignoreCase = true)) {
                holder.binding.title.visibility = View.VISIBLE
                holder.binding.title.text = title + " on " + Utils.getFormattedDate(createdAt)
            } else {
                // INVISIBLE rather than GONE keeps the title's space, so rows with and without a
                // title line up.
                holder.binding.title.visibility = View.INVISIBLE
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
                = Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.row_reward, parent, false))

        inner class Holder(val binding: RowRewardBinding) : RecyclerView.ViewHolder(binding.root)
    }

}
