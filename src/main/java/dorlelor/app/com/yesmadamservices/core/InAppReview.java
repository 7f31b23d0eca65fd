package dorlelor.app.com.yesmadamservices.core;

import android.app.Activity;

/**
 * The in-app review step. The Play review API is not part of this build, so no review card is
 * shown: the flow ends at once, as the Play flow does when it decides not to show the card, and
 * the caller continues from onFinish on the UI thread.
 */
public class InAppReview {

    public interface Callback {
        void onFinish();
    }

    private final Activity mActivity;
    private final Callback mCallback;

    public InAppReview(Activity activity, Callback callback) {
        mActivity = activity;
        mCallback = callback;
    }

    public void show() {
        // A screen that is already going away gets no callback.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        mActivity.runOnUiThread(mCallback::onFinish);
    }
}
