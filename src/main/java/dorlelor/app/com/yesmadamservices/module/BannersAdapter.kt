/*
 * Shows banner images in a RecyclerView and reports taps to its Callback. getItems and each click
 * read the list from the Callback, so the owner holds the data and must notify the adapter after
 * changing it. A click maps the bound position through getActualPosition before indexing that
 * list.
 */
package dorlelor.app.com.yesmadamservices.module

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.misc.EndlessAdapter
import dorlelor.app.com.yesmadamservices.utitlity.Utility

class BannersAdapter(private val mCallback: Callback) : EndlessAdapter() {

    override fun getItems(): List<Banner> = mCallback.getBanners()

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any) {
        val url = (item as Banner).httppath
        Utility.setImage(url, (holder as Holder).vImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_banner, parent, false)
        return Holder(view)
    }

    interface Callback {
        fun getBanners(): List<Banner>
        fun onClickBanner(banner: Banner)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * row_banner must hold a view with id image; otherwise the !! throws when the holder is
         * created.
         */
        val vImage: AppCompatImageView = itemView.findViewById(R.id.image)!!

        init {
            vImage.setOnClickListener {
                Utility.disableDoubleClick(it)
                mCallback.onClickBanner(mCallback.getBanners()[getActualPosition(bindingAdapterPosition)])
            }
        }
    }
}
