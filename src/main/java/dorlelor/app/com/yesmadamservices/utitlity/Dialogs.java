package dorlelor.app.com.yesmadamservices.utitlity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.AppDialog;

/**
 * Static builders of toasts, snack bars, the message dialog, the loader and the date and time
 * pickers.
 */
public class Dialogs {

    public static void showToast(Context context, String message) {
        if (context == null) return;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showSnack(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public static AppDialog appDialog(Context context, String message) {
        return Utility.getAppDialog(context, message);
    }

    /** A dialog that can't be cancelled, showing the animated loader until it is dismissed. */
    public static Dialog getLoader(Context context) {
        Dialog loader = new Dialog(context, R.style.dialog);
        loader.setContentView(R.layout.dialog_loader);
        loader.setCancelable(false);
        AppCompatImageView vLoader = loader.findViewById(R.id.vLoader);
        Glide.with(vLoader.getContext()).load(R.drawable.loader).into(vLoader);
        return loader;
    }

    /** Opens on today; the picked date goes to the callback as dd-MM-yyyy. */
    public static DatePickerDialog getDatePicker(Context context, final DatePickerCallback callback) {
        Calendar today = Calendar.getInstance();
        return new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, dayOfMonth);
            callback.onPickDate(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(picked.getTime()));
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    /** Opens on the current time; the picked time goes to the callback as hh:mm AM/PM. */
    public static TimePickerDialog getTimePicker(Context context, final TimerPickerCallback callback) {
        Calendar now = Calendar.getInstance();
        return new TimePickerDialog(context, (view, hourOfDay, minute) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(Calendar.HOUR_OF_DAY, hourOfDay);
            picked.set(Calendar.MINUTE, minute);
            callback.onPickTime(new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(picked.getTime()));
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false);
    }

    public interface DatePickerCallback {
        void onPickDate(String formattedDate);
    }

    public interface TimerPickerCallback {
        void onPickTime(String time);
    }

    public interface Callback {
        void onClick();
    }
}
