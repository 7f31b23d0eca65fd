/*
 * Shows the product shop's footer banners as a RecyclerView of images, one row each, and reports
 * taps on them. The adapter holds no list of its own: the count, the image urls and the tapped
 * item are all read from the Callback at the moment they are needed.
 */
package dorlelor.app.com.yesmadamservices.module.product.categories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.module.home.footerbanners.FooterBannersApi;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * Footer banners of the product shop, one image each. The list is read through the callback, so
 * the owner notifies this adapter after changing it.
 */
public class FooterBannerAdapter extends RecyclerView.Adapter<FooterBannerAdapter.Holder> {

    private final Callback callback;

    public FooterBannerAdapter(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // Reads the callback's list each time, so it must never return null.
        return callback.getFooterBanners().size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Utility.setImageHomeFooterBanner(callback.getFooterBanners().get(position).getHttppath(), R.drawable.placeholder, holder.vImage);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_banner, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder {
        final AppCompatImageView vImage;

        Holder(View itemView) {
            super(itemView);
            vImage = itemView.findViewById(R.id.image);
            // The listener is set once per holder, and the row's position is read only at tap time
            // because holders are reused for other rows.
            vImage.setOnClickListener(v -> {
                Utility.disableDoubleClick(v);
                int position = getBindingAdapterPosition();
                // NO_POSITION comes back when the row has been removed or is no longer bound, and
                // such taps are dropped.
                if (position == RecyclerView.NO_POSITION) return;
                callback.onClickFooterBanner(callback.getFooterBanners().get(position));
            });
        }
    }

    public interface Callback {
        List<FooterBannersApi.ObjectBean> getFooterBanners();

        void onClickFooterBanner(FooterBannersApi.ObjectBean bean);
    }
}
