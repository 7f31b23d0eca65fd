package dorlelor.app.com.yesmadamservices.core;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.Locale;

import dorlelor.app.com.yesmadamservices.core.logger.Log;

/**
 * Records a voice message from the microphone into an AAC file in the app's cache, reporting the
 * running time every second. Without the microphone permission, startRecording asks for it and
 * records nothing; the user starts again once it is granted.
 */
public class AudioRecorder {

    public interface Callback {
        void onStartRecording();

        void onStopRecording(File recording);

        void onTickRecordingTime(String duration);

        void onErrorRecording();
    }

    private static final int REQUEST_RECORD_AUDIO = 4101;
    private static final long TICK_MS = 1000;

    private final Activity mActivity;
    private final Callback mCallback;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private MediaRecorder mRecorder;
    private File mFile;
    private long mStartedAt;

    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            mCallback.onTickRecordingTime(format(System.currentTimeMillis() - mStartedAt));
            mHandler.postDelayed(this, TICK_MS);
        }
    };

    public AudioRecorder(Activity activity, Callback callback) {
        mActivity = activity;
        mCallback = callback;
    }

    @SuppressWarnings("deprecation")
    public void startRecording() {
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
            return;
        }
        // A recording still running is discarded before the new one starts.
        release(true);
        mFile = new File(mActivity.getCacheDir(), "voice_message_" + System.currentTimeMillis() + ".m4a");
        try {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            Log.exception(e);
            release(true);
            mCallback.onErrorRecording();
            return;
        }
        mStartedAt = System.currentTimeMillis();
        mCallback.onStartRecording();
        mCallback.onTickRecordingTime(format(0));
        mHandler.postDelayed(mTicker, TICK_MS);
    }

    /**
     * Ends the recording and hands over the file. A recording stopped before any audio was written
     * fails in MediaRecorder.stop(); it is then deleted and reported as an error.
     */
    public void stopRecording() {
        if (mRecorder == null) {
            return;
        }
        mHandler.removeCallbacks(mTicker);
        File file = mFile;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            Log.exception(e);
            release(true);
            mCallback.onErrorRecording();
            return;
        }
        release(false);
        mCallback.onStopRecording(file);
    }

    /**
     * Stops the timer and drops an unfinished recording.
     */
    public void onDestroy() {
        mHandler.removeCallbacks(mTicker);
        release(true);
    }

    private void release(boolean discard) {
        mHandler.removeCallbacks(mTicker);
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
            if (discard && mFile != null) {
                mFile.delete();
            }
        }
        mFile = discard ? null : mFile;
    }

    private static String format(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
