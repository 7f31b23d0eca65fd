package dorlelor.app.com.yesmadamservices.utitlity;

import android.os.CountDownTimer;

import java.util.Locale;

/**
 * Counts down the given minutes, reporting the time left as mm:ss every second (the OTP screens
 * pass 1 for a one-minute wait before a resend).
 */
public abstract class CountDown {

    private final CountDownTimer mTimer;

    public CountDown(int minutes) {
        mTimer = new CountDownTimer(minutes * 60_000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long left = (millisUntilFinished + 999) / 1000;
                onTickSecond(String.format(Locale.ENGLISH, "%02d:%02d", left / 60, left % 60));
            }

            @Override
            public void onFinish() {
                onTimerFinish();
            }
        };
    }

    public abstract void onTickSecond(String time);

    public void onTimerFinish() {
    }

    public void start() {
        mTimer.start();
    }
}
