/*
 * Fills a RecyclerView with one row per entry in the callback's top-earners list, but every row
 * binds the same fixed name and its first letter. Each holder, as it is built, starts a Runnable
 * on its ticker view that reposts itself every second and raises the shown amount towards 12000.
 * startAnimation only rebinds rows through notifyDataSetChanged; the count-up tasks belong to
 * holder construction, not binding.
 */
package dorlelor.app.com.yesmadamservices.module.cashkaro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.robinhood.ticker.TickerUtils;
import com.robinhood.ticker.TickerView;

import java.util.List;

import dorlelor.app.com.yesmadamservices.R;

public class TopEarnersAdapter extends RecyclerView.Adapter<TopEarnersAdapter.Holder> {

    private final Callback mCallback;


    public TopEarnersAdapter(Callback callback) {
        mCallback = callback;
    }

    @Override
    public int getItemCount() {
        // The row count depends on the callback, which must be non-null and return a non-null
        // list.
        return mCallback.getTopEarners().size();
    }

    public void startAnimation() {

        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Every position gets the same name; the round badge shows its first character.
        String user = "Meera";
        holder.vName.setText(user);
        holder.vFirstLetter.setText(String.valueOf(user.charAt(0)));

    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cash_karo_how_it_works_top_earner, parent, false));
    }

    public class Holder extends RecyclerView.ViewHolder {
        private static final int DELAY = 1000;
        private final TextView vName;
        private final TextView vFirstLetter;
        private final TickerView tickerView;
        private final int toAmount;
        /**
         * Starts at 1 because each step multiplies by 11, so a start of 0 would never grow.
         */
        private int fromAmount = 1;
        private final Runnable task;

        public Holder(View itemView) {
            super(itemView);
            vName = itemView.findViewById(R.id.name);
            vFirstLetter = itemView.findViewById(R.id.first_letter);
            tickerView = itemView.findViewById(R.id.amount);
            // The ticker needs a digit character list so it can scroll between numeric values.
            tickerView.setCharacterLists(TickerUtils.provideNumberList());
            tickerView.setAnimationDuration(2000L);
            tickerView.setAnimationInterpolator(new OvershootInterpolator());
            tickerView.setPreferredScrollingDirection(TickerView.ScrollingDirection.ANY);


            toAmount = 12000;
            // Counts up in growing steps until the target amount is shown
            task = new Runnable() {
                @Override
                public void run() {

                    if (fromAmount >= toAmount) {
                        tickerView.setText(String.valueOf(toAmount));
                    }
                    if (fromAmount < toAmount) {
                        // Trace: 1 → 11 → 121 → 1331 → 14641, one step per second. On the next run
                        // 14641 is at least 12000, so 12000 is shown and nothing is reposted.
                        fromAmount = fromAmount + (fromAmount * 10);
                        tickerView.setText(String.valueOf(fromAmount));
                        tickerView.postDelayed(this, DELAY);
                    }
                }
            };
            // The first step runs one DELAY (1000 ms) after the holder is built; each 2000 ms
            // ticker animation is longer than the step interval.
            tickerView.postDelayed(task, DELAY);

        }


    }

    public interface Callback {
        List<CashBackTopEarnersApi> getTopEarners();
    }
}
