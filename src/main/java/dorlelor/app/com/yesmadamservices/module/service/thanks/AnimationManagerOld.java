/*
 * Runs a confirmation sequence on an activity's views and reports its end through Callback. start
 * waits 1000 ms and shows the green circle and tick; animateProgress then waits 500 ms, swaps them
 * for the white circle and fills a progress bar from a worker thread, and a delayed post at 100
 * hands off to the white circle animation. From there each step is started by an animation
 * listener: the white circle's end starts the tick slide, the tick's start starts the booking
 * fade, the booking fade's end starts the details fade, whose start runs the bounds transition and
 * whose end calls onAnimationFinished. View changes happen on the main thread, through posts or
 * listeners.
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

public class AnimationManagerOld {

    /**
     * Called when the details container's fade-in ends; it is invoked without a check, so it must
     * not be null.
     */
    private final Callback callback;

    public interface Callback {
        void onAnimationFinished();
    }

    private final Activity activity;

    private int pStatus = 0;
    private boolean animationCompleted;
    private final LinearLayout vMainContainer;
    private final View vEmptyContainer;
    private final View vGreenCircle;
    private final View vGreenCircle_2;
    private final View vWhiteCircle;
    private final AppCompatImageView vWhiteTick;
    private final ProgressBar vProgress;
    private final View vBookingConfirmed;
    private final View vDetailsAndButtonsContainer;

    /**
     * Hides seven views so that before start only the containers remain shown; the layout must
     * already hold every id, since a lookup that returns null fails on the next setVisibility.
     */
    public AnimationManagerOld(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;

        vMainContainer = findViewById(R.id.vMainContainer);
        vEmptyContainer = findViewById(R.id.vEmptyContainer);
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
        vBookingConfirmed = findViewById(R.id.vBookingConfirmed);
        vBookingConfirmed.setVisibility(View.GONE);
        vDetailsAndButtonsContainer = findViewById(R.id.vDetailsAndButtonsContainer);
        vDetailsAndButtonsContainer.setVisibility(View.GONE);

    }

    /**
     * The view is made VISIBLE just before startAnimation so the fade is drawn, and the fade's end
     * chains into the details container.
     */
    private void animateBookingConfirmed() {
        vBookingConfirmed.post(() -> {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animateDetailsAndButtonsContainer();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            vBookingConfirmed.setVisibility(View.VISIBLE);
            vBookingConfirmed.startAnimation(animation);
        });
    }

    /**
     * Starting this fade also starts the bounds transition, so the container's layout change and
     * the fade run together; the callback fires only when the fade ends.
     */
    private void animateDetailsAndButtonsContainer() {
        vDetailsAndButtonsContainer.post(() -> {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.thanks_fade_in);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    animateMainContainer();
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    callback.onAnimationFinished();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            vDetailsAndButtonsContainer.setVisibility(View.VISIBLE);
            vDetailsAndButtonsContainer.startAnimation(animation);
        });
    }

    /**
     * Runs a 700 ms linear bounds change. vEmptyContainer is hidden only after beginDelayedTransition has received
     * the transition, and that order is kept. Setting animationCompleted makes later start calls
     * do nothing.
     */
    private void animateMainContainer() {
        Transition transition = new ChangeBounds();
        transition.setDuration(700);
        transition.setInterpolator(new LinearInterpolator());
        transition.setStartDelay(0);
        TransitionManager.beginDelayedTransition(vMainContainer, transition);
        vEmptyContainer.setVisibility(View.GONE);
        animationCompleted = true;
    }

    /**
     * After 500 ms it replaces the green circle and tick that start showed with the white circle
     * and an empty progress bar, then counts up to 100.
     */
    private void animateProgress() {
        vProgress.postDelayed(new Runnable() {
            @Override
            public void run() {

                pStatus = 0;
                vGreenCircle.setVisibility(View.GONE);
                vWhiteTick.setVisibility(View.GONE);
                vWhiteCircle.setVisibility(View.VISIBLE);
                vProgress.setProgress(0);
                vProgress.setVisibility(View.VISIBLE);

                // Values 0 to 100 are posted from a worker thread with at least 1 ms of sleep
                // between them, because the ProgressBar must be updated on the main thread.
                new Thread(() -> {
                    int status = 0;
                    while (status <= 100) {
                        final int progress = status;
                        vProgress.post(() -> {
                            vProgress.setProgress(progress);
                        });

                        try {
                            // Just to display the progress slowly
                            Thread.sleep(1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        status += 1;

                        // Reached once, after 99 is posted; 200 ms later the bar is hidden, the
                        // green circle is shown again and the white circle animation begins.
                        if (status == 100) {
                            vProgress.postDelayed(() -> {
                                vProgress.setVisibility(View.GONE);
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
                    animateWhiteTick();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            // Setting the white circle GONE right after its animation starts keeps it from staying
            // visible afterwards; the animation's end starts the tick step.
            vWhiteCircle.startAnimation(animation);
            vWhiteCircle.setVisibility(View.GONE);
        });
    }

    /**
     * Shows the second green circle and the tick, then slides vGreenCircle_2 with out_to_right.
     * The booking fade is started from onAnimationStart, so it overlaps this slide instead of
     * waiting for it.
     */
    private void animateWhiteTick() {
        vGreenCircle_2.setVisibility(View.VISIBLE);
        vWhiteTick.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.out_to_right);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animateBookingConfirmed();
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
     * The view type comes from the assignment, and a view of a different class fails there with
     * ClassCastException.
     */
    private <T extends View> T findViewById(@IdRes int id) {
        return activity.findViewById(id);
    }

    private Context getContext() {
        return getActivity();
    }

    /**
     * Returns the same activity, typed only as Context.
     */
    public Context getActivity() {
        return activity;
    }

    /**
     * Does nothing after animateMainContainer has set animationCompleted; before that, each call
     * posts its own full run 1000 ms later, and each run first shows the green circle and tick.
     */
    public void start() {
        if (!animationCompleted) {
            vGreenCircle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    vGreenCircle.setVisibility(View.VISIBLE);
                    vWhiteTick.setVisibility(View.VISIBLE);
                    animateProgress();
                }
            }, 1000);
        }
    }

}
