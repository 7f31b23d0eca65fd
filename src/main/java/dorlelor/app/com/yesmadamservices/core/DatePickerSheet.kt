package dorlelor.app.com.yesmadamservices.core

import android.content.Context
import android.util.TypedValue
import android.widget.Button
import android.widget.DatePicker
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import dorlelor.app.com.yesmadamservices.R

/**
 * A bottom sheet with a date picker, opened on the given date (today when null). Done hands the
 * picked date to the callback as "dd-MM-yyyy" and closes the sheet. Callers may limit the range
 * through datePicker.
 */
class DatePickerSheet(context: Context?, date: Date?, private val callback: Callback) :
    BottomSheetDialog(context!!, R.style.bottom_sheet) {

    interface Callback {
        fun onPick(date: String)
    }

    val datePicker: DatePicker = DatePicker(this.context)

    init {
        val calendar = Calendar.getInstance()
        if (date != null) calendar.time = date
        datePicker.updateDate(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 16f, this.context.resources.displayMetrics
        ).toInt()
        val root = LinearLayout(this.context)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(padding, padding, padding, padding)
        root.addView(datePicker)
        val done = Button(this.context)
        done.text = "Done"
        done.setOnClickListener {
            val picked = Calendar.getInstance()
            picked.set(datePicker.year, datePicker.month, datePicker.dayOfMonth)
            dismiss()
            callback.onPick(SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(picked.time))
        }
        root.addView(done)
        setContentView(root)
    }
}
