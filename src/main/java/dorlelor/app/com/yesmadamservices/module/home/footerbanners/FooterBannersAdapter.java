/*
 * Shows footer banners in a RecyclerView. Each banner's http path is displayed as an image, and
 * when Utils.Companion.isVideo says it is a video, a play icon and an inline VideoView are added.
 * The adapter copies incoming banners into its own list. Binding resets each holder's playback
 * position and visibility, and taps toggle playback, remembering the position at pause so the next
 * start resumes there. Callback is told when a video starts or pauses and when a non-video banner
 * is tapped.
 */
package dorlelor.app.com.yesmadamservices.module.home.footerbanners;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.Utils;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class FooterBannersAdapter extends RecyclerView.Adapter<FooterBannersAdapter.Holder> {

    private final Callback callback;
    /**
     * Owned by the adapter: update clears it and copies the given list in, so later changes to the
     * caller's list do not reach the rows.
     */
    private final List<FooterBannersApi.ObjectBean> bottomBanners = new ArrayList<>();


    public FooterBannersAdapter(Callback callback) {
        this.callback = callback;
    }

    private void setImage(String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url))
            Utility.setImageHomeFooterBanner(url, R.drawable.placeholder, imageView);
    }


    @Override
    public int getItemCount() {
        return bottomBanners.size();
    }

    public void update(List<FooterBannersApi.ObjectBean> bottomBanners) {
        this.bottomBanners.clear();
        this.bottomBanners.addAll(bottomBanners);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(Holder holder, int index) {

        String httppath = bottomBanners.get(index).getHttppath();
        // A recycled holder must not resume another banner's video, so its saved playback position
        // restarts from 0.
        holder.currentPosition = 0;
        // An empty path shows the placeholder with the video and play icon hidden.
        if (Utils.Companion.isEmpty(httppath)) {
            holder.vImage.setVisibility(View.VISIBLE);
            holder.vImage.setImageResource(R.drawable.placeholder);
            holder.videoView.setVisibility(View.GONE);
            holder.play_icon.setVisibility(View.GONE);
            return;
        }
        // Every non-empty path is first shown as an image with the video hidden. A video path then
        // gets the play icon, and its URI is loaded into the still-hidden VideoView, ready for the
        // first tap.
        holder.vImage.setVisibility(View.VISIBLE);
        setImage(httppath, holder.vImage);
        holder.videoView.setVisibility(View.GONE);
        holder.play_icon.setVisibility(View.GONE);
        if (Utils.Companion.isVideo(httppath)) {
            holder.play_icon.setVisibility(View.VISIBLE);
            Uri uri = Uri.parse(httppath);
            holder.videoView.setVideoURI(uri);
        }
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_banner_bottom, parent, false);
        return new Holder(view);
    }


    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final AppCompatImageView vImage;
        private final AppCompatImageView play_icon;
        private final VideoView videoView;

        private int currentPosition;


        public Holder(View view) {
            super(view);
            vImage = view.findViewById(R.id.image);

            // Sizes the image to the full screen width in pixels with wrapped height, and FIT_XY
            // stretches the bitmap to fill those bounds.
            int width = vImage.getContext().getResources().getDisplayMetrics().widthPixels;
            vImage.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            Utility.pxToDp(width);
            vImage.getLayoutParams().width = width;
            vImage.setScaleType(ImageView.ScaleType.FIT_XY);
            vImage.requestLayout();
            vImage.setOnClickListener(this);
            vImage.requestLayout();
            play_icon = view.findViewById(R.id.play_icon);
            videoView = view.findViewById(R.id.video_view);
            // When playback ends, the play icon returns and the callback hears that the video
            // paused.
            videoView.setOnCompletionListener(mp -> {
                callback.onPauseVideo();
                play_icon.setVisibility(View.VISIBLE);
            });

            // The same recovery runs on a playback error. Returning false lets VideoView also
            // apply its default error handling.
            videoView.setOnErrorListener((mp, what, extra) -> {
                callback.onPauseVideo();
                play_icon.setVisibility(View.VISIBLE);
                return false;
            });
            videoView.setOnClickListener(this);
            play_icon.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            if (view == vImage) {

                try {
                    FooterBannersApi.ObjectBean banner = bottomBanners.get(getBindingAdapterPosition());
                    // Tapping the image of a video banner is routed to the play icon, so it
                    // toggles playback instead of opening the banner.
                    if (Utils.Companion.isVideo(banner.getHttppath())) {
                        play_icon.performClick();
                        return;
                    }
                    // block repeated taps for a second
                    view.setEnabled(false);
                    view.postDelayed(() -> view.setEnabled(true), 1000);
                    if (callback != null) {
                        callback.onClickFooterBanner(banner);
                    }
                }
                catch (IndexOutOfBoundsException exception) {
                }

            }
            else if (view == videoView || view == play_icon) {

                // Pausing stores the position in milliseconds, and starting seeks back to it.
                // After a bind has zeroed it, the first start begins at 0.
                if (videoView.isPlaying()) {
                    currentPosition = videoView.getCurrentPosition();
                    videoView.pause();
                    play_icon.setVisibility(View.VISIBLE);
                    callback.onPauseVideo();

                }
                else {
                    play_icon.setVisibility(View.GONE);
                    callback.onStartVideo();
                    videoView.seekTo(currentPosition);
                    videoView.start();
                }
                // Runs on both branches, so once tapped the VideoView stays shown over the image
                // even while paused.
                videoView.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface Callback {
        void onClickFooterBanner(FooterBannersApi.ObjectBean banner);

        void onStartVideo();

        void onPauseVideo();
    }
}
