/*
 * Sets up a dialog with a transparent background and no title, centered on screen, that closes on
 * an outside touch. It sends requests through Api with itself as the receiver of results.
 * getLayout is called from the constructor, before a subclass's own fields are initialized, so it
 * must not depend on them. Requests carry no request tag, and onApiResult does nothing unless
 * overridden.
 */
package dorlelor.app.com.yesmadamservices.core.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;

import java.util.HashMap;

import dorlelor.app.com.yesmadamservices.core.api.Api;
import dorlelor.app.com.yesmadamservices.core.api.ApiCalls;

public abstract class BaseDialog extends Dialog implements ApiCalls {

    /**
     * The window feature is requested before setContentView, because Android rejects feature
     * requests once content has been set.
     */
    public BaseDialog(Context context) {
        super(context);
        getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.transparent)));
        getWindow().setGravity(Gravity.CENTER);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayout());
        setCanceledOnTouchOutside(true);
    }
    public abstract int getLayout();

    @Override
    public void get(String url, String tag) {
        new Api().setContext(getContext()).get(url, tag, this);
    }

    @Override
    public void onApiResult(String url, String tag, String type, Object response) {

    }


    @Override
    public void post(String url, HashMap<String, ? extends Object> data) {
        new Api().setContext(getContext()).post(url, data, this);
    }
}
