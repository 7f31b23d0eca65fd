/*
 * Hosts the appointments screen. onCreate reads the "screen" extra and the tab selection from the
 * launching intent, then places an AppointmentsFragment for that tab in the container. A
 * logged-out user is also sent to LoginActivity for a result, and a successful login result closes
 * this activity. Back navigation goes home when the activity was opened with the action
 * "GO_TO_HOME" or with screen type "reschedule", and otherwise uses the default back handling.
 */
package dorlelor.app.com.yesmadamservices.module.service.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld;
import dorlelor.app.com.yesmadamservices.module.user.LoginActivity;
import dorlelor.app.com.yesmadamservices.module.user.User;

public class AppointmentsActivity extends BaseActivityOld {

    private static final int APPOINTMENT_REQUEST_CODE = 19;
    String screenType = "";
    public static final String RESCHEDULE="reschedule";
    public static final String TAB_SELECTION="TAB_SELECTION";
    public static final String ONGOING="ONGOING";

    private String mTab;

    /*OnClick------------------------------------------------------------------------------------*/
    @Override
    public void onBack() {
        try {
            // The intent action is checked before the screen type. Any exception here, including
            // one from a null screenType, falls through to the catch and gets the default back
            // handling.
            if (getIntent()!=null && !TextUtils.isEmpty(getIntent().getAction()) && getIntent().getAction().equals("GO_TO_HOME")){
                goHome();
            } else  if(screenType.equalsIgnoreCase(RESCHEDULE)){
                goHome();
            }else {
                super.onBack();
            }
        }catch (Exception e){
            super.onBack();
        }
    }

    /*Override-----------------------------------------------------------------------------------*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment);
        setUpActionBar(R.drawable.toolbar_back);
        try {
            if(getIntent().getExtras()!=null){
                // Bundle.getString returns null when the key is absent, so screenType can become
                // null here, not just stay "".
                screenType = getIntent().getExtras().getString("screen");
            }
        }catch (Exception e){
        }

        if (getIntent()!=null){
            // mTab may be null; the fragment treats a null or empty tab as the default first tab.
            mTab=getIntent().getStringExtra(TAB_SELECTION);
        }

        // The fragment below is added whether or not login is needed, so the appointments UI is
        // built behind the login screen.
        if (!User.INSTANCE.isLoggedIn()) {
            Intent intent = new Intent(this,LoginActivity.class);
            intent.putExtra("screen","appointment");
            startActivityForResult(intent,APPOINTMENT_REQUEST_CODE);
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.vFragmentContainer, AppointmentsFragment.newInstance(mTab))
                .commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for this request code closes the activity; a cancelled login leaves it
        // open.
        if(requestCode == APPOINTMENT_REQUEST_CODE){
            if(resultCode == RESULT_OK){
                finish();
            }
        }
    }
}
