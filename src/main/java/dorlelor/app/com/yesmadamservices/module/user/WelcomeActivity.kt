/*
 * Shows a welcome screen with a styled greeting and a horizontally paged strip of four benefit
 * banners, then hands off to the home or login screen. onCreate builds the label, wires the next
 * button and sets up the banner list. The inner adapter fills each fixed position from a when
 * block. The autoScroll helper is shared between initBanners, which hands it the list, and
 * onDestroy, which cancels it, so both calls must reach the same instance.
 */
package dorlelor.app.com.yesmadamservices.module.user

import android.content.Intent
import android.graphics.Typeface.BOLD
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.core.App
import dorlelor.app.com.yesmadamservices.core.BaseActivity
import dorlelor.app.com.yesmadamservices.core.RectangleIndicator
import dorlelor.app.com.yesmadamservices.core.misc.AutoScroll
import dorlelor.app.com.yesmadamservices.databinding.ActivityWelcomeBinding
import dorlelor.app.com.yesmadamservices.databinding.RowBenefitBinding
import dorlelor.app.com.yesmadamservices.module.home.HomeActivity
import dorlelor.app.com.yesmadamservices.utitlity.Utility

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>(R.layout.activity_welcome) {
    private val autoScroll = AutoScroll()

    private fun initBanners() {
        val adapter = BenefitsAdapter()
        binding.benefits.adapter = adapter
        binding.benefits.addItemDecoration(RectangleIndicator())
        // Snapping makes a swipe settle on one whole banner rather than stopping between two.
        PagerSnapHelper().attachToRecyclerView(binding.benefits)
        autoScroll.setRecycler(binding.benefits)
    }

    private fun setWelcomeLabelSpan() {
        val part1 = SpannableStringBuilder("Welcome")
        // The spans cover only "Welcome". The newline is appended after them, and a
        // SPAN_EXCLUSIVE_EXCLUSIVE span does not grow when text is inserted at its end, so the
        // break stays at normal size.
        part1.setSpan(StyleSpan(BOLD), 0, part1.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        part1.setSpan(RelativeSizeSpan(1.7f), 0, part1.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        part1.append('\n')

        val part2 = SpannableStringBuilder("To Yes Madam")
        // Indices 0 to 2 cover the two-letter first word. Index 2 is the space, which is left
        // unstyled, and 3 to the end is the rest of the line, set bold, maroon and twice normal
        // size. Changing the literal means moving these offsets too.
        part2.setSpan(StyleSpan(BOLD), 0, 2, SPAN_EXCLUSIVE_EXCLUSIVE)
        part2.setSpan(RelativeSizeSpan(1.7f), 0, 2, SPAN_EXCLUSIVE_EXCLUSIVE)
        part2.setSpan(StyleSpan(BOLD), 3, part2.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        part2.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.maroon)), 3, part2.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        part2.setSpan(RelativeSizeSpan(2f), 3, part2.length, SPAN_EXCLUSIVE_EXCLUSIVE)

        // TextUtils.concat keeps the spans of each Spanned piece, so the plain tagline on the
        // third line takes the view's default style.
        val label = TextUtils.concat(part1, part2, "\nIndia's Most Affordable Home Salon")
        binding.welcomeLabel.text = label
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setWelcomeLabelSpan()
        binding.next.setOnClickListener {
            App.getInstance().isWelcomeScreenShown = true
            if (User.isLoggedIn) {
                val intent = Intent(this, HomeActivity::class.java)
                // Clearing the task removes this screen and anything under it, so back from home
                // leaves the app instead of coming here.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            } else startActivity(Intent(this, LoginActivity::class.java))
            // Finishing keeps the welcome screen off the back stack on the login route as well,
            // where no clearing flags are set.
            finish()
        }
        initBanners()
    }

    override fun onDestroy() {
        // The banners' timer runs on its own thread and would go on after this screen.
        autoScroll.cancel()
        super.onDestroy()
    }

    inner class BenefitsAdapter : RecyclerView.Adapter<BenefitsAdapter.Holder>() {

        override fun getItemCount(): Int {
            // The count is fixed, so each position from 0 to 3 needs a branch below.
            return BANNERS_SIZE
        }

        override fun onBindViewHolder(holder: Holder, pos: Int) {
            // A position with no branch would keep whatever a recycled holder last showed. Each
            // branch sets the image and both text lines, so a reused holder is fully overwritten,
            // e.g. position 2 shows the third banner with its booking texts.
            when (pos) {
                0 -> {
                    Utility.setImage(R.drawable.welcome_banner_1, holder.binding.image)
                    holder.binding.text1.text = "Beauty & Spa"
                    holder.binding.text2.text = "Home Services"
                }
                1 -> {
                    Utility.setImage(R.drawable.welcome_banner_2, holder.binding.image)
                    holder.binding.text1.text = "Trained & Certified"
                    holder.binding.text2.text = "Professionals"
                }
                2 -> {
                    Utility.setImage(R.drawable.welcome_banner_3, holder.binding.image)
                    holder.binding.text1.text = "Easy To Book"
                    holder.binding.text2.text = "With Flexible Timings"
                }
                3 -> {
                    Utility.setImage(R.drawable.welcome_banner_4, holder.binding.image)
                    holder.binding.text1.text = "Safe, Hygienic &"
                    holder.binding.text2.text = "Hassle Free Services"
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, type: Int): Holder {
            // attachToRoot is false because RecyclerView adds the row itself. The parent is still
            // passed so the row's layout params resolve against it.
            val binding = DataBindingUtil.inflate<RowBenefitBinding>(LayoutInflater.from(parent.context), R.layout.row_benefit, parent, false)
            return Holder(binding)
        }

        inner class Holder(val binding: RowBenefitBinding) : RecyclerView.ViewHolder(binding.root)

    }

    companion object {
        /**
         * Must equal the number of branches in onBindViewHolder.
         */
        const val BANNERS_SIZE = 4
    }
}
