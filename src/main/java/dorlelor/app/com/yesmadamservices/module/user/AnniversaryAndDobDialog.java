/*
 * Collects the user's date of birth and an optional anniversary date, then posts both to
 * "userapi/dob-and-anniversary" through the base dialog's post. Tapping either date field opens a
 * date picker that writes its formatted result back into that field. Submit requires a birth date,
 * and the server's reply comes back through onApiResult. A successful reply confirmed with OK, or
 * a tap on Skip, sets the app-wide skipped flag and closes the dialog. setDob can prefill and lock
 * the birth-date field with a known value.
 */
package dorlelor.app.com.yesmadamservices.module.user;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.AppDialog;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.core.ui.BaseDialog;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class AnniversaryAndDobDialog extends BaseDialog implements View.OnClickListener {

    private final TextInputEditText vDob;
    private final TextInputEditText vAnniversary;
    private final View vSubmit;
    private final View vSkip;

    /**
     * The constructor looks up its views right after super returns, so the date_birthday,
     * date_anniversary, submit and skip ids must all exist in this layout.
     */
    @Override
    public int getLayout() {
        return R.layout.dialog_anniversary_and_dob;
    }

    /**
     * One listener serves all four views, and onClick tells them apart by object identity.
     */
    public AnniversaryAndDobDialog(Context mContext) {
        super(mContext);
        vDob = findViewById(R.id.date_birthday);
        vAnniversary = findViewById(R.id.date_anniversary);
        vSubmit = findViewById(R.id.submit);
        vSkip = findViewById(R.id.skip);

        vSubmit.setOnClickListener(this);
        vSkip.setOnClickListener(this);
        vDob.setOnClickListener(this);
        vAnniversary.setOnClickListener(this);
    }

    @Override
    public void onApiResult(String url, String response, String httpCode, Object requestCookie) {
        super.onApiResult(url, response, httpCode, requestCookie);
        // With an empty reply, the dialog closes without setting the skipped flag, so nothing
        // records that the user answered.
        if (TextUtils.isEmpty(response)) {
            Dialogs.showToast(getContext(), "Servers may be temporarily down. Please try after some time");
            dismiss();
            return;
        }

        // Only the reply to this endpoint is handled here; replies for any other url pass through
        // super and nothing more.
        if (url.equals("userapi/dob-and-anniversary")) {
            try {
                JSONObject jObject = new JSONObject(response);
                // getString throws if either key is missing; the catch below only shows a toast,
                // so the dialog stays open.
                String status = jObject.getString("status");
                String message = jObject.getString("message");

                // The server message is shown whatever the status. Only success, confirmed with
                // OK, marks the prompt done and closes the dialog; a failure leaves it open for
                // another try.
                AppDialog mAppDialog = Utility.getAppDialog(getContext(), message);
                mAppDialog.setCallback(new AppDialog.Callback() {
                    @Override
                    public void onClickOk() {
                        super.onClickOk();
                        if (status.equals("success")) {
                            App.getInstance().setIsAnniversaryAndDobSkipped(true);
                            AnniversaryAndDobDialog.this.dismiss();
                        }
                    }
                }).show();

            } catch (JSONException e) {
                Log.exception(e);
                Dialogs.showToast(getContext(), "Servers may be temporarily down. Please try after some time");
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == vSubmit) {
            String dob = vDob.getText().toString();
            String anniversary = vAnniversary.getText().toString();

            // Only the birth date is required. An empty anniversary is still sent, as an empty
            // string.
            if (TextUtils.isEmpty(dob)) {
                Dialogs.showSnack(v, "Please enter your date of birth");
                return;
            }

            HashMap<String, Object> params = new HashMap<>();
            params.put("userId", User.INSTANCE.getId());
            // Dates are sent as the text shown in the fields: the picker's format, or dd-MM-yyyy
            // when setDob filled the field.
            params.put("dob", dob);
            params.put("anniversaryDate", anniversary);
            post("userapi/dob-and-anniversary", params);

        } else if (v == vSkip) {
            // Skipping sets the same flag as a successful submit, so the prompt is not offered
            // again in either case.
            App.getInstance().setIsAnniversaryAndDobSkipped(true);
            dismiss();

        } else if (v == vDob) {
            final DatePickerDialog mDatePicker = Dialogs.getDatePicker(getContext(), new Dialogs.DatePickerCallback() {
                @Override
                public void onPickDate(String formattedDate) {
                    vDob.setText(formattedDate);
                }
            });

            Date currentTime = new Date();
            Calendar c = Calendar.getInstance();
            c.setTime(currentTime);
            // Caps the picker at twelve years before today. If today is day D of year Y, the
            // latest birth date that can be picked is day D of year Y minus 12.
            c.add(Calendar.YEAR, -12);
            mDatePicker.getDatePicker().setMaxDate(c.getTime().getTime());
            mDatePicker.show();

        } else if (v == vAnniversary) {
            final DatePickerDialog mDatePicker = Dialogs.getDatePicker(getContext(), new Dialogs.DatePickerCallback() {
                @Override
                public void onPickDate(String formattedDate) {
                    vAnniversary.setText(formattedDate);
                }
            });
            // An anniversary cannot be in the future, so the cap is the current moment.
            mDatePicker.getDatePicker().setMaxDate(new Date().getTime());
            mDatePicker.show();
        }
    }

    public void setDob(String date) {
        // Does nothing for an empty value or the literal text "null", which leaves the field
        // editable.
        if (!TextUtils.isEmpty(date) && !"null".equalsIgnoreCase(date)) {
            try {
                SimpleDateFormat fromUser = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                // Turns yyyy-MM-dd into dd-MM-yyyy. If parsing fails, the raw string is logged
                // past and shown unchanged.
                date = myFormat.format(fromUser.parse(date));
            } catch (Exception e) {
                Log.exception(e);
            }
            vDob.setText(date);

            // Disables, greys and ticks the field so a birth date that is already known cannot be
            // changed or reopen the picker.
            vDob.setEnabled(false);
            vDob.setClickable(false);
            vDob.setFocusable(false);
            vDob.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_text));
            vDob.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tick_green, 0);
        }
    }
}
