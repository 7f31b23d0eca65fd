/*
 * RecyclerView adapter for horizontal slider banners that keeps no data of its own. It asks its
 * Callback for the banner list each time it counts or binds rows. Each row loads the banner's
 * image from its httppath, and a tap on the row container reports the tapped banner back through
 * the same Callback.
 */
package dorlelor.app.com.yesmadamservices.module.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class SliderBannersAdapter extends RecyclerView.Adapter<SliderBannersAdapter.Holder> {

    private final Callback mCallback;

    public SliderBannersAdapter(Callback callback) {
        mCallback = callback;
    }

    @Override
    public int getItemCount() {
        // Reads the host's list live, so the host must call a notify method after changing that
        // list or counts and bindings drift apart.
        return mCallback.getBanners().size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HorizontalBannersApi.Banner banner = mCallback.getBanners().get(position);
        holder.vBanner.layout(0, 0, 0, 0);
        // Utility.setImage loads the image at the banner's httppath into the row's image view.
        Utility.setImage(banner.getHttppath(), holder.vBanner);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_horizontal_banner, parent, false));
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final AppCompatImageView vBanner;
        private final View vMainContainer;

        public Holder(View itemView) {
            super(itemView);
            vMainContainer = itemView.findViewById(R.id.vMainContainer);
            vMainContainer.setOnClickListener(this);
            vBanner = itemView.findViewById(R.id.vBanner);
        }

        @Override
        public void onClick(View view) {
            Utility.disableDoubleClick(view);
            if (view == vMainContainer) {
                try {
                    // getBindingAdapterPosition returns -1 when the row is no longer bound, and a
                    // stale position can exceed a shrunk list. Either way get throws
                    // IndexOutOfBoundsException, which is logged instead of crashing.
                    mCallback.onClickBanner(mCallback.getBanners().get(getBindingAdapterPosition()));
                } catch (IndexOutOfBoundsException e) {
                    Log.exception(e);
                }
            }
        }
    }

    public interface Callback {
        void onClickBanner(HorizontalBannersApi.Banner banner);
        List<HorizontalBannersApi.Banner> getBanners();
    }

}
