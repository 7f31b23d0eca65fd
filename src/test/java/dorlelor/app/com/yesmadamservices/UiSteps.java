package dorlelor.app.com.yesmadamservices;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import dorlelor.app.com.yesmadamservices.core.AppDialog;
import java.time.Duration;
import java.util.List;
import org.robolectric.shadows.ShadowDialog;

/** What a user does on a screen under Robolectric: read the app's dialogs, press their buttons, find a text. */
public final class UiSteps {
  private UiSteps() {
  }

  /** The AppDialog shown last that is still showing, or null. */
  public static AppDialog shownAppDialog() {
    List<Dialog> dialogs = ShadowDialog.getShownDialogs();
    for (int i = dialogs.size() - 1; i >= 0; i--) {
      if (dialogs.get(i) instanceof AppDialog && dialogs.get(i).isShowing()) {
        return (AppDialog) dialogs.get(i);
      }
    }
    return null;
  }

  /** Waits for an AppDialog and returns its message. */
  public static String awaitAppDialogMessage() {
    AppRunner.waitFor(() -> shownAppDialog() != null);
    return ((TextView) shownAppDialog().findViewById(R.id.vMessage)).getText().toString();
  }

  /** Presses a button (R.id.vOk, vPositive, vNegative) of the AppDialog on screen. */
  public static void press(int button) {
    AppDialog dialog = shownAppDialog();
    assertNotNull("no dialog on screen", dialog);
    dialog.findViewById(button).performClick();
    AppRunner.idle(Duration.ofMillis(50));
  }

  /** The first visible view under root that shows exactly this text, or null. */
  public static TextView findText(View root, String text) {
    if (root.getVisibility() != View.VISIBLE) {
      return null;
    }
    if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
      return (TextView) root;
    }
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        TextView found = findText(((ViewGroup) root).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** The nearest ancestor of view (or view itself) that holds a view with this id. */
  public static View rowOf(View view, int id) {
    View v = view;
    while (v != null) {
      if (v.findViewById(id) != null) {
        return v;
      }
      v = v.getParent() instanceof View ? (View) v.getParent() : null;
    }
    return null;
  }

  /** Waits (in the app's time) for a snackbar with this text, shown or still sliding in. */
  public static boolean awaitSnack(android.app.Activity activity, String text) {
    for (int i = 0; i < 40; i++) {
      AppRunner.idle(java.time.Duration.ofMillis(100));
      if (holdsText(activity.getWindow().getDecorView(), text)) {
        return true;
      }
    }
    return false;
  }

  private static boolean holdsText(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return true;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (holdsText(((ViewGroup) view).getChildAt(i), text)) {
          return true;
        }
      }
    }
    return false;
  }
}
