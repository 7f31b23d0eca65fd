/*
 * Asks a logged-in user to pick male or female and saves the choice to "userapi/update". show()
 * first checks proceed(); when no prompt is needed it calls the callback's onFinish without
 * showing anything. A tap stores the choice in mGender and posts it with the user's name, mobile,
 * email and id, with the caller's loader shown while the request runs. onApiResult hides the
 * loader and shows the server message. On OK, it copies mGender into User.INSTANCE only when the
 * status is success. The empty-reply, parse-failure and OK paths all call onFinish, so the caller
 * can move on.
 */
package dorlelor.app.com.yesmadamservices.module.user;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.AppDialog;
import dorlelor.app.com.yesmadamservices.core.api.Api;
import dorlelor.app.com.yesmadamservices.core.api.ApiHelper;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class GenderDialog extends Dialog implements Api.Callback, View.OnClickListener {

    private final View vMale;
    private final View vFemale;
    private String mGender;
    private final Callback mCallback;

    public GenderDialog(Context context, Callback callback) {
        super(context);
        // A transparent window background lets the layout's own shape show, with no default dialog
        // frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.transparent)));
        getWindow().setGravity(Gravity.CENTER);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_gender);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        mCallback = callback;

        vMale = findViewById(R.id.vMale);
        vFemale = findViewById(R.id.vFemale);
        vMale.setOnClickListener(this);
        vFemale.setOnClickListener(this);
    }

    /**
     * Prompts only when someone is logged in and the stored gender is empty or shorter than four
     * characters. For example, "M" triggers the prompt, while "Male" does not.
     */
    private boolean proceed() {
        if(!User.INSTANCE.isLoggedIn()) {
            return false;
        }
        boolean show = false;
        String gender = User.INSTANCE.getGender();
        if(TextUtils.isEmpty(gender) || gender.length() < 4) {
            show = true;
        }
        return show;
    }

    @Override
    public void onApiResult(String url, String response, String httpCode, Object requestCookie) {
        // With an empty reply, the dialog hides the loader, warns, closes if open and still ends
        // the flow through onFinish.
        if (TextUtils.isEmpty(response)) {
            mCallback.showLoader(false);
            if (getContext() != null) {
                Dialogs.showToast(getContext(), "Servers may be temporarily down. Please try after some time");
            }
            if (isShowing()) {
                dismiss();
            }
            mCallback.onFinish();
            return;
        }
        if (url.equals("userapi/update")) {
            try {
                mCallback.showLoader(false);
                JSONObject jObject = new JSONObject(response);
                final String status = jObject.getString("status");
                String message = jObject.getString("message");

                AppDialog mAppDialog = Utility.getAppDialog(getContext(), message);
                mAppDialog.setCallback(new AppDialog.Callback() {
                    @Override
                    public void onClickOk() {
                        super.onClickOk();
                        // The gender is stored locally only after a successful save. The dialog
                        // closes and onFinish runs on OK either way.
                        if (status != null && status.equals("success")) {
                            User.INSTANCE.setGender(mGender);
                        }
                        GenderDialog.this.dismiss();
                        mCallback.onFinish();
                    }
                }).show();

            } catch (JSONException e) {
                Log.exception(e);
                if (isShowing()) {
                    dismiss();
                }
                mCallback.onFinish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Blocks a second quick tap, which would otherwise send two update requests.
        Utility.disableDoubleClick(v);
        if (v == vMale) {
            mGender = "Male";
        } else {
            mGender = "Female";
        }
        updateProfile();
    }

    /**
     * showLoader brackets the network request, and onFinish signals that the gender step is over,
     * whether or not anything was shown or saved.
     */
    public interface Callback {
        void showLoader(boolean show);
        void onFinish();
    }

    @Override
    public void show() {
        if (!proceed()) {
            mCallback.onFinish();
            return;
        }
        super.show();
    }

    /**
     * Builds on the app's basic request params. The request is tagged with this class's name, and
     * its reply returns to onApiResult because this dialog is passed as the callback.
     */
    public void updateProfile() {
        mCallback.showLoader(true);
        HashMap<String, Object> params = ApiHelper.getBasicParams(getContext());
        User user = User.INSTANCE;
        params.put("name", user.getName());
        params.put("mobile", user.getMobile());
        params.put("email", user.getEmail());
        params.put("gender", mGender);
        params.put("user_id", user.getId());
        Api mApi = new Api().setRequestTag(GenderDialog.class.getSimpleName()).setContext(getContext());
        mApi.post("userapi/update", params, this);
    }
}
