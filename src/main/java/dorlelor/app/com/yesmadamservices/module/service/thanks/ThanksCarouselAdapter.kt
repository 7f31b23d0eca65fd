/*
 * Shows banner images in a carousel. The item list comes from the callback's banners. Each row is
 * inflated from row_thanks_carousel into a Holder that keeps its binding. Binding a row loads the
 * banner's httppath image into that binding's image view, and the EndlessAdapter base drives these
 * three overrides.
 */
package dorlelor.app.com.yesmadamservices.module.service.thanks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.core.logger.Log
import dorlelor.app.com.yesmadamservices.databinding.RowThanksCarouselBinding
import dorlelor.app.com.yesmadamservices.misc.EndlessAdapter
import dorlelor.app.com.yesmadamservices.module.Banner
import dorlelor.app.com.yesmadamservices.utitlity.Utility

class ThanksCarouselAdapter(val callback: Callback): EndlessAdapter(){
    override fun getItems(): MutableList<Any> {
        // The read-only banner list is cast to MutableList<Any> so it can serve as the base
        // class's item list.
        return callback.banners as MutableList<Any>
    }

    override fun onBind(viewHolder: RecyclerView.ViewHolder?, item: Any?) {
        // If the item is not a Banner or the holder is of another type, the error is only logged
        // and the row's image stays as it was.
        try {
            val banner = item as Banner
            val holder = viewHolder as Holder
            Utility.setImage(banner.httppath,holder.binding.image)
        } catch (e: ClassCastException) {
            Log.exception(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = DataBindingUtil.inflate<RowThanksCarouselBinding>(
            LayoutInflater.from(parent.context),
            R.layout.row_thanks_carousel,
            parent,
            false
        )
        return Holder(binding)
    }

    class Holder(val binding: RowThanksCarouselBinding) : RecyclerView.ViewHolder(binding.root)


    interface Callback{
        fun onClickBanner(banner: Banner)
        val banners: List<Banner>
    }

}
