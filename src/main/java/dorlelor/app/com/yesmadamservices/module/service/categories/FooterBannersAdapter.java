/*
 * Shows the footer banners from callback.getFooterBanners(), read on every count and bind. Each
 * row loads its banner's path through Utility.setImageHomeFooterBanner with a placeholder. A tap
 * passes that banner's ObjectBean to onClickFooterBanner. The adapter keeps no list, so the owner
 * has to notify it when the banners change.
 */
package dorlelor.app.com.yesmadamservices.module.service.categories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.module.home.footerbanners.FooterBannersApi;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * The category's footer banners as images; a tap hands the banner to the callback.
 */
public class FooterBannersAdapter extends RecyclerView.Adapter<FooterBannersAdapter.Holder> {

    private final Callback callback;

    public FooterBannersAdapter(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return callback.getFooterBanners().size();
    }

    @Override
    public void onBindViewHolder(Holder h, int position) {
        FooterBannersApi.ObjectBean banner = callback.getFooterBanners().get(position);
        Utility.setImageHomeFooterBanner(banner.getHttppath(), R.drawable.placeholder, h.vImage);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_service_footer_banner, parent, false));
    }

    public interface Callback {
        List<FooterBannersApi.ObjectBean> getFooterBanners();

        void onClickFooterBanner(FooterBannersApi.ObjectBean banner);
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView vImage;

        public Holder(View v) {
            super(v);
            vImage = v.findViewById(R.id.vImage);
            // The listener sits on the image view rather than on the whole row, so only the image
            // area reacts to taps.
            vImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Utility.disableDoubleClick(v);
            int position = getBindingAdapterPosition();
            // Taps without a binding position are ignored, so the list is never indexed with
            // NO_POSITION.
            if (position != RecyclerView.NO_POSITION) {
                // The banner is looked up when the tap happens, so it matches the item now at this
                // position.
                callback.onClickFooterBanner(callback.getFooterBanners().get(position));
            }
        }
    }
}
