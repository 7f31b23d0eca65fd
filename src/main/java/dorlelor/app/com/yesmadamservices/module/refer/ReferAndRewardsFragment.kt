/*
 * Shows two tabs, invite and rewards, in a ViewPager linked to a TabLayout. The host activity
 * decides through Callback whether the back button appears. The pager adapter is built once per
 * view, and the back click follows the host's GO_TO_HOME handling.
 */
package dorlelor.app.com.yesmadamservices.module.refer

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.core.Utils
import dorlelor.app.com.yesmadamservices.core.ui.BaseFragment
import dorlelor.app.com.yesmadamservices.databinding.FragmentReferAndRewardsBinding
import dorlelor.app.com.yesmadamservices.misc.CustomPagerAdapter
import dorlelor.app.com.yesmadamservices.misc.PagerFragment

class ReferAndRewardsFragment :
    BaseFragment<FragmentReferAndRewardsBinding>(R.layout.fragment_refer_and_rewards) {

    interface Callback {
        fun showBack(): Boolean
    }

    /**
     * Builds the pager pages in tab order: index 0 is Invite & Earn and index 1 is Rewards.
     */
    private fun getFragments(): ArrayList<PagerFragment> {
        val fragments = ArrayList<PagerFragment>()
        val referFragment = PagerFragment(ReferFragment(), "Invite & Earn")
        val rewardsFragment = PagerFragment(RewardsFragment(), "Rewards")
        fragments.add(referFragment)
        fragments.add(rewardsFragment)
        return fragments
    }

    private fun initToolbar() {
        binding.back.visibility = View.GONE
        // The back button stays hidden unless the host implements Callback and returns true. The
        // host must be null or implement Callback, because any other non-null activity makes this
        // cast throw.
        val callback = activity as Callback?
        callback?.let {
            if (it.showBack()) {
                binding.back.visibility = View.VISIBLE
                binding.back.setOnClickListener {
                    activity?.let { act ->
                        if (act.intent != null && !TextUtils.isEmpty(act.intent.action)
                            && act.intent.action == "GO_TO_HOME"
                        ) {
                            // Unlike the activity's onBack, this click finishes the activity even
                            // after going home.
                            Utils.goHome(act)
                        }
                        act.finish()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()

        val adapter = binding.viewPager.adapter
        // Skips rebuilding when the pager already has pages, which keeps the existing tabs and
        // child fragments.
        if (adapter != null && adapter.count > 0) {
            return
        }
        binding.viewPager.setAdapter(CustomPagerAdapter(childFragmentManager, getFragments()))
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }
}
