/*
 * Shows banners in a RecyclerView where each row is an image that may stand for a video. update
 * replaces the list, and onBind loads the image. When the URL is a video, onBind attaches it to
 * the row's hidden VideoView behind a play icon. Holder handles taps: a plain banner goes to
 * Callback.onClickBanner, while a video toggles playback in place. Callback also hears when
 * playback starts and stops, and each Holder keeps its own paused position so a resumed video
 * continues where it stopped.
 */
package dorlelor.app.com.yesmadamservices.module.home.banners;

import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.Utils;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.misc.EndlessAdapter;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class BannersAdapter extends EndlessAdapter {

    /**
     * Returned directly by getBanners and getItems, so callers get this live list, not a copy.
     */
    private final List<Banner> banners = new ArrayList<>();
    private final Callback callback;
    private final Lifecycle lifecycle;

    public BannersAdapter(Lifecycle lifecycle, Callback callback) {
        this.callback = callback;
        this.lifecycle = lifecycle;
    }

    private void setImage(String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            Utility.setImage(url, R.drawable.placeholder, imageView);
        }
    }

    public List<Banner> getBanners() {
        return banners;
    }

    @Override
    public List getItems() {
        return banners;
    }

    @Override
    protected void onBind(RecyclerView.ViewHolder holder, Object item) {

        try {
            String imageUrl = ((Banner) item).getImageUrl();

            // Banners with no image URL return here before any view of the holder is changed.
            if (Utils.Companion.isEmpty(imageUrl))
                return;

            Holder holder1 = ((Holder) holder);
            // Resets the saved playback point so a recycled holder starts its new video from the
            // beginning.
            holder1.currentPosition = 0;

            holder1.vImage.setVisibility(View.VISIBLE);
            setImage(imageUrl, holder1.vImage);

            // Hides the video view and play icon first, so a holder recycled from a video row does
            // not show them for an image banner.
            holder1.videoView.setVisibility(View.GONE);
            holder1.play_icon.setVisibility(View.GONE);
            if (Utils.Companion.isVideo(imageUrl)) {
                // If the content is a Video set the Video as play icon
                // and when user clicks the play icon they will be able to see the video
                holder1.play_icon.setVisibility(View.VISIBLE);
                // Only attaches the video source; the image stays shown and nothing plays until
                // playToggle runs.
                holder1.videoView.setVideoURI(Uri.parse(imageUrl));
            }
        } catch (ClassCastException e) {
            Log.exception(e);
        }
    }

    /**
     * synchronized keeps two updates from interleaving their clear and addAll.
     * notifyDataSetChanged must still be called from the main thread, as RecyclerView requires.
     */
    public synchronized void update(List<Banner> contents) {
        banners.clear();
        banners.addAll(contents);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_banner, parent, false));
    }

    public interface Callback {
        void onClickBanner(Banner banner);
        void onPauseVideo();
        void onStartVideo();
    }

    public class Holder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private final VideoView videoView;
        private final AppCompatImageView vImage, play_icon;
        private int currentPosition;

        public Holder(View view) {

            super(view);

            vImage = view.findViewById(R.id.image_display);
            vImage.setOnClickListener(this);
            play_icon = view.findViewById(R.id.play_icon);
            videoView = view.findViewById(R.id.video_view);
            // On completion or a playback error, the icon comes back and the callback hears that
            // playback stopped. The VideoView is left visible.
            videoView.setOnCompletionListener(player -> {
                callback.onPauseVideo();
                play_icon.setVisibility(View.VISIBLE);
            });
            videoView.setOnErrorListener((player, i, i1) -> {
                callback.onPauseVideo();
                play_icon.setVisibility(View.VISIBLE);
                // Returning false leaves VideoView's own error handling in place.
                return false;
            });
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    player.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                }
            });
            videoView.setOnClickListener(this);
            play_icon.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (v == vImage) {

                try {
                    // getActualPosition turns the binding position into an index into banners. A
                    // position outside the list throws IndexOutOfBoundsException, which is caught
                    // below and only logged.
                    Banner content = banners.get(getActualPosition(getBindingAdapterPosition()));
                    if (Utils.Companion.isVideo(content.getImageUrl())) {
                        // A tap on a video banner's image acts like a tap on the play icon,
                        // starting playback in place instead of opening the banner.
                        play_icon.performClick();
                    } else {
                        Utility.disableDoubleClick(v);
                        if (callback != null) {
                            callback.onClickBanner(content);
                        }
                    }
                } catch (IndexOutOfBoundsException exception) {
                    Log.exception(exception);
                }

            } else if (v == videoView ) {
                playToggle();
            } else if(v == play_icon) {
                playToggle();
            }
        }

        /**
         * Pausing saves the position and shows the icon. Starting hides the icon, tells the
         * callback, then seeks to the saved point before start, so a video paused at 12000 ms
         * resumes there. Both paths leave the VideoView visible.
         */
        private void playToggle() {
            if (videoView.isPlaying()) {
                currentPosition = videoView.getCurrentPosition();
                videoView.pause();
                play_icon.setVisibility(View.VISIBLE);
                callback.onPauseVideo();
            } else {
                play_icon.setVisibility(View.GONE);
                callback.onStartVideo();
                videoView.seekTo(currentPosition);
                videoView.start();
            }
            videoView.setVisibility(View.VISIBLE);
        }
    }
}
