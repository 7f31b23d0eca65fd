/*
 * Scrolls a RecyclerView forward by one item on a timer. A Handler moves each timer tick onto its
 * own thread. setRecycler() attaches the listeners and starts the timer. A scroll listener keeps
 * mCount at the first fully visible item, so automatic scrolling carries on from wherever the user
 * left the list. pause/resume and the one-shot touched flag suppress ticks without stopping the
 * timer. cancel() drops the timer, task and handler so that startTimer() can build fresh ones.
 */
package dorlelor.app.com.yesmadamservices.core.misc;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Timer;
import java.util.TimerTask;

public class AutoScroll {

    /**
     * The scroll listener overwrites this count as well as getScrollPosition. It can be -1 when no
     * item is fully visible, and the next step then returns 0.
     */
    private int mCount;
    private Handler mHandler;
    private Timer timer;
    private TimerTask timerTask;
    private RecyclerView mRecyclerView;
    private int mTotalItem;
    /**
     * touched skips exactly one tick, then clears itself.
     */
    private boolean pause, mEndless, touched;

    /**
     * Endless mode counts up without limit. Otherwise the count resets to 0 once it reaches the
     * last index: with 5 items it returns 1 to 4, then 0.
     */
    private int getScrollPosition() {
        if (mEndless) {
            mCount++;
        } else {
            if (mCount >= mTotalItem - 1) {
                mCount = 0;
            } else {
                mCount++;
            }
        }
        return mCount;
    }

    /**
     * Cancels the timer and drops the handler.
     */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
        }
        // A cancelled Timer cannot be scheduled again, so the fields are nulled to let
        // startTimer() create new ones.
        timer = null;
        timerTask = null;
        // A task run that is already queued sees the null handler and returns without posting.
        mHandler = null;
    }

    public void onTouch() {
        touched = true;
    }

    public void pause() {
        pause = true;
    }

    public void resume() {
        pause = false;
    }

    public AutoScroll setEndless(boolean b) {
        mEndless = b;
        return this;
    }

    /**
     * Recycler view. Call this to start scrolling the recycle view.
     *
     * @param recyclerView the to be scrolled recycler view.
     */
    public void setRecycler(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        mRecyclerView = recyclerView;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();

        // Only a LinearLayoutManager can report the visible position, so other layouts never sync
        // mCount with manual scrolling.
        if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    mCount = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                }
            });
        }

        final GestureDetector gestureDetector = new GestureDetector(mRecyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Restarting on a fling delays the next automatic scroll to 3 s after the fling.
                cancel();
                startTimer();
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });

        mRecyclerView.setOnTouchListener((view, motionEvent) -> {
            gestureDetector.onTouchEvent(motionEvent);
            // Returning false leaves the touch to the RecyclerView, so normal scrolling still
            // works.
            return false;
        });

        startTimer();
    }

    /**
     * Call this when it is stopped and needs to start again
     */
    public void startTimer() {
        // new Handler() binds to the calling thread's Looper, so startTimer must run on a thread
        // that has one, such as the main thread.
        if (mHandler == null) mHandler = new Handler();
        if (timer == null) timer = new Timer();
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    try {
                        if (mHandler == null) return;
                        // TimerTask runs on the Timer's background thread, so the view work is
                        // posted to the handler's thread.
                        mHandler.post(() -> {
                            if (mRecyclerView != null) {
                                if (mRecyclerView.getAdapter() == null) return;
                                // The item count is read again on every tick, so adapter changes
                                // apply on the next tick.
                                mTotalItem = mRecyclerView.getAdapter().getItemCount();
                                if (mTotalItem == 0) return;
                                if (!pause) {
                                    if (!touched) {
                                        mRecyclerView.smoothScrollToPosition(getScrollPosition());
                                    } else {
                                        touched = false;
                                    }
                                }
                            } else {
                                AutoScroll.this.cancel();
                            }
                        });
                    } catch (NullPointerException e) {
                    }
                }
            };
        }
        try {
            // The first tick comes after 3000 ms and the rest every 6000 ms. Calling this again
            // without cancel() reuses the already scheduled task, which throws
            // IllegalStateException, and the empty catch leaves the first schedule running.
            timer.scheduleAtFixedRate(timerTask, 3000, 6000);
        } catch (Exception e) {
        }
    }
}
