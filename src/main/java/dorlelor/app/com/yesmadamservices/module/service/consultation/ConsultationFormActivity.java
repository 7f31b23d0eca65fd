/*
 * Collects a consultation form, shows a live BMI computed from the weight and height seekbars, and
 * opens the slot booking screen with the answers attached as extras. onCreate fills the form and
 * starts loading concerns. Checkout then runs a chain of requests: products, then service types,
 * then navigation. Each result comes back through onApiResult, which picks its branch by the same
 * path string given to get or post. The seekbar values, the selected concern and the shared
 * concern list are kept in fields, so the values sent at the end are whatever the user last set.
 */
package dorlelor.app.com.yesmadamservices.module.service.consultation;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.api.ApiHelper;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld;
import dorlelor.app.com.yesmadamservices.module.home.products.Products;
import dorlelor.app.com.yesmadamservices.module.service.Cart;
import dorlelor.app.com.yesmadamservices.module.service.Service;
import dorlelor.app.com.yesmadamservices.module.service.slots.Objectslot;
import dorlelor.app.com.yesmadamservices.module.service.slots.ServiceProviderApi;
import dorlelor.app.com.yesmadamservices.module.service.slots.SlotsActivity;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * Handles every clickable view in one onClick and all three editable seekbars in one
 * onProgressChanged, telling them apart by reference comparison.
 */
