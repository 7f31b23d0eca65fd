/*
 * Builds a text-input bottom sheet entirely in code, with no layout resource: a vertical
 * LinearLayout holding a bold title, a description hidden until set, the input field and a Submit
 * button. The setters return the sheet so they can be chained before show(), and requireLargeInput
 * switches the field between single-line and multi-line. Submit reads the field, trims it, and
 * either marks the field with an error or closes the sheet and passes the text on. The callback is
 * fixed at construction.
 */
package dorlelor.app.com.yesmadamservices.core;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import dorlelor.app.com.yesmadamservices.R;

/**
 * A bottom sheet asking for one line (or, with requireLargeInput, a few lines) of text: a title, an
 * optional description, the input with the instructions as its hint, and Submit. Submit hands the
 * trimmed text to the callback and closes the sheet; it is refused while the input is empty.
 */
public class AppInputSheet extends BottomSheetDialog {

    /**
     * Receives the trimmed, non-empty text once per successful Submit.
     */
    public interface Callback {
        void onSubmit(String text);
    }

    private final Callback mCallback;
    private final TextView vTitle;
    private final TextView vDescription;
    private final EditText vInput;

    /**
     * The input starts as a single-line plain text field, which is what requireLargeInput(false)
     * also restores.
     */
    public AppInputSheet(Context context, Callback callback) {
        super(context, R.style.bottom_sheet);
        mCallback = callback;

        // All spacing goes through dp, so it keeps the same physical size on every screen density.
        int padding = dp(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        vTitle = new TextView(context);
        vTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        vTitle.setTypeface(Typeface.DEFAULT_BOLD);
        vTitle.setTextColor(ContextCompat.getColor(context, R.color.black));
        root.addView(vTitle);

        vDescription = new TextView(context);
        vDescription.setVisibility(View.GONE);
        vDescription.setPadding(0, dp(4), 0, 0);
        root.addView(vDescription);

        vInput = new EditText(context);
        vInput.setInputType(InputType.TYPE_CLASS_TEXT);
        vInput.setSingleLine(true);
        LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        inputParams.topMargin = dp(12);
        root.addView(vInput, inputParams);

        Button vSubmit = new Button(context);
        vSubmit.setText("Submit");
        LinearLayout.LayoutParams submitParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        submitParams.topMargin = dp(12);
        root.addView(vSubmit, submitParams);
        // The button is a local because only its click listener refers to it after construction.
        vSubmit.setOnClickListener(v -> submit());

        setContentView(root);
    }

    /**
     * Converts density-independent pixels to pixels and truncates the result. For example, at a
     * density of 2.625, dp(16) gives 42.0, which becomes 42.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    private void submit() {
        // Surrounding whitespace is dropped, so an input of "  hi " is submitted as "hi", and an
        // input of only spaces counts as empty.
        String text = vInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            // The sheet stays open with the error on the field, so the user can correct it and tap
            // Submit again.
            vInput.setError("Please enter a value");
            return;
        }
        // The sheet is already dismissed when the callback runs.
        dismiss();
        mCallback.onSubmit(text);
    }

    public AppInputSheet setTitle(String title) {
        vTitle.setText(title);
        return this;
    }

    public AppInputSheet setDescription(String description) {
        vDescription.setText(description);
        // A null or empty description hides the view, so it takes no space above the input.
        vDescription.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
        return this;
    }

    public AppInputSheet setInputInstructions(String instructions) {
        vInput.setHint(instructions);
        return this;
    }

    /**
     * A large input takes several lines and grows with the text.
     */
    public AppInputSheet requireLargeInput(boolean large) {
        if (large) {
            // TYPE_TEXT_FLAG_CAP_SENTENCES asks the keyboard to capitalise the first letter of
            // each sentence.
            vInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            vInput.setSingleLine(false);
            // The field is at least four lines tall and grows as the text wraps.
            vInput.setMinLines(4);
            vInput.setGravity(Gravity.TOP | Gravity.START);
        } else {
            vInput.setInputType(InputType.TYPE_CLASS_TEXT);
            vInput.setSingleLine(true);
            vInput.setMinLines(1);
        }
        return this;
    }

    public void setInputText(String text) {
        vInput.setText(text);
        // Moves the cursor after the last character. For example, "abc" puts it at 3, and null
        // text leaves an empty field with the cursor at 0.
        vInput.setSelection(vInput.getText().length());
    }
}
