package dorlelor.app.com.yesmadamservices.core

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.text.InputType
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

/**
 * Debug dialog for choosing the back end: Production, Staging or Localhost, each with its URL;
 * the Staging and Localhost URLs can be edited. Switch stores the edited URLs, makes the chosen one
 * App's base URL and runs onSwitched (the caller logs out there, so the next session starts on the
 * new back end).
 */
class BaseUrlsDialog(context: Context, private val onSwitched: () -> Unit) : Dialog(context) {

    private val environments = listOf(App.PRODUCTION, App.STAGING, App.LOCALHOST)
    private val choices = ArrayList<RadioButton>()
    private val urls = ArrayList<EditText>()

    init {
        val app = App.getInstance()
        val padding = dp(16)
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(padding, padding, padding, padding)

        val title = TextView(context)
        title.text = "Base URL"
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        title.setTypeface(title.typeface, Typeface.BOLD)
        root.addView(title)

        for (env in environments) {
            val choice = RadioButton(context)
            choice.text = env
            choice.setOnClickListener { select(choices.indexOf(choice)) }
            root.addView(choice)
            choices.add(choice)

            val url = EditText(context)
            url.setText(app.getEditedBaseUrl(env))
            url.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
            url.isSingleLine = true
            // The production URL comes with the build and is only shown.
            url.isEnabled = env != App.PRODUCTION
            root.addView(url, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            urls.add(url)
        }
        val current = environments.indexOfFirst { app.getEditedBaseUrl(it) == app.baseUrl }
        if (current >= 0) select(current)

        val switch = Button(context)
        switch.text = "Switch"
        switch.setOnClickListener { switchTo() }
        root.addView(switch)

        setContentView(root)
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics).toInt()

    private fun select(index: Int) {
        choices.forEachIndexed { i, choice -> choice.isChecked = i == index }
    }

    private fun switchTo() {
        val index = choices.indexOfFirst { it.isChecked }
        if (index < 0) return
        val app = App.getInstance()
        for (i in environments.indices) {
            if (environments[i] == App.PRODUCTION) continue
            var url = urls[i].text.toString().trim()
            // Paths are appended to the base URL, so it always ends with "/".
            if (url.isNotEmpty() && !url.endsWith("/")) url += "/"
            app.setEditedBaseUrl(environments[i], url)
        }
        val chosen = app.getEditedBaseUrl(environments[index])
        if (chosen.isEmpty()) {
            urls[index].error = "Please enter a URL"
            return
        }
        app.baseUrl = chosen
        dismiss()
        onSwitched()
    }
}
