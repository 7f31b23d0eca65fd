/*
 * Shows banners as image rows in a RecyclerView, reading the list and reporting taps through a
 * Callback its owner supplies. Count and binding read Callback.banners on every call, so the owner
 * must notify the adapter after changing that list.
 */
package dorlelor.app.com.yesmadamservices.module

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.utitlity.Utility

class FooterBannersAdapter(private val mCallback: Callback) :
    RecyclerView.Adapter<FooterBannersAdapter.Holder>() {

    interface Callback {

        val banners: List<Banner>

        fun onClickBanner(banner: Banner)
    }

    override fun getItemCount(): Int {
        return mCallback.banners.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Passes the banner's httppath, a placeholder drawable and the row's image view to the
        // utility.
        Utility.setImageHomeFooterBanner(
            mCallback.banners[position].httppath,
            R.drawable.placeholder,
            holder.vImage
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {

        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_banner, parent, false)
        return Holder(view)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var vImage: AppCompatImageView

        init {
            vImage = itemView.findViewById(R.id.image)!!
            vImage = itemView.findViewById(R.id.image)!!
            // The layout width is set to the display width in pixels, and FIT_XY stretches the
            // image to fill it.
            val width: Int = vImage.context.resources.displayMetrics.widthPixels
            Utility.pxToDp(width)
            vImage.getLayoutParams().width = width
            vImage.scaleType = ImageView.ScaleType.FIT_XY
            vImage.requestLayout()
            vImage.setOnClickListener {
                Utility.disableDoubleClick(it)
                // The position is read at tap time, so a recycled holder reports the banner it now
                // shows.
                mCallback.onClickBanner(mCallback.banners[bindingAdapterPosition])
            }
            vImage.requestLayout()
        }
    }
}
