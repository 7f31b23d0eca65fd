/*
 * Wraps one MediaPlayer at a time, created by prepare and freed by release. play prepares on
 * demand when no player exists, starts it, and begins a main-thread poll every 100 ms that reports
 * position and mm:ss time while it plays. Pause, stop, completion, error and release all cancel
 * that poll. Any error frees the player and reports onErrorPlaying, so the next play builds a new
 * one from getPath.
 */
package dorlelor.app.com.yesmadamservices.utitlity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import dorlelor.app.com.yesmadamservices.core.logger.Log;

/**
 * Plays the file that the callback names, reporting the position and the elapsed time (mm:ss)
 * while playing.
 */
public class AudioPlayer {

    private static final long PROGRESS_INTERVAL_MS = 100;

    private final Callback mCallback;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mPlayer;

    /**
     * Reposts itself only while the player is playing, so polling also ends by itself after a
     * pause or completion.
     */
    private final Runnable mProgress = new Runnable() {
        @Override
        public void run() {
            if (mPlayer != null && mPlayer.isPlaying()) {
                int position = mPlayer.getCurrentPosition();
                mCallback.onChangePlaySeek(position);
                mCallback.onChangePlayTime(format(position));
                mHandler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public AudioPlayer(Callback callback) {
        mCallback = callback;
    }

    /** Loads the callback's file afresh, releasing any earlier one. */
    public void prepare() {
        // Frees any earlier player and its polling before building a new one.
        release();
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(mCallback.getPath());
            mPlayer.setOnCompletionListener(mp -> {
                mHandler.removeCallbacks(mProgress);
                mCallback.onFinishPlaying();
            });
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                onError();
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener.
                return true;
            });
            // Prepares synchronously on the calling thread.
            mPlayer.prepare();
        } catch (Exception e) {
            Log.exception(e);
            onError();
        }
    }

    public void play() {
        if (mPlayer == null) prepare();
        // prepare may have failed and cleared mPlayer through onError.
        if (mPlayer == null) return;
        try {
            mPlayer.start();
            mCallback.onPlay(mPlayer.getDuration());
            // Removing before posting keeps a second play from starting a second polling loop.
            mHandler.removeCallbacks(mProgress);
            mHandler.post(mProgress);
        } catch (IllegalStateException e) {
            onError();
        }
    }

    public void pause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            mHandler.removeCallbacks(mProgress);
            mCallback.onPausePlaying();
        }
    }

    /** Stops and rewinds to the start. */
    public void stop() {
        if (mPlayer == null) return;
        mHandler.removeCallbacks(mProgress);
        if (mPlayer.isPlaying()) mPlayer.pause();
        // Rewinds but keeps the player prepared, so a later play starts from 0 without loading the
        // file again.
        mPlayer.seekTo(0);
        mCallback.onStopPlaying();
    }

    /** Moves to the position (ms) without starting. */
    public void seek(int position) {
        if (mPlayer == null) return;
        mPlayer.seekTo(position);
        // Reports the new time text but not onChangePlaySeek, so a caller's seek bar is not moved
        // back by its own seek.
        mCallback.onChangePlayTime(format(position));
    }

    public void seekAndPlay(int position) {
        seek(position);
        play();
    }

    public void onDestroy() {
        release();
    }

    private void onError() {
        release();
        mCallback.onErrorPlaying();
    }

    private void release() {
        mHandler.removeCallbacks(mProgress);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    private static String format(long ms) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(ms);
        // Seconds are the remainder after whole minutes, e.g. 125000 ms gives 2 and 125 - 120 = 5,
        // so "02:05". Minutes are not capped, so 3900000 ms gives "65:00".
        long seconds = TimeUnit.MILLISECONDS.toSeconds(ms) - TimeUnit.MINUTES.toSeconds(minutes);
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds);
    }

    public interface Callback {
        String getPath();

        void onPlay(int duration);

        void onChangePlaySeek(int seek);

        void onChangePlayTime(String duration);

        void onPausePlaying();

        void onStopPlaying();

        void onFinishPlaying();

        void onErrorPlaying();
    }
}
