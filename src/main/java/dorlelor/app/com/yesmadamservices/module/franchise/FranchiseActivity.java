/*
 * Collects a franchise enquiry form, checks it field by field in screen order, and posts it under
 * the "franchise" tag through the base activity's post call. Each submit tap first locks the
 * button for one second. The tap then stops at the first invalid field with a snackbar message.
 * The server's reply comes back through onApiResult, which shows the returned message in a dialog
 * and closes the screen only when the reply's status is success.
 */
package dorlelor.app.com.yesmadamservices.module.franchise;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.AppDialog;
import dorlelor.app.com.yesmadamservices.core.api.ApiHelper;
import dorlelor.app.com.yesmadamservices.core.api.WebAPIConstants;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld;
import dorlelor.app.com.yesmadamservices.misc.FileDownloadService;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;
import dorlelor.app.com.yesmadamservices.utitlity.Validator;

/**
 * The activity is its own click listener, but onCreate registers it only on the submit view.
 */
public class FranchiseActivity extends BaseActivityOld implements View.OnClickListener {
    private TextInputEditText vName;
    private TextInputEditText vEmail;
    private TextInputEditText vMobile;
    private TextInputEditText vCity;
    private TextInputEditText vState;
    private TextInputEditText vAge;
    private TextInputEditText vOccupation;
    private TextInputEditText vWorkExperience;
    private RadioGroup vOwnerSpace;
    private EditText vQuery;
    private View vSubmit;
    /**
     * Holds the latest re-enable task; each call to disableDoubleClick replaces it with a new one.
     */
    private Runnable taskEnableView;
    /**
     * Created on the first tap and reused after that; a no-argument Handler posts to the thread
     * that built it, which is the UI thread here because clicks arrive there.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_franchise);
        setUpActionBar(R.drawable.toolbar_back);
        vName = findViewById(R.id.name);
        vEmail = findViewById(R.id.email);
        vMobile = findViewById(R.id.mobile);
        vCity = findViewById(R.id.city);
        vState = findViewById(R.id.state);
        vAge = findViewById(R.id.age);
        vOccupation = findViewById(R.id.occupation);
        vWorkExperience = findViewById(R.id.work_experience);
        vOwnerSpace = findViewById(R.id.owner_space);
        vQuery = findViewById(R.id.query);
        vSubmit = findViewById(R.id.submit);
        // Submit is the only view wired to this listener, so onClick sees no other view from this
        // layout.
        vSubmit.setOnClickListener(this);
    }

    /**
     * Disables the tapped view and greys it, then posts a task that re-enables it and restores the
     * primary colour after 1000 ms, so a second tap within that second does nothing.
     */
    private void disableDoubleClick(final View view) {
        view.setEnabled(false);
        view.setBackgroundColor(getResources().getColor(R.color.grey_light));
        // Lazy creation keeps one handler for all later taps.
        if (handler == null) {
            handler = new Handler();
        }
        taskEnableView = new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
                view.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }
        };
        handler.postDelayed(taskEnableView, 1000);
    }

    @Override
    public void onApiResult(String api, String result, String status, Object extra) {
        // The base class handles every result first; this override only adds handling for the
        // franchise reply.
        super.onApiResult(api, result, status, extra);
        // A null result is only logged, so the user sees no dialog at all.
        if (result == null) {
            Log.exception(new Exception("API result is null"));
            return;
        }
        // Compared, ignoring case, with the tag that onClick passes to post.
        if (api.equalsIgnoreCase("franchise")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // optString returns an empty string for a missing key, so a reply without a status
                // never counts as success.
                final String statusResp = jsonObject.optString("status");
                String message = jsonObject.optString("message");
                Utility.getAppDialog(FranchiseActivity.this, message)
                        .setCallback(new AppDialog.Callback() {
                            @Override
                            public void onClickOk() {
                                super.onClickOk();
                                // On success the screen closes once OK is pressed; any other
                                // status keeps the form filled in so it can be corrected and sent
                                // again.
                                if (statusResp.equalsIgnoreCase("success")) {
                                    FranchiseActivity.this.finish();
                                }
                            }
                        }).show();
            } catch (JSONException e) {
                // Malformed JSON is only logged and no dialog appears.
                Log.exception(e);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Runs before validation, so even a rejected form keeps the button locked for a second.
        disableDoubleClick(view);
        if (view == vSubmit) {
            // Fields are checked top to bottom, and the first failure shows a snackbar and
            // returns, so each tap shows one error and sends nothing.
            String name = vName.getText().toString();
            if (TextUtils.isEmpty(name)) {
                Dialogs.showSnack(view, "ENTER YOUR FULL NAME");
                return;
            }
            String email = vEmail.getText().toString();
            // Validator decides what counts as a valid email or mobile number.
            if (!Validator.isValidEmail(email)) {
                Dialogs.showSnack(view, "ENTER VALID EMAIL!");
                return;
            }
            String mobile = vMobile.getText().toString();
            if (!Validator.isValidMobile(mobile)) {
                Dialogs.showSnack(view, "ENTER VALID PHONE NUMBER!");
                return;
            }
            String city = vCity.getText().toString();
            if (TextUtils.isEmpty(city)) {
                Dialogs.showSnack(view, "ENTER YOUR CITY");
                return;
            }
            String state = vState.getText().toString();
            if (TextUtils.isEmpty(state)) {
                Dialogs.showSnack(view, "ENTER YOUR STATE");
                return;
            }
            String age = vAge.getText().toString();
            if (TextUtils.isEmpty(age)) {
                Dialogs.showSnack(view, "ENTER YOUR AGE");
                return;
            }
            try {
                // Age must parse to 18 or more: "17" is rejected, while "18" passes.
                if (Integer.parseInt(age) < 18) {
                    Dialogs.showSnack(view, "YOU MUST BE AT LEAST 18 YEARS OLD!");
                    return;
                }
            } catch (NumberFormatException e) {
                // A non-numeric age skips the minimum-age check.
            }
            String occupation = vOccupation.getText().toString();
            if (TextUtils.isEmpty(occupation)) {
                Dialogs.showSnack(view, "ENTER YOUR OCCUPATION");
                return;
            }
            String workExperience = vWorkExperience.getText().toString();
            if (TextUtils.isEmpty(workExperience)) {
                Dialogs.showSnack(view, "ENTER YOUR WORK EXPERIENCE");
                return;
            }
            int id = vOwnerSpace.getCheckedRadioButtonId();
            // The checked radio button's label decides the flag: any text other than "no",
            // compared ignoring case, sends true.
            String spaceOwner = ((RadioButton) findViewById(id)).getText().toString();
            boolean space = !spaceOwner.equalsIgnoreCase("no");
            String query = vQuery.getText().toString();
            // The query needs at least 4 characters: "help" passes, while "hey" is rejected.
            if (TextUtils.isEmpty(query) || query.length() < 4) {
                Dialogs.showSnack(view, "IT REQUIRES AT LEAST 4 CHARACTERS IN QUERY");
                return;
            }
            // Starts from the shared request parameters and adds the user's id and the form
            // values; age is sent as the raw string and ownerSpace as a boolean.
            HashMap<String, Object> params = ApiHelper.getBasicParams(this);
            params.put("id", User.INSTANCE.getId());
            params.put("name", name);
            params.put("age", age);
            params.put("city", city);
            params.put("state", state);
            params.put("email", email);
            params.put("occupation", occupation);
            params.put("experience", workExperience);
            params.put("ownerSpace", space);
            params.put("phoneNumber", mobile);
            params.put("query", query);
            // The reply arrives later in onApiResult under this same "franchise" tag.
            post("franchise", params);
        }
    }


    private static final int REQUEST_PERMISSIONS = 1;
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private void downloadBrochure() {
        int permission = ContextCompat.checkSelfPermission(this, PERMISSIONS[0]);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_PERMISSIONS);
            return;
        }
        File path = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        String url = WebAPIConstants.getBaseUrl() + "/userapi/download/franchise-voucher";
        Intent intent = FileDownloadService.getDownloadService(FranchiseActivity.this, url, path.getPath());
        startService(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) {
            boolean grant = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    grant = false;
                    break;
                }
            }
            if (grantResults.length > 0 && grant) {
                downloadBrochure();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                for (String per : permissions) {
                    if (!shouldShowRequestPermissionRationale(per)) {
                        break;
                    }
                }
            }
        }
    }
}