public class ConsultationFormActivity extends BaseActivityOld implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Extra keys under which goToSlotsScreen passes the form to SlotsActivity: KEY_AGE and
     * KEY_WEIGHT carry ints, KEY_BMI a double, KEY_HEIGHT the feet.inches string from getFoot, and
     * the rest strings.
     */
    public static final String KEY_NAME = "KEY_NAME";
    public static final String KEY_AGE = "KEY_AGE";
    public static final String KEY_WEIGHT = "KEY_WEIGHT";
    public static final String KEY_HEIGHT = "KEY_HEIGHT";
    public static final String KEY_BMI = "KEY_BMI";
    public static final String KEY_GENDER = "KEY_GENDER";
    public static final String KEY_CONCERN = "KEY_CONCERN";
    public static final String KEY_COMMENT = "KEY_COMMENT";
    public static final String KEY_DISEASE_HISTORY = "KEY_DISEASE_HISTORY";
    public static final String KEY_MEDICATION = "KEY_MEDICATION";
    public static final String KEY_ALLERGY = "KEY_ALLERGY";

    private AppCompatEditText vName;
    private AppCompatSeekBar vAgeSeekbar;
    private AppCompatSeekBar vWeightSeekbar;
    private AppCompatSeekBar vHeightSeekbar;
    private AppCompatSeekBar vBmiSeekbar;
    private AppCompatTextView vBmi;
    private AppCompatTextView vSeekbarAge;
    private AppCompatTextView vSeekbarWeight;
    private AppCompatTextView vSeekbarHeight;
    private View vMale;
    private AppCompatImageView vMaleSelectionImage;
    private View vFemale;
    private AppCompatImageView vFemaleSelectionImage;
    private List<ConsultationConcernsApi.Concern> mConcerns;
    private View vConcernSelection;
    private AppCompatTextView vConcern;
    private TextInputEditText vConcernComment;
    private TextInputEditText vDiseaseHistory;
    private TextInputEditText vMedication;
    private TextInputEditText vAllergy;
    private View vCheckout;
    private AppCompatCheckBox vCheckoutCondition;
    /**
     * Base values that seekbar progress 0 maps to; onProgressChanged adds these same offsets (15,
     * 30, 36), so they must stay in step with it and with the labels set in onCreate.
     */
    private int mAge = 15;
    private int mWeight = 30;
    private int mHeightInInches = 36;
    /**
     * Only a starting value; onCreate's performClick overwrites it from the stored user gender.
     */
    private String mGender = "Male";
    private ConsultationConcernsApi.Concern mConcern;
    /**
     * Cached result of setBmi, read when the extras are built.
     */
    private double mBmi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultation_form);
        setUpActionBar(R.drawable.toolbar_back);

        vName = findViewById(R.id.vName);
        vName.setText(User.INSTANCE.getName());

        vName.setSingleLine(true);
        vName.setMinLines(1);
        vName.setMaxLines(1);
        vName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Assumes the field's background is a GradientDrawable; the stroke turns maroon
                // once the text has two or more characters and stays grey for zero or one.
                GradientDrawable drawable = (GradientDrawable) vName.getBackground();
                if (s.length() <= 1) {
                    drawable.setStroke(1, getResources().getColor(R.color.grey));
                } else {
                    drawable.setStroke(1, getResources().getColor(R.color.maroon));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        vAgeSeekbar = findViewById(R.id.vAgeSeekbar);
        vAgeSeekbar.setOnSeekBarChangeListener(this);
        // setProgress here reaches onProgressChanged with fromUser false, which is ignored, so the
        // labels below are filled from the field defaults instead.
        vAgeSeekbar.setProgress(0);

        vWeightSeekbar = findViewById(R.id.vWeightSeekbar);
        vWeightSeekbar.setOnSeekBarChangeListener(this);
        vWeightSeekbar.setProgress(0);

        vHeightSeekbar = findViewById(R.id.vHeightSeekbar);
        vHeightSeekbar.setOnSeekBarChangeListener(this);
        vHeightSeekbar.setProgress(0);

        vBmi = findViewById(R.id.vBmi);
        vBmiSeekbar = findViewById(R.id.vBmiSeekbar);
        // Disabled because it only displays the BMI; setBmi is the only code that moves it.
        vBmiSeekbar.setEnabled(false);
        vBmiSeekbar.setProgress(0);

        vSeekbarAge = findViewById(R.id.vSeekbarAge);
        vSeekbarAge.setText(mAge + "+");
        vSeekbarWeight = findViewById(R.id.vSeekbarWeight);
        vSeekbarWeight.setText(mWeight + "+");
        vSeekbarHeight = findViewById(R.id.vSeekbarHeight);
        // With the default 36 inches, getFoot returns "3.0", so the label reads "3.0+".
        vSeekbarHeight.setText(getFoot(mHeightInInches) + "+");

        vMale = findViewById(R.id.vMale);
        vMale.setOnClickListener(this);
        vMaleSelectionImage = findViewById(R.id.vMaleSelectionImage);

        vFemale = findViewById(R.id.vFemale);
        vFemale.setOnClickListener(this);
        vFemaleSelectionImage = findViewById(R.id.vFemaleSelectionImage);

        vConcernSelection = findViewById(R.id.vConcernSelection);
        vConcernSelection.setOnClickListener(this);
        vConcern = findViewById(R.id.vConcern);
        vConcern.setText("");
        vConcernComment = findViewById(R.id.vConcernComment);
        vDiseaseHistory = findViewById(R.id.vDiseaseHistory);
        vMedication = findViewById(R.id.vMedication);
        vAllergy = findViewById(R.id.vAllergy);

        vCheckout = findViewById(R.id.vCheckout);
        vCheckout.setOnClickListener(this);
        vCheckoutCondition = findViewById(R.id.vCheckoutCondition);

        // Clicking programmatically reuses onClick's gender branch, so mGender and both selection
        // drawables match the stored user; any value other than "Male" selects female.
        if (User.INSTANCE.getGender().equals("Male")) {
            vMale.performClick();
        } else {
            vFemale.performClick();
        }

        // The concern request is asynchronous; setBmi runs right away on the defaults, 30 /
        // (36/39.37)² ≈ 35.88, so the label shows "35.88" and the bar 35.
        fetchConcerns();
        setBmi();
    }

    @Override
    public void onClick(View v) {
        Utility.disableDoubleClick(v);
        if (v == vMale) {
            mGender = "Male";
            vFemaleSelectionImage.setImageResource(R.drawable.ic_unselected);
            vMaleSelectionImage.setImageResource(R.drawable.ic_selected);

            GradientDrawable draw = (GradientDrawable) vMale.getBackground();
            GradientDrawable draw2 = (GradientDrawable) vFemale.getBackground();

            draw.setStroke(1, getResources().getColor(R.color.maroon));
            draw2.setStroke(1, getResources().getColor(R.color.grey));

        } else if (v == vFemale) {
            mGender = "Female";
            vFemaleSelectionImage.setImageResource(R.drawable.ic_selected);
            vMaleSelectionImage.setImageResource(R.drawable.ic_unselected);

            GradientDrawable draw = (GradientDrawable) vMale.getBackground();
            GradientDrawable draw2 = (GradientDrawable) vFemale.getBackground();
            draw.setStroke(1, getResources().getColor(R.color.grey));
            draw2.setStroke(1, getResources().getColor(R.color.maroon));

        } else if (v == vConcernSelection) {
            // The sheet reads the activity's own concern list through the callback, so the
            // selected flags set in onSelect are seen the next time the sheet opens.
            new ConcernsSheet(getContext(), new ConcernsSheet.Callback() {

                @Override
                public List<ConsultationConcernsApi.Concern> getConcerns() {
                    return ConsultationFormActivity.this.getConcerns();
                }

                @Override
                public void onSelect(ConsultationConcernsApi.Concern concern) {
                    // A null choice leaves the previous concern and its label unchanged.
                    if(concern == null) return;
                    mConcern = concern;
                    vConcern.setText(concern.getConcern_form());
                    for (ConsultationConcernsApi.Concern cc : getConcerns()) {
                        // Clears every other selected flag so that only the concern whose id
                        // matches is marked.
                        cc.setSelected(concern.getId() == cc.getId());
                    }
                }
            }).show();

        } else if (v == vCheckout) {
            // Checks run in order and stop at the first failure with a dialog; a name needs at
            // least three characters.
            String name = vName.getText().toString();
            if (TextUtils.isEmpty(name) || name.length() <= 2) {
                dialog("Invalid Name!");
                return;
            }
            if (TextUtils.isEmpty(mGender)) {
                dialog("Please select gender!");
                return;
            }
            // A concern exists only if the concerns fetch succeeded or the user picked one in the
            // sheet.
            if (mConcerns == null || mConcern == null || TextUtils.isEmpty(mConcern.getConcern_form())) {
                dialog("Please select concern!");
                return;
            }
            if (!vCheckoutCondition.isChecked()) {
                dialog("Please check for consent!");
                return;
            }
            // Starts the request chain that ends in goToSlotsScreen.
            fetchConsultationService();
        }
    }

    /**
     * The tag has no leading slash, unlike the other two, and onApiResult compares it exactly.
     */
    private void fetchConcerns() {
        loader(true);
        get("userapi/concerns", "");
    }

    private void fetchConsultationService() {
        HashMap<String, Object> params = ApiHelper.getBasicParams(getContext());
        // Both ids come from the launching intent and are null if it did not supply them.
        params.put("categoryId", getIntent().getStringExtra("catId"));
        params.put("subCategoryId", getIntent().getStringExtra("subCatId"));
        params.put("consult", true);
        loader(true);
        post("/userapi/products", params);
    }

    @Override
    public void onApiResult(String apiTag, String result, String message, Object obj) {
        super.onApiResult(apiTag, result, message, obj);
        // An empty result ends handling for every tag: the loader is hidden and the message shown.
        if (TextUtils.isEmpty(result)) {
            loader(false);
            dialog(message);
            return;
        }
        if (apiTag.equals("userapi/concerns")) {
            try {
                ConsultationConcernsApi consultationConcernsApi = new Gson().fromJson(result, ConsultationConcernsApi.class);
                // On success the list is replaced and the first concern preselected; an empty list
                // makes get(0) throw, which the catch turns into the generic error dialog.
                if (consultationConcernsApi.getStatus().equals("success")) {
                    getConcerns().clear();
                    getConcerns().addAll(consultationConcernsApi.getObject());
                    ConsultationConcernsApi.Concern concern = getConcerns().get(0);
                    concern.setSelected(true);
                    mConcern = concern;
                    vConcern.setText(concern.getConcern_form());
                } else {
                    dialog(consultationConcernsApi.getMessage());
                }
            } catch (Exception e) {
                Log.exception(e);
                dialog(getString(R.string.something_went_wrong));
            }
            // Reached after success, failure or exception, so the concerns branch always hides the
            // loader.
            loader(false);
        } else if (apiTag.equals("/userapi/products")) {
            try {
                Products products = new Gson().fromJson(result, Products.class);
                if (products.getStatus().equalsIgnoreCase("success")) {
                    List<Service> services = products.getObjectMain().getObjectproduct();
                    if (services != null && !services.isEmpty()) {
                        // The first service that is neither a heading nor a child goes into the cart
                        for (Service service : services) {
                            if (!(service.getIsHeading() || service.isChild())) {
                                // Clears the cart for this category before adding, so the cart
                                // holds only the consultation service.
                                Cart.clear(getIntent().getStringExtra("catId"));
                                service.removeAllSelectedProductList();
                                service.setQuantity(1);
                                service.addDuplicateServiceProduct();
                                Cart.getInstance().addService(getContext(), service);
                                // The loader stays on here because fetchServiceTypes shows it
                                // again and the service type branch hides it; the return stops
                                // after the first eligible service.
                                fetchServiceTypes();
                                return;
                            }
                        }
                        // Reached when every returned service is a heading or a child.
                        loader(false);
                        dialog(getString(R.string.something_went_wrong));
                    } else {
                        loader(false);
                        dialog(getString(R.string.something_went_wrong));
                    }
                } else {
                    loader(false);
                    dialog(getString(R.string.something_went_wrong));
                }
            } catch (Exception e) {
                Log.exception(e);
                dialog(getString(R.string.something_went_wrong));
                loader(false);
            }
        } else if (apiTag.equalsIgnoreCase("/userapi/serviceType")) {
            try {
                ServiceProviderApi serviceProviderApi = new Gson().fromJson(result, ServiceProviderApi.class);
                if (serviceProviderApi.getStatus().equalsIgnoreCase("success")) {
                    List<Objectslot> objectslots = serviceProviderApi.getObjectslot();
                    if (objectslots != null && !objectslots.isEmpty()) {
                        for (Objectslot slot : objectslots) {
                            // Only the slot whose service type id is "1" is used; if none matches,
                            // nothing is stored, no screen opens, and the loader is hidden below.
                            if(slot.getServiceTypeId().equals("1")) {
                                String servicetypeId = slot.getServiceTypeId();
                                boolean isservice = slot.getIsService();
                                String servicerating = slot.getServiceTypeCode();
                                // These preferences are written before navigation; the service
                                // type code is stored under four keys.
                                PreferenceHandler.writeString(getContext(), "serviceid", servicetypeId);
                                App.getInstance().setIsServices(isservice);
                                PreferenceHandler.writeString(getContext(), "servicerating", servicerating);
                                PreferenceHandler.writeString(getContext(), "servicecode", servicerating);
                                PreferenceHandler.writeString(getContext(), "servicetype", slot.getServiceTypeCode());
                                PreferenceHandler.writeString(getContext(), "INITIAL_SERVICE_TYPE", slot.getServiceTypeCode());
                                goToSlotsScreen();
                                break;
                            }
                        }
                    } else {
                        dialog(getString(R.string.something_went_wrong));
                    }
                } else {
                    dialog(serviceProviderApi.getMessage());
                }
            } catch (Exception e) {
                Log.exception(e);
                dialog(getString(R.string.something_went_wrong));
            }
            loader(false);
        }
    }

    private void goToSlotsScreen() {
        // Guards the mConcern dereference below.
        if(mConcern == null) {
            dialog(getString(R.string.something_went_wrong));
            return;
        }
        Intent intent = new Intent(getContext(), SlotsActivity.class);
        // Copies every extra from the incoming intent, such as catId and subCatId, then adds the
        // form values on top.
        intent.putExtras(getIntent());
        intent.putExtra(KEY_NAME, vName.getText().toString());
        intent.putExtra(KEY_AGE, mAge);
        intent.putExtra(KEY_WEIGHT, mWeight);
        // Sent as the feet.inches string, for example "5.6", not as a number.
        intent.putExtra(KEY_HEIGHT, getFoot(mHeightInInches));
        intent.putExtra(KEY_BMI, mBmi);
        intent.putExtra(KEY_GENDER, mGender);
        intent.putExtra(KEY_CONCERN, mConcern.getConcern_form());
        intent.putExtra(KEY_COMMENT, vConcernComment.getText().toString());
        intent.putExtra(KEY_DISEASE_HISTORY, vDiseaseHistory.getText().toString());
        intent.putExtra(KEY_MEDICATION, vMedication.getText().toString());
        intent.putExtra(KEY_ALLERGY, vAllergy.getText().toString());
        startActivity(intent);
    }

    private void fetchServiceTypes() {
        HashMap<String, Object> params = ApiHelper.getBasicParams(getContext());
        params.put("categoryId", getIntent().getStringExtra("catId"));
        // The user's mobile number and the app's hub id go with the category so the server can
        // choose service types.
        params.put("mobileNumber", User.INSTANCE.getMobile());
        params.put("hubId", App.getInstance().getHubId());
        loader(true);
        post("/userapi/serviceType", params);
    }

    /**
     * Creates the list lazily and keeps one instance, which the concerns branch and the sheet
     * callback both fill and read.
     */
    private List<ConsultationConcernsApi.Concern> getConcerns() {
        if (mConcerns == null) {
            mConcerns = new ArrayList<>();
        }
        return mConcerns;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags count. Example: weight progress 40 gives 70, height progress 30 gives 66
        // inches, labelled "5.6+". Age does not affect BMI, so only weight and height call setBmi.
        if (fromUser) {
            if (seekBar == vAgeSeekbar) {
                vSeekbarAge.setText((progress + 15) + "+");
                mAge = progress + 15;
            } else if (seekBar == vWeightSeekbar) {
                vSeekbarWeight.setText((progress + 30) + "+");
                mWeight = progress + 30;
                setBmi();
            } else if (seekBar == vHeightSeekbar) {
                vSeekbarHeight.setText(getFoot(progress + 36) + "+");
                mHeightInInches = progress + 36;
                setBmi();
            }
        }
    }

    private void setBmi() {
        // Formats with at least one integer digit and exactly two decimals, e.g. 24.908 becomes
        // "24.91".
        NumberFormat dc = new DecimalFormat("####0.00");
        mBmi = getBmi(mWeight, mHeightInInches);
        vBmi.setText("Your BMI is " + dc.format(mBmi));
        // The bar takes an int, so the BMI is truncated, e.g. 24.91 moves it to 24.
        vBmiSeekbar.setProgress((int) getBmi(mWeight, mHeightInInches));
    }

    /**
     * Converts inches to meters by dividing by 39.37 and returns weight over height squared,
     * treating weight as kilograms; 70 and 66 give 70 / 1.6764² ≈ 24.91.
     */
    private double getBmi(int weight, int heightInInches) {
        // Avoids dividing by zero; the seekbar offsets keep weight at 30 or more and height at 36
        // or more, so the form never hits this.
        if (weight < 1 || heightInInches < 1) return 0.0;
        double meters = heightInInches / 39.37;
        return weight / (meters * meters);
    }

    /**
     * The part after the dot is whole inches, not a decimal: 66 gives "5.6" and 70 gives "5.10",
     * with no zero padding.
     */
    private String getFoot(int heightInInches) {
        int feet = heightInInches / 12;
        int inches = heightInInches % 12;
        return String.valueOf(feet) + "." + String.valueOf(inches);
    }


    /**
     * Empty because only onProgressChanged matters; the listener interface requires both touch
     * callbacks.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
