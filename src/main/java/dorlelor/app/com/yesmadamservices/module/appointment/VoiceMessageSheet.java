/*
 * Shows a bottom-sheet dialog where the user records a voice message, plays it back with a seek
 * bar, and submits the file to a caller-supplied Callback. The constructor wires the views and two
 * helpers. AudioRecorder callbacks swap the start and stop controls and tick a timer. AudioPlayer
 * callbacks toggle play and pause and drive the seek bar and time label. When a recording stops,
 * its file goes into mRecording, the player is prepared, and the file's duration is shown; the
 * player reads that file back through getPath. Playback is stopped before a new recording starts
 * or before submit, and dismiss releases both helpers.
 */
package dorlelor.app.com.yesmadamservices.module.appointment;

import android.app.Activity;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.concurrent.TimeUnit;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.AudioRecorder;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.utitlity.AudioPlayer;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class VoiceMessageSheet extends BottomSheetDialog implements View.OnClickListener {
    private final AudioRecorder mAudioRecorder;
    private final View vTitleContainer;
    private final View vPlay;
    private final AppCompatSeekBar vPlaySeekBar;
    private final AppCompatTextView vPlayTime;
    private final AppCompatTextView vTimer;
    private final View vPause;
    private final AudioPlayer mAudioPlayer;
    private final Callback mCallback;
    private final View vSubmit;
    private final View vStopRecording;
    private final View vStartRecording;
    private final AppCompatTextView vStop;
    private final AppCompatTextView vRecord;
    private final View vRecorded;
    /**
     * Set only in onStopRecording, so it stays null until the first recording finishes; both
     * getPath and submit read whatever is stored here.
     */
    private File mRecording;
    /**
     * True while the user's finger is on the seek bar, so player progress updates do not pull the
     * thumb away mid-drag.
     */
    private boolean mUserSeeking;

    public VoiceMessageSheet(Activity activity, Callback callback) {
        super(activity);

        getWindow().setGravity(Gravity.CENTER);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Android requires window features to be requested before content is added, so this has to
        // come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        setContentView(R.layout.sheet_voice_message);
        Utility.initKeyboardSettings(this);

        mCallback = callback;
        vPlaySeekBar = findViewById(R.id.vPlaySeekBar);
        vPlayTime = findViewById(R.id.vPlayTime);
        vPause = findViewById(R.id.vPause);
        // Play and pause share one slot: only one is visible at a time, and the player callbacks
        // swap them.
        vPause.setVisibility(View.GONE);
        vPause.setOnClickListener(this);
        vPlay = findViewById(R.id.vPlay);
        vPlay.setOnClickListener(this);
        vSubmit = findViewById(R.id.vSubmit);
        vSubmit.setOnClickListener(this);
        vRecorded = findViewById(R.id.vRecorded);
        // The recorded-message area stays hidden until a recording has stopped; the stop button
        // appears only while recording.
        vRecorded.setVisibility(View.GONE);
        vStopRecording = findViewById(R.id.vStopRecording);
        vStopRecording.setVisibility(View.GONE);
        vStopRecording.setOnClickListener(this);
        vStartRecording = findViewById(R.id.vStartRecording);
        vStartRecording.setOnClickListener(this);
        vStop = findViewById(R.id.vStop);
        // OR-ing the underline flag into the existing flags keeps any paint flags the layout
        // already set.
        vStop.setPaintFlags(vStop.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        vRecord = findViewById(R.id.vRecord);
        vRecord.setPaintFlags(vRecord.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        vTimer = findViewById(R.id.vTimer);
        vTitleContainer = findViewById(R.id.vTitleContainer);
        vTitleContainer.setOnClickListener(this);

        // This listener is attached before mAudioPlayer is assigned below, which is why each
        // handler checks it for null.
        vPlaySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The fromUser filter stops programmatic setProgress calls from onChangePlaySeek
                // from feeding back into seek.
                if (fromUser && mAudioPlayer != null) {
                    mAudioPlayer.seek(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mUserSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mUserSeeking = false;
                if (mAudioPlayer != null) {
                    // Releasing the thumb seeks to the final position and resumes playback, even
                    // if playback was paused before the drag.
                    mAudioPlayer.seekAndPlay(seekBar.getProgress());
                }
            }
        });

        mAudioPlayer = new AudioPlayer(new AudioPlayer.Callback() {
            @Override
            public String getPath() {
                // Depends on onStopRecording having stored mRecording before prepare or play asks
                // for the path.
                return mRecording.getAbsolutePath();
            }

            @Override
            public void onChangePlaySeek(int seek) {
                // Skipped while dragging; otherwise the player's position updates would overwrite
                // the position the user is choosing.
                if (!mUserSeeking) {
                    vPlaySeekBar.setProgress(seek);
                }
            }

            @Override
            public void onChangePlayTime(String duration) {
                vPlayTime.setText(duration);
            }

            @Override
            public void onErrorPlaying() {
                // Resets the controls to their idle state, so the user can press play again.
                vPause.setVisibility(View.GONE);
                vPlay.setVisibility(View.VISIBLE);
                vPlaySeekBar.setProgress(0);
                vPlayTime.setText("00:00");
                Dialogs.showToast(getContext(), "Something went wrong!");
            }

            @Override
            public void onFinishPlaying() {
                vPlay.setVisibility(View.VISIBLE);
                vPause.setVisibility(View.GONE);
            }

            @Override
            public void onPausePlaying() {
                vPause.setVisibility(View.GONE);
                vPlay.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPlay(int duration) {
                // Setting max to the player's duration lets seek bar progress and player positions
                // use the same scale, so progress passes straight to seek.
                vPlaySeekBar.setMax(duration);
                vPlay.setVisibility(View.GONE);
                vPause.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopPlaying() {
                vPlay.setVisibility(View.VISIBLE);
                vPause.setVisibility(View.GONE);
                vPlaySeekBar.setProgress(0);
                vPlayTime.setText("00:00");
            }
        });

        mAudioRecorder = new AudioRecorder(activity, new AudioRecorder.Callback() {
            @Override
            public void onErrorRecording() {
                // On failure the recorder controls return to the start state, with the timer
                // visible and reset to 00:00.
                vStopRecording.setVisibility(View.GONE);
                vStartRecording.setVisibility(View.VISIBLE);
                vRecorded.setVisibility(View.GONE);
                vTimer.setVisibility(View.VISIBLE);
                vTimer.setText("00:00");
                Dialogs.showToast(getContext(), "Something went wrong!");
            }

            @Override
            public void onStartRecording() {
                vStartRecording.setVisibility(View.GONE);
                vRecorded.setVisibility(View.GONE);
                vStopRecording.setVisibility(View.VISIBLE);
                vTimer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopRecording(File recording) {
                // Stored before prepare is called, because prepare reaches the file through
                // getPath.
                mRecording = recording;
                vStopRecording.setVisibility(View.GONE);
                vStartRecording.setVisibility(View.VISIBLE);
                vRecorded.setVisibility(View.VISIBLE);

                // The timer is hidden and reset once a recording ends, so the next recording
                // starts counting from 00:00.
                vTimer.setVisibility(View.GONE);
                vTimer.setText("00:00");

                mAudioPlayer.prepare();
                // The label shows the whole file length from metadata until playback starts
                // sending its own time updates.
                vPlayTime.setText(getDuration(recording));
            }

            @Override
            public void onTickRecordingTime(String duration) {
                vTimer.setText(duration);
            }
        });
    }

    /**
     * Reads the file's duration metadata in milliseconds and formats it as mm:ss. For 75000 ms:
     * minutes is 1, total seconds is 75, and removing 60 leaves 15, giving "01:15". For 5000 ms
     * the result is "00:05". Minutes are not capped, so long files give more than two minute
     * digits. Any exception, such as an unreadable file or missing metadata that makes parseLong
     * fail, is logged, and the method returns "00:00".
     */
    public static String getDuration(File file) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
            long duration = Long.parseLong(mediaMetadataRetriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_DURATION));
            long minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
            // This holds total seconds; the whole minutes are subtracted next to leave the
            // remainder from 0 to 59.
            long seconds = TimeUnit.MILLISECONDS.toSeconds(duration);
            if (minutes > 0) {
                seconds -= TimeUnit.MINUTES.toSeconds(minutes);
            }
            String minutesStr = "" + minutes;
            if (minutes < 10) {
                minutesStr = "0" + minutes;
            }
            String secondsStr = minutesStr + ":" + seconds;
            if (seconds < 10) {
                secondsStr = minutesStr + ":0" + seconds;
            }
            return secondsStr;
        } catch (Exception e) {
            Log.exception(e);
        } finally {
            // Release runs on both the success path and the error path, and its own failure is
            // only logged, so it never replaces the value returned.
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                Log.exception(e);
            }
        }
        return "00:00";
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Releases the recorder and player whenever the sheet closes here, after the dialog itself
        // has been dismissed.
        if (mAudioRecorder != null) {
            mAudioRecorder.onDestroy();
        }
        if (mAudioPlayer != null) {
            mAudioPlayer.onDestroy();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == vStartRecording) {
            // Playback is stopped before recording starts, so the player is not still running the
            // previous file while it is replaced.
            mAudioPlayer.stop();
            mAudioRecorder.startRecording();
        } else if (view == vStopRecording) {
            mAudioRecorder.stopRecording();

        } else if (view == vTitleContainer) {
            dismiss();

        } else if (view == vSubmit) {
            mAudioPlayer.stop();
            // Playback stops first, then the caller receives the current file, which is null if
            // nothing was recorded, and only then does the sheet close and release its helpers.
            mCallback.onClickSubmit(mRecording);
            dismiss();

        } else if (view == vPlay) {
            mAudioPlayer.play();

        } else if (view == vPause) {
            mAudioPlayer.pause();
        }
    }

    /**
     * Implemented by the opener to receive the recorded file when the user submits.
     */
    public interface Callback {
        void onClickSubmit(File recording);
    }
}
