/*
 * Shows two opt-in switches, one for WhatsApp messages and one for ads consent, and keeps them in
 * step with server and stored state. On start it posts a user-details request, and onApiResult
 * reads the user's WhatsApp opt-in and turns that switch on, using isApiStatus so the programmatic
 * change does not send a request. A user toggle of the WhatsApp switch posts an opt-in request,
 * and the reply's message is shown as a toast. The ads switch opens a consent dialog and, when the
 * dialog is dismissed, resets itself to the stored consent.
 */
package dorlelor.app.com.yesmadamservices.module.home.menu;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.api.ApiHelper;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.module.user.UserApi;
import dorlelor.app.com.yesmadamservices.module.user.UserConsentDialog;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;

public class SettingsActivity extends BaseActivityOld {

    private SwitchCompat vWhatsAppOptIn, vAdsOptIn;
    // Set when the switch is changed from the API result, so the change does not trigger another request
    private boolean isApiStatus = false;


    private void getUserDetails() {
        loader(true);
        post("userapi/user/", new HashMap<String, String>());
    }

    /**
     * The switch only mirrors App's stored consent: any flip opens the consent dialog, and the
     * dismiss listener restores the switch from the stored value, so it ends up showing whatever
     * the dialog left saved.
     */
    private void initAdsOptIn(){
        vAdsOptIn = findViewById(R.id.adsOptIn);
        vAdsOptIn.setChecked(
                App.getInstance().getUserConsent()
        );
        final UserConsentDialog dialog = new UserConsentDialog(SettingsActivity.this);
        final CompoundButton.OnCheckedChangeListener listener =
                        (compoundButton, b) -> dialog.show();
        dialog.setOnDismissListener(dialogInterface -> {
            // reset vAdsOptin
            vAdsOptIn.setOnCheckedChangeListener(null);           // Detach listener while state adjust.
            vAdsOptIn.setChecked(App.getInstance().getUserConsent());
            vAdsOptIn.setOnCheckedChangeListener(listener);
        });

        vAdsOptIn.setOnCheckedChangeListener(
                listener
        );
    }

    @Override
    public void onApiResult(String url, String response, String servicePrams, Object extras) {
        super.onApiResult(url, response, servicePrams, extras);
        // A null response counts as a failed call, so the loader is hidden, a toast is shown and
        // parsing is skipped.
        if (response == null) {
            loader(false);
            Dialogs.showToast(getContext(), "Servers may be temporarily down. Please try after some time");
            return;
        }
        try {
            if (url.equalsIgnoreCase("userapi/user/")) {
                try {
                    UserApi userApi = new Gson().fromJson(response.toString(), UserApi.class);
                    if (userApi != null && userApi.getUser() != null) {
                        Boolean whatsAppOptIn = userApi.getUser().getWhatsAppOptIn();
                        if (whatsAppOptIn != null && whatsAppOptIn) {
                            // The flag is set true only when the switch is currently off, because
                            // only then does setChecked(true) fire the listener, which consumes
                            // and clears it. If the switch were already on, no event would fire
                            // and a leftover true would swallow the user's next toggle.
                            this.isApiStatus = !vWhatsAppOptIn.isChecked();
                            vWhatsAppOptIn.setChecked(true);
                        }
                    }
                } catch (Exception e) {
                    Log.exception(e);
                }
                loader(false);
            } else if (url.equalsIgnoreCase("userapi/whatsapp-opt-in")) {
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    jsonObject.optString("status");
                    String message = jsonObject.optString("message");
                    Dialogs.showToast(getContext(), message);
                } catch (Exception e) {
                    Log.exception(e);
                }
                loader(false);
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setUpActionBar(R.drawable.toolbar_back);
        vWhatsAppOptIn = findViewById(R.id.vWhatsAppOptIn);
        // Any change not caused by the API result, whether to on or to off, posts the same opt-in
        // request with the user's id; the checked value b is not sent.
        vWhatsAppOptIn.setOnCheckedChangeListener((compoundButton, b) -> {
            if (isApiStatus) {
                isApiStatus = false;
            } else {
                loader(true);
                HashMap<String, Object> params = ApiHelper.getBasicParams();
                params.put("userId", "" + User.INSTANCE.getId());
                post("userapi/whatsapp-opt-in", params);
            }
        });

        initAdsOptIn();

        getUserDetails();


    }


}
