/*
 * Shows category banners as image rows in a RecyclerView built on EndlessAdapter. The adapter
 * keeps no list of its own: getItems, onBind's data and the click lookup all read the list the
 * Callback returns, so the callback owns the data and the click handling. Each row's image is
 * loaded from the banner's httppath with Glide, and a tap turns the row's adapter position into a
 * list index before passing that banner back to the callback.
 */
package dorlelor.app.com.yesmadamservices.module.service.categories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.misc.EndlessAdapter;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class BannersAdapter extends EndlessAdapter {
    public interface Callback {
        List<CategoriesTopBannersApi.Banner> getBanners();
        void onClickBanner(CategoriesTopBannersApi.Banner banner);
    }

    /**
     * Set once in the constructor; it supplies both the banner list and the click handling.
     */
    private final Callback mCallback;

    public BannersAdapter(Callback callback) {
        mCallback = callback;
    }

    @Override
    public List getItems() {
        // Read from the callback on every call and not cached here, so the adapter always sees the
        // callback's current list.
        return mCallback.getBanners();
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, Object data) {
        try {
            // If the data or holder is of another type, the ClassCastException is logged and the
            // row's image view is left as it was.
            CategoriesTopBannersApi.Banner banner = (CategoriesTopBannersApi.Banner) data;
            Holder h = (Holder) holder;
            ((RequestBuilder) Glide.with(h.vImage.getContext())
                    .load(banner.getHttppath())
                    .placeholder(R.drawable.placeholder))
                    .into(h.vImage);

        } catch (ClassCastException ex) {
            Log.exception(ex);
        }

    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_service_category_banner, parent, false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final AppCompatImageView vImage;

        public Holder(View itemView) {
            super(itemView);
            vImage = itemView.findViewById(R.id.image);
            // Only the image gets the listener, which is why onClick compares v with vImage.
            vImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Called before the banner is looked up, so a second tap on the same view is handled
            // by that utility.
            Utility.disableDoubleClick(v);
            if (v == vImage) {
                try {
                    // The adapter position goes through getActualPosition before indexing the
                    // callback's list. An IndexOutOfBoundsException is swallowed, so the
                    // click does nothing.
                    mCallback.onClickBanner(mCallback.getBanners().get(BannersAdapter.this.getActualPosition(getBindingAdapterPosition())));
                }catch(IndexOutOfBoundsException ignored){}
            }
        }
    }
}
