package dorlelor.app.com.yesmadamservices.utitlity;

import android.view.View;
import android.view.ViewGroup;

import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

/**
 * Small view animations: animated bounds for the next layout change of a group, and a half turn.
 */
public class AnimationHelper {

    private static final long DURATION_MS = 300;

    private Callback mCallback;

    public AnimationHelper setCallback(Callback callback) {
        mCallback = callback;
        return this;
    }

    /** Animates the size and position changes that the next layout of the group brings. */
    public void changeBounds(ViewGroup viewGroup) {
        ChangeBounds changeBounds = new ChangeBounds();
        changeBounds.setDuration(DURATION_MS);
        TransitionManager.beginDelayedTransition(viewGroup, changeBounds);
    }

    /**
     * Turns the view by half a turn, then puts it back at its start angle and tells the callback,
     * which swaps in the image that faces the other way.
     */
    public void rotate180(final View view) {
        final float start = view.getRotation();
        view.animate().rotation(start + 180).setDuration(DURATION_MS).withEndAction(() -> {
            view.setRotation(start);
            if (mCallback != null) mCallback.onAnimationEnd();
        }).start();
    }

    public interface Callback {
        void onAnimationEnd();
    }
}
