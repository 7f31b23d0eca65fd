/*
 * Shows FAQ entries parsed with Gson from a JSON string resource in a RecyclerView that works like
 * an accordion. The activity and its inner adapter share the faq list. Expansion is stored in each
 * entry's isExpended flag. A row tap changes those flags and then rebinds every row through
 * notifyAdapter. Binding shows or hides the answer and switches the arrow from each flag.
 */
package dorlelor.app.com.yesmadamservices.module.faq

import android.graphics.PorterDuff
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.core.BaseActivity
import dorlelor.app.com.yesmadamservices.databinding.AcitivtyFaqBinding
import dorlelor.app.com.yesmadamservices.databinding.RowFaqBinding
import dorlelor.app.com.yesmadamservices.misc.ItemDecorators.SpacesItemDecoration
import dorlelor.app.com.yesmadamservices.module.home.FaqOrAboutApi

class FaqActivity : BaseActivity<AcitivtyFaqBinding>(R.layout.acitivty_faq) {

  /**
   * Assigned in onStart and read by the adapter. The adapter is attached only after this is set.
   */
  private lateinit var faq: List<FaqOrAboutApi.Faq>

  /**
   * Does nothing when no adapter is attached.
   */
  private fun notifyAdapter() {
    binding.faq.adapter?.also {
      it.notifyDataSetChanged()
    }
  }

  override fun onStart() {
    super.onStart()

    // The JSON is parsed again on every onStart, and a new adapter is attached. Entries opened
    // before the activity was stopped are therefore replaced by freshly parsed ones.
    val faqApi = Gson().fromJson(getString(R.string.faq_json), FaqOrAboutApi::class.java)
    faq = faqApi.categories

    // Without this guard, each restart would add another 16 spacing decoration and the gaps would
    // keep growing.
    if (binding.faq.itemDecorationCount == 0) {
      binding.faq.addItemDecoration(SpacesItemDecoration(16))
    }
    binding.faq.adapter = FaqAdapter()
  }

  inner class FaqAdapter : RecyclerView.Adapter<FaqAdapter.Holder>() {

    override fun getItemCount(): Int = faq.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
      val rowBinding = DataBindingUtil.inflate<RowFaqBinding>(
        LayoutInflater.from(parent.context), R.layout.row_faq, parent, false
      )
      return Holder(rowBinding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
      // This local faq shadows the list field and holds only the entry for this row.
      val faq = faq[position]
      holder.binding.question.text = Html.fromHtml(faq.category)
      holder.binding.answer.text = Html.fromHtml(faq.details)
      // SRC_IN tints the arrow's opaque pixels maroon, whichever arrow drawable is set below.
      holder.binding.arrow.setColorFilter(ContextCompat.getColor(holder.binding.root.context, R.color.maroon), PorterDuff.Mode.SRC_IN)

      if (faq.isExpended) {
        holder.binding.answer.visibility = View.VISIBLE
        holder.binding.arrow.setImageResource(R.drawable.arrow_up)
      } else {
        holder.binding.answer.visibility = View.GONE
        holder.binding.arrow.setImageResource(R.drawable.arrow_down)
      }
    }

    inner class Holder(val binding: RowFaqBinding) : RecyclerView.ViewHolder(binding.root) {
      init {
        binding.questionContainer.setOnClickListener {
          val faq = faq[bindingAdapterPosition]

          // Tapping an open entry closes it, which leaves every entry closed. Tapping a closed
          // entry first clears all flags and then opens that one. For example, if entry 0 is open
          // and entry 2 is tapped, entry 0 becomes false and entry 2 becomes true.
          if (faq.isExpended) {
            faq.isExpended = !faq.isExpended
            notifyAdapter()
          } else {
            // Only one entry is expanded at a time
            this@FaqActivity.faq.forEach { it.isExpended = false }
            faq.isExpended = !faq.isExpended
            notifyAdapter()
          }
        }
      }
    }
  }
}
