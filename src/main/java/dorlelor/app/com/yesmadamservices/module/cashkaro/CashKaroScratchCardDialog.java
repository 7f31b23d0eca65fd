/*
 * Shows a centred, untitled dialog with an amount hidden under a scratch card, and a field for a
 * mobile number. Once the card reports more than 45% scratched, the card is hidden and the
 * callback's onScratch runs. The save button checks the typed number: a valid one is passed with
 * the order id to onSavePaytmNumber and the dialog closes, while an invalid one only shows a
 * toast. setOrderId can be chained before show(), and show() turns a missing order id into an
 * empty string. setCancelable also shows or hides the close button.
 */
package dorlelor.app.com.yesmadamservices.module.cashkaro;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.misc.ScratchCard;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class CashKaroScratchCardDialog extends Dialog implements View.OnClickListener {

    private final ScratchCard vScratchImage;
    private final Callback mCallback;
    private final TextView vAmount;
    private final View vSaveAndNext;
    private final View vSaveAndNextContainer;
    private final TextInputEditText vPaytmNumber;
    private final View vClose;
    private String mOrderId;

    public interface Callback {
        void onScratch();

        void onSavePaytmNumber(String mobile, String mOrderId);
    }

    public CashKaroScratchCardDialog(@NonNull Context context, int amount, Callback callback) {
        super(context, R.style.dialog);
        // requestWindowFeature must run before setContentView, because Android rejects window
        // features requested after content has been added.
        getWindow().setGravity(Gravity.CENTER);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cash_karo_scratch_card_dialog);
        mCallback = callback;
        vAmount = findViewById(R.id.amount);
        vScratchImage = findViewById(R.id.scratchImage);
        vSaveAndNext = findViewById(R.id.cash_karo_scratch_card_save_and_next);
        vSaveAndNextContainer = findViewById(R.id.save_and_next_container);
        vPaytmNumber = findViewById(R.id.paytm_number);
        vClose = findViewById(R.id.close);
        // The amount is shown as plain decimal text, so 250 becomes "250" with no currency or
        // grouping.
        vAmount.setText(String.valueOf(amount));
        vClose.setOnClickListener(this);
        vSaveAndNext.setOnClickListener(this);

        vScratchImage.setOnScratchListener(new ScratchCard.OnScratchListener() {
            @Override
            public void onScratch(ScratchCard scratchCard, float visiblePercent) {
                // visiblePercent is compared as a fraction, so 0.5 hides the card and 0.4 does
                // not. The listener calls scratch(true) each time a reported value is above 0.45.
                if (visiblePercent > 0.45) {
                    scratch(true);
                }
            }
        });
    }

    /**
     * true hides the card and notifies the callback if one was given; false makes the card visible
     * again without notifying.
     */
    private void scratch(boolean scratched) {

        if (scratched) {
            vScratchImage.setVisibility(View.INVISIBLE);
            if (mCallback != null) {
                mCallback.onScratch();
            }
        } else {
            vScratchImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The clicked view goes through disableDoubleClick before any branch runs, so this applies
        // to both the save and close buttons.
        Utility.disableDoubleClick(v);

        if (v == vSaveAndNext) {
            String number = vPaytmNumber.getText().toString();
            if (Utility.isValidMobile(number)) {
                if (mCallback != null) {
                    // mOrderId is an empty string rather than null when show() ran without
                    // setOrderId.
                    mCallback.onSavePaytmNumber(number, mOrderId);
                }
                dismiss();
            } else {
                Dialogs.showToast(getContext(), "Please enter valid mobile number");
            }
        } else if (v == vClose) {
            dismiss();
        }
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        if (!cancelable) {
            vClose.setVisibility(View.GONE);
        } else {
            vClose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns this so it can be chained between construction and show().
     */
    public CashKaroScratchCardDialog setOrderId(String orderId) {
        this.mOrderId = orderId;
        return this;
    }

    @Override
    public void show() {
        // Replacing null here means onSavePaytmNumber always receives a non-null order id.
        if (mOrderId == null) {
            mOrderId = "";
        }
        super.show();
    }
}
