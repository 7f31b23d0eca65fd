/*
 * Plays a success animation on views of an activity layout that is already inflated. The
 * constructor looks the views up and hides them. start waits 1000 ms, then animateProgress waits
 * 500 ms more and fills a progress bar from a background thread, posting each value back to the UI
 * thread. At 100 a delayed post shows the white and green circles and runs animateWhiteCircle,
 * whose end listener reveals the tick and second green circle and calls animateWhiteTick.
 */
package dorlelor.app.com.yesmadamservices.module.service.thanks;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.IdRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import dorlelor.app.com.yesmadamservices.R;

public class AnimationManager {

    private final Activity activity;

    private int pStatus = 0;
    private boolean animationCompleted;
    private final LinearLayout vMainContainer;
    private final View vGreenCircle;
    private final View vGreenCircle_2;
    private final View vWhiteCircle;
    private final AppCompatImageView vWhiteTick;
    private final ProgressBar vProgress;

    /**
     * The activity's content view must already be set: every lookup goes through
     * Activity.findViewById, which gives null for a missing id, so the setVisibility call that
     * follows would throw.
     */
    public AnimationManager(Activity activity) {
        this.activity = activity;

        vMainContainer = findViewById(R.id.vMainContainer);
        vGreenCircle = findViewById(R.id.vGreenCircle);
        vGreenCircle.setVisibility(View.GONE);
        vWhiteTick = findViewById(R.id.vWhiteTick);
        vWhiteTick.setVisibility(View.GONE);
        vGreenCircle_2 = findViewById(R.id.vGreenCircle_2);
        vGreenCircle_2.setVisibility(View.GONE);
        vWhiteCircle = findViewById(R.id.vWhiteCircle);
        vWhiteCircle.setVisibility(View.GONE);
        vProgress = findViewById(R.id.vCircleProgress);
        vProgress.setVisibility(View.GONE);
    }

    /**
     * Begins a 500 ms linear ChangeBounds transition on vMainContainer, so child layout changes
     * made before the next frame animate their bounds; it also sets animationCompleted, the flag
     * start checks.
     */
    private void animateMainContainer() {
        Transition transition = new ChangeBounds();
        transition.setDuration(500);
        transition.setInterpolator(new LinearInterpolator());
        transition.setStartDelay(0);
        TransitionManager.beginDelayedTransition(vMainContainer, transition);
        animationCompleted = true;
    }

    private void animateProgress() {
        vProgress.postDelayed(new Runnable() {
            @Override
            public void run() {

                pStatus = 0;
                vProgress.setProgress(0);
                vProgress.setVisibility(View.VISIBLE);

                // Counting runs off the UI thread so the sleeps don't block it, and each value is
                // passed back with post because the ProgressBar must be updated on the main
                // thread. With 101 values (0 to 100) and a 3 ms sleep each, the fill takes at
                // least about 300 ms.
                new Thread(() -> {
                    int status = 0;
                    while (status <= 100) {
                        final int progress = status;
                        vProgress.post(() -> {
                            vProgress.setProgress(progress);
                        });

                        try {
                            // Just to display the progress slowly
                            Thread.sleep(3);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        status += 1;

                        // The check follows the increment, so it fires once, after 99 has been
                        // posted and before 100 is; the 200 ms delay leaves room for that last
                        // update before the circles appear.
                        if (status == 100) {
                            vProgress.postDelayed(() -> {
                                vWhiteCircle.setVisibility(View.VISIBLE);
                                vGreenCircle.setVisibility(View.VISIBLE);
                                animateWhiteCircle();
                            }, 200);
                        }

                    }
                }).start();
            }
        }, 500);
    }

    private void animateWhiteCircle() {
        vWhiteCircle.post(() -> {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.thanks_white_circle);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                        vWhiteTick.setVisibility(View.VISIBLE);
                        vGreenCircle_2.setVisibility(View.VISIBLE);
                        animateWhiteTick();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            // Setting the view GONE right after its animation starts means it is not left showing
            // once thanks_white_circle finishes.
            vWhiteCircle.startAnimation(animation);
            vWhiteCircle.setVisibility(View.GONE);
        });
    }

    private void animateWhiteTick() {
        // The scale animation runs on vGreenCircle_2, not on the tick, and its listener callbacks
        // are empty, so nothing further is chained.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_full_to_zero);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        vGreenCircle_2.startAnimation(animation);
        animation.start();
    }



    /**
     * The view type is inferred from the assignment, so a view of a different class fails there
     * with ClassCastException.
     */
    private <T extends View> T findViewById(@IdRes int id) {
        return activity.findViewById(id);
    }

    private Context getContext() {
        return activity;
    }

    /**
     * Does nothing once animationCompleted is set; otherwise each call posts its own run of the
     * sequence 1000 ms later.
     */
    public void start() {
        if (!animationCompleted) {
            vGreenCircle.postDelayed(() -> {
                animateProgress();
            }, 1000);
        }
    }

}
