/*
 * Shows an About Us page with three expandable sections: how it started, what sets it apart, and
 * beliefs. All three start collapsed. Tapping a header opens its section, turns its arrow down and
 * closes the other two. Tapping an already open header leaves it open. Only the beliefs section
 * tints the beliefs container, so the other two headers reset that background to white.
 */
package dorlelor.app.com.yesmadamservices.module.faq

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View

import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.core.BaseActivity
import dorlelor.app.com.yesmadamservices.databinding.ActivityAboutUsBinding

class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>(R.layout.activity_about_us) {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The string resource is parsed as HTML, so its markup tags become text styling.
    binding.description.text = Html.fromHtml(getString(R.string.about_us_description))

    // The started section's text is not set here. Only its visibility is toggled.
    binding.startedLabel.visibility = View.GONE
    binding.started.setOnClickListener {
      binding.startedArrow.setImageResource(R.drawable.arrow_down)
      binding.apartArrow.setImageResource(R.drawable.right_arrow)
      binding.beliefsArrow.setImageResource(R.drawable.right_arrow)
      binding.startedLabel.visibility = View.VISIBLE
      binding.apartLabel.visibility = View.GONE
      binding.beliefsPointsContainer1.visibility = View.GONE
      binding.beliefsPointsContainer2.visibility = View.GONE
      // The beliefs tint is cleared here because the beliefs handler is the only place that sets
      // it.
      binding.beliefsContainer.setBackgroundColor(Color.parseColor("#FFFFFF"))
    }

    binding.apartLabel.text = Html.fromHtml(getString(R.string.about_us_what_sets_us_apart))
    binding.apartLabel.visibility = View.GONE
    binding.apart.setOnClickListener {
      binding.startedArrow.setImageResource(R.drawable.right_arrow)
      binding.apartArrow.setImageResource(R.drawable.arrow_down)
      binding.beliefsArrow.setImageResource(R.drawable.right_arrow)
      binding.startedLabel.visibility = View.GONE
      binding.apartLabel.visibility = View.VISIBLE
      binding.beliefsPointsContainer1.visibility = View.GONE
      binding.beliefsPointsContainer2.visibility = View.GONE
      binding.beliefsContainer.setBackgroundColor(Color.parseColor("#FFFFFF"))
    }

    // The beliefs points are two separate containers, so both are hidden and shown together.
    binding.beliefsPointsContainer1.visibility = View.GONE
    binding.beliefsPointsContainer2.visibility = View.GONE
    binding.beliefs.setOnClickListener {
      binding.startedArrow.setImageResource(R.drawable.right_arrow)
      binding.apartArrow.setImageResource(R.drawable.right_arrow)
      binding.beliefsArrow.setImageResource(R.drawable.arrow_down)
      binding.startedLabel.visibility = View.GONE
      binding.apartLabel.visibility = View.GONE
      binding.beliefsPointsContainer1.visibility = View.VISIBLE
      binding.beliefsPointsContainer2.visibility = View.VISIBLE
      // This tinted background marks the beliefs section as open, and the other two handlers clear
      // it.
      binding.beliefsContainer.setBackgroundColor(Color.parseColor("#FAE9EF"))
    }
  }
}
