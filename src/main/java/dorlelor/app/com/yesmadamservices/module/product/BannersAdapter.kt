/*
 * Binds banners into rows that each show one image loaded from the banner's httppath. The list is
 * never stored here: item count, every bind and every tap call Callback.getBanners again, so the
 * caller owns the data and must notify the adapter when it changes. Taps go back through
 * Callback.onClickBanner.
 */
package dorlelor.app.com.yesmadamservices.module.product

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.databinding.RowProductBannerBinding
import dorlelor.app.com.yesmadamservices.module.Banner
import dorlelor.app.com.yesmadamservices.utitlity.Utility

class BannersAdapter(
    val callback: Callback
) : RecyclerView.Adapter<BannersAdapter.Holder>() {

    override fun getItemCount(): Int = callback.getBanners().count()

    override fun onBindViewHolder(holder: Holder, pos: Int) {
        holder.binding.also {
            Utility.setImage(callback.getBanners()[pos].httppath, it.image)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, pos: Int): Holder =
        Holder(DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.row_product_banner,
            parent, false
        ))

    inner class Holder(
        val binding: RowProductBannerBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.also {
                // The listener is set once per holder and looks up the banner by
                // bindingAdapterPosition at tap time; a position outside the list, such as -1
                // while the row is being removed, throws and the tap is dropped.
                it.image.setOnClickListener {
                    try {
                        Utility.disableDoubleClick(it)
                        callback.onClickBanner(callback.getBanners()[bindingAdapterPosition])

                    } catch (e: IndexOutOfBoundsException) {
                    }
                }
            }
        }
    }

    interface Callback {
        fun getBanners(): List<Banner>
        fun onClickBanner(banner: Banner)
    }
}
