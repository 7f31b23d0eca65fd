/*
 * Goes through every dialog Robolectric has recorded as shown and keeps, in that order, the text
 * of each one that is still showing and has a vMessage view; dismissed dialogs and dialogs without
 * that view are skipped.
 */
package dorlelor.app.com.yesmadamservices;

import android.app.Dialog;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.shadows.ShadowDialog;

/** The messages of the app's dialogs (AppDialog) that are showing now. */
public final class ShownDialogs {
  private ShownDialogs() {
  }

  public static List<String> messages() {
    List<String> messages = new ArrayList<>();
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      TextView message = dialog.findViewById(R.id.vMessage);
      if (dialog.isShowing() && message != null) {
        messages.add(message.getText().toString());
      }
    }
    return messages;
  }
}
