/*
 * Shows a YouTube video in a floating card over the host activity, at most once in any 24-hour
 * period. play() derives the video id, and process() compares the last show time stored in App
 * against now. When a show is due, initPlayer() sets up the player and the container is sized as a
 * small card. The container becomes visible only when the player is ready, and hides again on an
 * error or when playback ends. Clicks close the card or switch between the full-screen and small
 * layouts, and the host calls onDestroy to release the player and pauseVideo to pause it.
 */
package dorlelor.app.com.yesmadamservices.module.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Lifecycle;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.utitlity.AnimationHelper;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class VideoManager implements View.OnClickListener {

    private YouTubePlayerTracker mPlayerTracker;
    private YouTubePlayerView vPlayerView;
    private final FrameLayout vVideoContainer;
    private final CardView vCardView;
    private final Callback mCallback;
    private final AppCompatActivity mBaseActivity;
    /**
     * Set in onReady, so pauseVideo does nothing until the player is ready.
     */
    private YouTubePlayer mPlayer;
    /**
     * Set by play() before the player is initialized, then passed to loadVideo once the player is
     * ready.
     */
    private String mVideoId;
    private final View vClose;
    private final View vFullScreen;
    private final View vSmallScreen;

    public VideoManager(AppCompatActivity baseActivity, Callback callback) {

        mBaseActivity = baseActivity;
        mCallback = callback;
        vVideoContainer = findViewById(R.id.vVideoContainer);
        vCardView = findViewById(R.id.vCardView);
        vClose = findViewById(R.id.vClose);
        vClose.setOnClickListener(this);
        vFullScreen = findViewById(R.id.vFullScreen);
        vFullScreen.setOnClickListener(this);
        vSmallScreen = findViewById(R.id.vSmallScreen);
        vSmallScreen.setOnClickListener(this);
        vSmallScreen.setVisibility(View.GONE);
        // The container starts hidden and is shown only when the player reports ready.
        enableDialog(false);
    }

    private void enableDialog(boolean isEnable) {
        if (isEnable)
            vVideoContainer.setVisibility(View.VISIBLE);
        else
            vVideoContainer.setVisibility(View.GONE);
    }

    /**
     * Delegates to the host activity, so every id used here must exist in that activity's layout.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return mBaseActivity.findViewById(id);
    }

    private void enableFullScreen(boolean isEnable) {

        // The cast requires the container's parent to be a FrameLayout.
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vVideoContainer.getLayoutParams();

        final AnimationHelper animationHelper = new AnimationHelper();

        animationHelper.changeBounds(vVideoContainer);

        if (isEnable) {//full screen
            vCardView.setRadius(0f);
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            layoutParams.setMargins(0, 0, 0, 0);
            vVideoContainer.setLayoutParams(layoutParams);
            vFullScreen.setVisibility(View.GONE);
            vSmallScreen.setVisibility(View.VISIBLE);
        } else {// small dialog
            // Small card: 207 x 368 dp, 18 dp left and bottom margins, and 10 dp corners.
            vCardView.setRadius(Utility.dpToPx(10));
            layoutParams.width = (int) Utility.dpToPx(207);
            layoutParams.height = (int) Utility.dpToPx(368);
            layoutParams.setMargins((int) Utility.dpToPx(18), 0, 0, (int) Utility.dpToPx(18));
            vVideoContainer.setLayoutParams(layoutParams);
            vSmallScreen.setVisibility(View.GONE);
            vFullScreen.setVisibility(View.VISIBLE);
        }
    }

    private void enableSafetyVideo() {
        initPlayer();
        enableFullScreen(false);
    }

    private void initPlayer() {
        vPlayerView = findViewById(R.id.vYoutube);
        // Automatic initialization must be off before initialize is called by hand with custom
        // options.
        vPlayerView.setEnableAutomaticInitialization(false);
        // Observing the host lifecycle lets the player view follow the activity's lifecycle.
        mCallback.getLifeCycle().addObserver(vPlayerView);
        // The video plays without the player's controls.
        vPlayerView.initialize(new AbstractYouTubePlayerListener() {
            @Override
            public void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError error) {
                super.onError(youTubePlayer, error);
                enableDialog(false);
            }

            @Override
            public void onReady(YouTubePlayer youTubePlayer) {

                mPlayerTracker = new YouTubePlayerTracker();
                youTubePlayer.addListener(mPlayerTracker);
                mPlayer = youTubePlayer;
                // Loads the video from 0 seconds, so playback starts at the beginning.
                youTubePlayer.loadVideo(mVideoId, 0);
                enableDialog(true);
            }

            @Override
            public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
                super.onStateChange(youTubePlayer, state);

                switch (state) {
                    case ENDED:
                        enableDialog(false);
                        break;
                }
            }
        }, new IFramePlayerOptions.Builder().controls(0).build());
    }

    private void process() {

        final Date now = new Date();

        // A value of -1 means no earlier show has been recorded.
        long previousDateStr = App.getInstance().getPreviousDate();

        if (previousDateStr == -1) {
            // The time is stored before the player loads, so a video that fails still counts as
            // shown.
            App.getInstance().setPreviousDate(now.getTime());
            enableSafetyVideo();
        } else {
            Date previousDate = new Date(previousDateStr);
            long days = now.getTime() - previousDate.getTime();
            // The conversion truncates to whole days: 30 hours gives 1 and the video shows again,
            // while 23 hours gives 0 and it is skipped.
            long convert = TimeUnit.DAYS.convert(days, TimeUnit.MILLISECONDS);
            if (convert >= 1) {
                App.getInstance().setPreviousDate(now.getTime());
                enableSafetyVideo();
            }
        }
    }

    @Override
    public void onClick(View v) {
        Utility.disableDoubleClick(v);
        if (v == vClose) {
            // Closing releases the player, so this view cannot be reused without initializing it
            // again.
            vPlayerView.release();
            vVideoContainer.setVisibility(View.GONE);
        } else if (v == vFullScreen) {
            enableFullScreen(true);
        } else if (v == vSmallScreen) {
            enableFullScreen(false);
        }
    }

    public void onDestroy() {
        if (vPlayerView != null)
            vPlayerView.release();
    }

    public void pauseVideo() {
        if (mPlayer != null)
            mPlayer.pause();
    }

    public void play(String videoId) {

        try {
            // For watch URLs, the id is the text after "v="; for example, a URL ending in
            // "watch?v=abc123" gives "abc123", and any other string is used as the id itself.
            if (videoId.contains("www.youtube.com/watch?v=")) {
                String[] split = videoId.split("v=");
                mVideoId = split[1];
            } else {
                mVideoId = videoId;
            }
        } catch (Exception e) {
            // A null videoId throws on contains and is treated as having no id.
            mVideoId = null;
        }

        // With no id, play returns before process(), so the stored show time is not updated.
        if (TextUtils.isEmpty(mVideoId))
            return;

        process();
    }

    public interface Callback {
        Lifecycle getLifeCycle();
    }
}
