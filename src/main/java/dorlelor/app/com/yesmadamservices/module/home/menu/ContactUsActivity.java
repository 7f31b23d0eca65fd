/*
 * Shows the contact screen with three tappable views and sends each tap to one contact channel:
 * the phone dialer, an email share carrying the user's mobile number, or a WhatsApp chat. onCreate
 * looks up the three views and registers the activity as the single click listener for all of
 * them, and onClick tells them apart.
 */
package dorlelor.app.com.yesmadamservices.module.home.menu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.utitlity.ShareUtility;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class ContactUsActivity extends BaseActivityOld implements View.OnClickListener {

    private View vCallUs, vDropText, vConnectWhatsApp;

    @Override
    public void onClick(View view) {
        Utility.disableDoubleClick(view);
        // Views are compared by identity against the instances stored in onCreate, and a tap on
        // any other view does nothing.
        if (view == vCallUs) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+910000000000"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // When no installed app can handle ACTION_DIAL, such as on a device without telephony,
            // resolveActivity returns null and a dialog shows the number instead, so startActivity
            // is never handed an intent it cannot resolve, which would throw
            // ActivityNotFoundException.
            if (intent.resolveActivity(getPackageManager()) != null) {
                getContext().startActivity(intent);
            } else {
                Utility.getAppDialog(this, "Please call us on +910000000000").show();
            }
        } else if (view == vDropText) {
            String text = "My mobile number is " + User.INSTANCE.getMobile();
            ShareUtility.shareViaEmail(getContext(),
                    "support@contact.example",
                    null,
                    text);
        } else if (view == vConnectWhatsApp) {
            ShareUtility.whatsAppToMobile(this, "", "+910000000000");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        setUpActionBar(R.drawable.toolbar_back);

        vConnectWhatsApp = findViewById(R.id.vConnectWhatsApp);
        vConnectWhatsApp.setOnClickListener(this);

        vCallUs = findViewById(R.id.vCallUs);
        vCallUs.setOnClickListener(this);

        vDropText = findViewById(R.id.vDropText);
        vDropText.setOnClickListener(this);
    }
}
