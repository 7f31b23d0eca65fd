package dorlelor.app.com.yesmadamservices.core;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import dorlelor.app.com.yesmadamservices.R;

/**
 * Message dialog with either one OK button or a positive and a negative button. A text of the form
 * "Title_message" shows its part before the first "_" as the title. A tap on a button closes the
 * dialog, then tells the callback which button it was.
 */
public class AppDialog extends Dialog implements View.OnClickListener {

    private final TextView vTitle;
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
        vTitle = findViewById(R.id.vTitle);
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
        String message = mMessage;
        int titleEnd = message == null ? -1 : message.indexOf('_');
        vTitle.setText(titleEnd < 0 ? null : message.substring(0, titleEnd));
        vTitle.setVisibility(titleEnd < 0 ? View.GONE : View.VISIBLE);
        if (titleEnd >= 0) {
            message = message.substring(titleEnd + 1);
        }
        if (mIsHtml && message != null) {
            vMessage.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
        } else {
            vMessage.setText(message);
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
