package dorlelor.app.com.yesmadamservices.core;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import dorlelor.app.com.yesmadamservices.R;

/**
 * Message dialog with either one OK button or a positive and a negative button. A tap on a button
 * closes the dialog, then tells the callback which button it was.
 */
public class AppDialog extends Dialog implements View.OnClickListener {

    private final TextView vMessage;
    private final TextView vOk;
    private final TextView vPositive;
    private final TextView vNegative;
    private final View vButtons;
    private Callback mCallback;
    private String mMessage;
    private boolean mIsHtml;

    public AppDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_app);
        vMessage = findViewById(R.id.vMessage);
        vOk = findViewById(R.id.vOk);
        vPositive = findViewById(R.id.vPositive);
        vNegative = findViewById(R.id.vNegative);
        vButtons = findViewById(R.id.vButtons);
        vOk.setOnClickListener(this);
        vPositive.setOnClickListener(this);
        vNegative.setOnClickListener(this);
        setNoOfBtn(1);
    }

    public AppDialog setMessage(String message) {
        mMessage = message;
        showMessage();
        return this;
    }

    /** true shows the message as HTML markup. */
    public AppDialog setIsHtml(boolean isHtml) {
        mIsHtml = isHtml;
        showMessage();
        return this;
    }

    private void showMessage() {
        if (mIsHtml && mMessage != null) {
            vMessage.setText(Html.fromHtml(mMessage, Html.FROM_HTML_MODE_LEGACY));
        } else {
            vMessage.setText(mMessage);
        }
    }

    public AppDialog setMessageGravity(int gravity) {
        vMessage.setGravity(gravity);
        return this;
    }

    /** 1 shows the OK button; 2 shows the positive and negative buttons. */
    public AppDialog setNoOfBtn(int noOfBtn) {
        vOk.setVisibility(noOfBtn == 1 ? View.VISIBLE : View.GONE);
        vButtons.setVisibility(noOfBtn == 2 ? View.VISIBLE : View.GONE);
        return this;
    }

    public AppDialog setTextBtnPositive(String text) {
        vPositive.setText(text);
        return this;
    }

    public AppDialog setTextBtnNegative(String text) {
        vNegative.setText(text);
        return this;
    }

    public AppDialog setCallback(Callback callback) {
        mCallback = callback;
        return this;
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (mCallback == null) return;
        if (view == vOk) {
            mCallback.onClickOk();
        } else if (view == vPositive) {
            mCallback.onClickPositive();
        } else if (view == vNegative) {
            mCallback.onClickNegative();
        }
    }

    /** Override the clicks of interest; the others do nothing. */
    public abstract static class Callback {
        public void onClickOk() {
        }

        public void onClickPositive() {
        }

        public void onClickNegative() {
        }
    }
}
