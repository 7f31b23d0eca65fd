package dorlelor.app.com.yesmadamservices.utitlity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Share intents: plain text to any app, a WhatsApp chat with a number, and an e-mail.
 */
public class ShareUtility {

    private static final String WHATSAPP_PACKAGE = "com.whatsapp";

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /** Opens a WhatsApp chat with the number, the text typed in, in the app or on the web. */
    public static void shareTextToMobile(Context context, String text, String mobile) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, chatUri(text, mobile)));
        } catch (ActivityNotFoundException e) {
            Dialogs.showToast(context, "No app found to open WhatsApp");
        }
    }

    /** Opens the chat with the number in the WhatsApp app only. */
    public static void whatsAppToMobile(Context context, String text, String mobile) {
        Intent intent = new Intent(Intent.ACTION_VIEW, chatUri(text, mobile));
        intent.setPackage(WHATSAPP_PACKAGE);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Dialogs.showToast(context, "WhatsApp is not installed");
        }
    }

    private static Uri chatUri(String text, String mobile) {
        return Uri.parse("https://api.whatsapp.com/send").buildUpon()
                .appendQueryParameter("phone", mobile.replaceAll("[^0-9]", ""))
                .appendQueryParameter("text", text)
                .build();
    }

    /** Opens the mail app on a new message; a null subject is left out. */
    public static void shareViaEmail(Context context, String to, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        if (subject != null) intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Dialogs.showToast(context, "No e-mail app found");
        }
    }
}
