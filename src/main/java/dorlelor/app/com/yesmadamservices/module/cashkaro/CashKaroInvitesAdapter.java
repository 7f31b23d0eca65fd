/*
 * Renders the invite codes that the Callback supplies as two kinds of rows. A gift row is for a
 * code with no cashback amount yet; a timer row shows the amount, the code, a mobile-number field
 * or the saved number, and a live countdown. The adapter keeps no copy of the data: every count,
 * type, bind and click reads mCallback.getShareCodes(), so positions follow that list's current
 * order. Each TimerHolder owns a java.util.Timer that, once bound, ticks every second, computes
 * the remaining validity on a new background thread and posts the view updates through the
 * holder's Handler. Positions of rows showing the input are tracked in mobileInputs so removeFocus
 * can rebind them.
 */
package dorlelor.app.com.yesmadamservices.module.cashkaro;

import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.misc.CircleProgressBar;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class CashKaroInvitesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType returns these values, and onCreateViewHolder inflates the matching layout.
     * Any other value gets the gift layout.
     */
    private static final int VIEW_TYPE_TIMER = 2;
    private static final int VIEW_TYPE_GIFT = 1;

    private final Callback mCallback;
    /**
     * Adapter positions of timer rows that currently show the editable input.
     * enableMobileInput(true) adds a position, the saved-number branch removes it by value, and
     * removeFocus empties the list.
     */
    private final ArrayList<Integer> mobileInputs;
    /** The rows' countdown timers, each on its own thread until cancelTimers. */
    private final List<Timer> timers = new ArrayList<>();

    public CashKaroInvitesAdapter(Callback callback) {
        mCallback = callback;
        mobileInputs = new ArrayList<>();
    }

    /** Ends the rows' countdowns: called when the list goes, as the timers would outlive it. */
    public void cancelTimers() {
        for (Timer timer : timers) {
            timer.cancel();
        }
    }

    @Override
    public int getItemCount() {
        // Read live from the callback, so the count is 0 until the fragment's list has been
        // filled.
        return mCallback.getShareCodes().size();
    }

    @Override
    public int getItemViewType(int position) {
        // A row with an empty cashback amount, or one that is the literal text "null", is a gift
        // row; any other value, such as "50", makes a timer row. A failed lookup falls back to
        // RecyclerView's default type 0, which onCreateViewHolder maps to the gift layout.
        try {
            CashKaroReferCodesApi.ObjectBean item = mCallback.getShareCodes().get(position);

            if (null == item) {
                return VIEW_TYPE_GIFT;
            } else {
                if (TextUtils.isEmpty(item.getCashback_amount()) || "null".equalsIgnoreCase(item.getCashback_amount())) {
                    return VIEW_TYPE_GIFT;
                } else {
                    return VIEW_TYPE_TIMER;
                }
            }
        } catch (Exception exception) {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CashKaroReferCodesApi.ObjectBean item = mCallback.getShareCodes().get(position);
        Resources resources = holder.itemView.getContext().getResources();
        // The casts below hold only while the item's type still matches the one the holder was
        // created for.
        int viewType = getItemViewType(position);

        switch (viewType) {
            case VIEW_TYPE_GIFT: {
                HolderGift holderGift = (HolderGift) holder;

                holderGift.vOrderId.setText("OrderId is " + item.getOid());
            }
            break;

            case VIEW_TYPE_TIMER: {
                TimerHolder timerHolder = (TimerHolder) holder;

                timerHolder.vOrderId.setText("OrderId is " + item.getOid());
                timerHolder.vPaytmAmount.setText(resources.getString(R.string.rs_symbol) + item.getCashback_amount());
                timerHolder.vReferCode.setText(String.valueOf(item.getCode()));

                String paytm_number = item.getPaytm_number();

                // An empty saved number shows the input field; otherwise the saved number is shown
                // as text.
                boolean enable = TextUtils.isEmpty(paytm_number);
                timerHolder.enableMobileInput(enable, paytm_number);

                // Updated on every bind, so a recycled holder's running timer counts down the item
                // it now shows. The field is volatile because the timer thread reads it.
                timerHolder.boundItem = item;

                // Each holder's Timer gets exactly one task, on its first bind. Later rebinds only
                // change boundItem, and the first tick comes one second after scheduling.
                if (!timerHolder.isTimerScheduled) {
                    timerHolder.isTimerScheduled = true;
                    timerHolder.timer.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            // Every tick starts a new thread through startTimer.
                            timerHolder.startTimer(timerHolder.boundItem);
                        }
                    }, 1000, 1000);
                }
            }
            break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            // Placing default before the gift case makes any unknown type inflate the gift layout.
            default:
            case VIEW_TYPE_GIFT: {
                View view = inflater.inflate(R.layout.row_cash_karo_invite_gift, parent, false);
                HolderGift holderGift = new HolderGift(view);

                return holderGift;
            }
            case VIEW_TYPE_TIMER: {
                View view = inflater.inflate(R.layout.row_cash_karo_invite_timer, parent, false);
                TimerHolder timerHolder = new TimerHolder(view);

                return timerHolder;
            }
        }
    }

    /**
     * Requests a rebind of every tracked position and then forgets them all. The null check can
     * never fail, because the field is final and set in the constructor.
     */
    public void removeFocus() {
        for (Integer position : mobileInputs) {
            notifyItemChanged(position);
        }

        if (null != mobileInputs && !mobileInputs.isEmpty()) {
            mobileInputs.clear();
        }
    }

    /**
     * Implemented by the fragment. It supplies the rows and receives the row actions.
     */
    public interface Callback {
        List<CashKaroReferCodesApi.ObjectBean> getShareCodes();

        void onClickGiftCard(String orderId);

        void onClickShareViaWhatsApp(String code);

        void onSavePaytmNumber(String mobileNumber, String orderId);
    }

    public class HolderGift extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final View vGift;
        private final TextView vOrderId;

        public HolderGift(@NonNull View itemView) {
            super(itemView);

            vGift = itemView.findViewById(R.id.cash_karo_scratch_gift);
            vOrderId = itemView.findViewById(R.id.orderId);

            vGift.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Utility.disableDoubleClick(view);

            if (view == vGift) {
                // The position is read when the tap happens, and the order id is looked up in the
                // callback's current list.
                mCallback.onClickGiftCard(String.valueOf(mCallback.getShareCodes().get(getBindingAdapterPosition())
                        .getOid()));
            }
        }
    }

    public class TimerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView vReferCode;
        private final TextView vDays;
        private final CircleProgressBar vProgressDays;
        private final View vShareViaWhatsApp;
        private final TextView vOrderId;
        private final TextView vPaytmAmount;
        private final TextView vHours;
        private final TextView vMinutes;
        private final TextView vSeconds;
        private final CircleProgressBar vProgressMinutes;
        private final CircleProgressBar vProgressHours;
        private final CircleProgressBar vProgressSeconds;
        private final TextView vMobileInstructions;
        private final TextView vMobile;
        private final EditText vMobileInput;
        private final View vSavePaytmNumber;
        private final Timer timer;
        private final Handler handler;
        /**
         * Set on the first timer bind so the holder's Timer is scheduled only once.
         */
        public boolean isTimerScheduled;
        private volatile CashKaroReferCodesApi.ObjectBean boundItem;

        public TimerHolder(@NonNull View itemView) {
            super(itemView);

            vOrderId = itemView.findViewById(R.id.orderId);
            vPaytmAmount = itemView.findViewById(R.id.paytmAmount);
            vReferCode = itemView.findViewById(R.id.referCode);
            vDays = itemView.findViewById(R.id.days);
            vHours = itemView.findViewById(R.id.hours);
            vMinutes = itemView.findViewById(R.id.minutes);
            vSeconds = itemView.findViewById(R.id.seconds);
            vProgressDays = itemView.findViewById(R.id.progress_days);
            vProgressHours = itemView.findViewById(R.id.progress_hours);
            vProgressMinutes = itemView.findViewById(R.id.progress_minutes);
            vProgressSeconds = itemView.findViewById(R.id.progress_seconds);
            vShareViaWhatsApp = itemView.findViewById(R.id.shareViaWhatsApp);
            vMobileInstructions = itemView.findViewById(R.id.paytm_number_instruction);
            vMobile = itemView.findViewById(R.id.paytm_number);
            vMobileInput = itemView.findViewById(R.id.paytm_number_input);
            vSavePaytmNumber = itemView.findViewById(R.id.save_paytm_number);

            vShareViaWhatsApp.setOnClickListener(this);
            vSavePaytmNumber.setOnClickListener(this);
            vMobile.setOnClickListener(this);
            // Both start hidden. enableMobileInput shows one of them when the row is bound.
            vMobileInput.setVisibility(View.GONE);
            vMobile.setVisibility(View.GONE);

            timer = new Timer();
            // Registered with the adapter so cancelTimers can stop this timer's thread.
            timers.add(timer);
            // Bound to the looper of the thread that creates the holder, which is the one calling
            // onCreateViewHolder, so posted updates run there.
            handler = new Handler();
        }

        /**
         * Touches views, so it must run on the UI thread and is reached through handler.post. The
         * days ring's maximum is the whole days in the validity: 4320 minutes is 259,200,000 ms,
         * giving a maximum of 3.
         */
        public static void updateCountdown(TimerHolder timerHolder, long maxValidity, long days, long hours, long minutes, long seconds) {
            timerHolder.vProgressDays.setMax((int) TimeUnit.MILLISECONDS.toDays(maxValidity));
            timerHolder.vProgressDays.setProgress(days);
            timerHolder.vProgressHours.setProgress(hours);
            timerHolder.vProgressMinutes.setProgress(minutes);
            timerHolder.vProgressSeconds.setProgress(seconds);
            timerHolder.vDays.setText(String.valueOf(days));
            timerHolder.vHours.setText(String.valueOf(hours));
            timerHolder.vMinutes.setText(String.valueOf(minutes));
            timerHolder.vSeconds.setText(String.valueOf(seconds));
        }

        /**
         * Each branch returns early when the row already shows the requested state, so repeated
         * binds do not add the position again. In the saved branch the text is updated before that
         * check, so a changed number still appears.
         */
        private void enableMobileInput(boolean enable, String mobile) {
            if (enable) {
                if (vMobileInput.getVisibility() == View.VISIBLE) {
                    return;
                }

                vMobile.setVisibility(View.GONE);
                vMobileInput.setVisibility(View.VISIBLE);
                vSavePaytmNumber.setVisibility(View.VISIBLE);
                vMobileInstructions.setText("Please Enter Your Registered Paytm No.");

                mobileInputs.add(getBindingAdapterPosition());
            } else {
                vMobile.setText(mobile);

                if (vMobile.getVisibility() == View.VISIBLE) {
                    return;
                }

                vMobile.setVisibility(View.VISIBLE);
                vMobileInput.setVisibility(View.GONE);
                vSavePaytmNumber.setVisibility(View.GONE);
                vMobileInstructions.setText("Your Registered Paytm No.");

                try {
                    // Remove the stored position value, not the element at that index
                    mobileInputs.remove(Integer.valueOf(getBindingAdapterPosition()));
                } catch (IndexOutOfBoundsException ignored) {
                }
            }
        }

        private long getDemoTimeStamp() {
            return 1583163809000L;
        }

        /**
         * Runs on a fresh thread on every tick. Max validity is in minutes and the timestamp in
         * milliseconds. A timestamp of 0 posts nothing, so the last shown values stay. Example:
         * 90,061,000 ms remaining gives 90,061 s, 1,501 min, 25 h and 1 day; subtracting the
         * larger units leaves 1 s, 1 min and 1 h, so the row shows 1 1 1 1.
         */
        private void startTimer(CashKaroReferCodesApi.ObjectBean item) {
            new Thread(() -> {
                int maxInMinutes = item.getMaxvalidity();
                long startedMillis = item.getTimestamp();
                long currentMillis = Calendar.getInstance().getTimeInMillis();

                if (0 != startedMillis) {
                    try {
                        long valiDityInMillis = TimeUnit.MINUTES.toMillis(maxInMinutes);
                        Date currentDate = new Date(currentMillis);
                        Date validityDate = new Date(startedMillis + valiDityInMillis);

                        // Once past the end of validity, every ring and label is set to zero and
                        // the days ring's maximum is also 0.
                        if (currentDate.after(validityDate)) {
                            handler.post(() -> {
                                vProgressDays.setMax(0);
                                vProgressDays.setProgress(0);
                                vProgressHours.setProgress(0);
                                vProgressMinutes.setProgress(0);
                                vProgressSeconds.setProgress(0);
                                vDays.setText("0");
                                vHours.setText("0");
                                vMinutes.setText("0");
                                vSeconds.setText("0");
                            });
                        } else {
                            long diff = validityDate.getTime() - currentDate.getTime();

                            long seconds = TimeUnit.MILLISECONDS.toSeconds(diff);
                            long minutes = TimeUnit.SECONDS.toMinutes(seconds);
                            long hours = TimeUnit.MINUTES.toHours(minutes);
                            long days = TimeUnit.HOURS.toDays(hours);

                            long seco = seconds - TimeUnit.MINUTES.toSeconds(minutes);
                            long mins = minutes - TimeUnit.HOURS.toMinutes(hours);
                            long hrs = hours - TimeUnit.DAYS.toHours(days);

                            // The computed parts are handed to the UI thread, and the days maximum
                            // is reset from the full validity on each tick.
                            handler.post(() -> updateCountdown(this, valiDityInMillis, days, hrs, mins, seco));
                        }
                    } catch (Exception exception) {
                        Log.exception(exception);
                    }
                }
            }).start();
        }

        @Override
        public void onClick(View view) {
            Utility.disableDoubleClick(view);

            // The item is looked up by its position when the tap happens, in the callback's
            // current list.
            CashKaroReferCodesApi.ObjectBean item = mCallback.getShareCodes().get(getBindingAdapterPosition());

            if (view == vSavePaytmNumber) {
                if (null != mCallback) {
                    String mobileNumber = vMobileInput.getText().toString();

                    // The text is sent as typed. The fragment's savePaytmNumber validates it.
                    mCallback.onSavePaytmNumber(mobileNumber, item.getOid());
                }
            } else if (view == vMobile) {
                // Tapping the saved number turns the row back into the input so the number can be
                // changed.
                enableMobileInput(true, item.getPaytm_number());
            } else if (view == vShareViaWhatsApp) {
                if (null != mCallback) {
                    mCallback.onClickShareViaWhatsApp(mCallback.getShareCodes().get(getBindingAdapterPosition())
                            .getCode());
                }
            }
        }
    }
}
