package dorlelor.app.com.yesmadamservices.core.misc;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;

public class UpiPayment {

    /**
     * Passed to startActivityForResult in pay and matched in onActivityResult; results under any
     * other code are ignored.
     */
    private static final int REQUEST_UPI = 1010;
    /**
     * Set by pay; showMessage shows nothing while it is still null.
     */
    private Activity mContext;
    /**
     * Receives the payment outcome; set by pay and read when the result is parsed.
     */
    private Callback mCallback;

    /**
     * Finds every activity that can view the UPI uri and hides PhonePe handlers from the choice.
     * It starts the chooser with plain startActivity, so no result comes back under REQUEST_UPI,
     * and the return value is null on every path.
     */
    private Intent getChooser(Uri uri) {

        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
        intent.setData(uri);
        PackageManager packageManager = mContext.getPackageManager();
        List<ResolveInfo> resInfos = packageManager.queryIntentActivities(intent, 0);
        HashSet<ComponentName> excludeSet = new HashSet<>();
        ArrayList<Intent> targetedIntents = new ArrayList<Intent>();
        // With no handlers at all, nothing is started.
        if(!resInfos.isEmpty()) {
            // PhonePe apps are left out of the chooser
            for (ResolveInfo resInfo : resInfos) {
                ActivityInfo activityInfo = resInfo.activityInfo;
                String packageName = activityInfo.packageName;
                // The match is a case-insensitive substring test on the package name, so any
                // package containing "phonepe" is excluded.
                if (packageName.toLowerCase().contains("phonepe")) {
                    excludeSet.add(new ComponentName(packageName, activityInfo.name));
                    continue;
                }
            }
            // On API 24 and above the system chooser hides the excluded components itself, so no
            // targeted intents are built and the method returns here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return Intent.createChooser(intent, "Pay with").putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, excludeSet.toArray(new ComponentName[0]));
            } else {
                // Below API 24 each handler that is not excluded gets its own LabeledIntent. It is
                // pinned to that exact component, labelled with the package name and the handler's
                // label resource, and shown with its icon.
                for (ResolveInfo resInfo : resInfos) {
                    ActivityInfo activityInfo = resInfo.activityInfo;
                    if (excludeSet.contains(new ComponentName(activityInfo.packageName, activityInfo.name))) {
                        continue;
                    }

                    Intent targetedShareIntent = new Intent(intent);
                    targetedShareIntent.setPackage(activityInfo.packageName);
                    targetedShareIntent.setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
                    targetedIntents.add(new LabeledIntent(targetedShareIntent, activityInfo.packageName, resInfo.labelRes, resInfo.icon));
                }
            }

            Intent chooserIntent;
            // Only API levels below 24 reach this point. On API 23 an empty chooser offers every
            // targeted intent as an initial intent. Lower levels use the first targeted intent as
            // the chooser's base and the rest as initial intents.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent emptyIntent = new Intent();
                chooserIntent = Intent.createChooser(emptyIntent, "Pay with");
            } else {
                // Null when no handler survives the exclusion, for example when only PhonePe apps
                // can open the link; then nothing is started.
                chooserIntent = targetedIntents.isEmpty() ? null : Intent.createChooser(targetedIntents.remove(0), "Pay with");
            }
            if (chooserIntent == null) return null;
            // Add the intents to the chooser
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedIntents.toArray(new Parcelable[]{}));
            mContext.startActivity(chooserIntent);
        }
        return null;
    }

    /**
     * Shows a toast only once pay has supplied an activity.
     */
    private void showMessage(String msg)
    {
        if(null != mContext)
        {
            Dialogs.showToast(mContext, msg);
        }
    }

    /**
     * onSuccess fires only when the parsed Status equals SUCCESS, ignoring case; every other
     * completed result goes to onError.
     */
    public interface Callback
    {
        void onSuccess(String txnId, String txnRef, String responseCode, String status);
        void onError();
    }

    /**
     * Must be called from the host activity's onActivityResult.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (REQUEST_UPI == requestCode)
        {
            // A cancelled result, or one with no data, is reported as an error.
            if((Activity.RESULT_OK == resultCode) && (null != data))
            {
                try
                {
                    String str = data.getStringExtra("response");
                    String status = "";
                    String txnRef = "";
                    String txnID = "";
                    String responseCode = "";

                    // The response is an ampersand-separated list such as
                    // "txnId=A1&responseCode=00&Status=SUCCESS&txnRef=004217". A missing response
                    // becomes "", which yields one empty piece, an empty status and therefore
                    // onError.
                    String[] resArray = (null == str ? "" : str).split("&");
                    for (String s : resArray)
                    {
                        String[] keyVal;

                        try
                        {
                            // A piece without "=" gives a single element and is skipped. Keys
                            // match ignoring case, and unknown keys are ignored. If a key repeats,
                            // the later value wins. For "a=b=c" only "b" is kept.
                            keyVal = s.split("=");
                            if (keyVal.length >= 2)
                            {
                                if (keyVal[0].equalsIgnoreCase("Status"))
                                {
                                    status = keyVal[1];
                                }
                                else if (keyVal[0].equalsIgnoreCase("txnRef"))
                                {
                                    txnRef = keyVal[1];
                                }
                                else if (keyVal[0].equalsIgnoreCase("txnId"))
                                {
                                    txnID = keyVal[1];
                                }
                                else if (keyVal[0].equalsIgnoreCase("responseCode"))
                                {
                                    responseCode = keyVal[1];
                                }
                            }
                        }
                        catch (Exception ex)
                        {
                            Log.exception(ex);
                        }
                    }
                    // The other fields may still be empty strings on success if the app left them
                    // out.
                    if(status.equalsIgnoreCase("SUCCESS") && null != mCallback)
                    {
                        mCallback.onSuccess(txnID, txnRef, responseCode, status);
                    }
                    else if (null != mCallback)
                    {
                        mCallback.onError();
                    }
                }
                catch(Exception ex){
                    Log.exception(ex);
                }
            }
            else
            {
                mCallback.onError();
            }
        }
    }

    /**
     * The activity and callback are stored before the amount is checked. An amount of zero or less
     * only shows a toast and returns without calling the callback.
     */
    public void pay(Activity context, int amount, Callback callback)
    {
        mContext = context;
        mCallback = callback;
        if(amount <= 0)
        {
            showMessage("Invalid amount!");
            return;
        }
        Uri.Builder uri = Uri.parse("upi://pay").buildUpon();
        uri.appendQueryParameter("pa", "merchant@example");
        uri.appendQueryParameter("pn", "Example Salon");
        uri.appendQueryParameter("mc", "");
        // The transaction reference is a random number from 0 to 999998, zero-padded to six
        // digits; for example 4217 becomes "004217". It is not guaranteed unique between calls.
        uri.appendQueryParameter("tr", String.format("%06d", (new Random()).nextInt(999999)));
        uri.appendQueryParameter("tn", "");
        // The amount is sent as a whole number; for example 250 becomes am=250.
        uri.appendQueryParameter("am", String.valueOf(amount));
        uri.appendQueryParameter("cu", "INR");
        Uri builtUri = uri.build();

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(builtUri);
        Intent chooser = Intent.createChooser(intent, "Pay with");
        // If nothing can handle the chooser, the user is told and onError is called right away.
        if(chooser.resolveActivity(context.getPackageManager()) != null) {
            // The outcome arrives in the activity's onActivityResult under REQUEST_UPI and must be
            // passed on to this object.
            context.startActivityForResult(chooser, REQUEST_UPI);
        } else {
            showMessage("No UPI app found, please install one to continue");
            callback.onError();

        }
    }

}
