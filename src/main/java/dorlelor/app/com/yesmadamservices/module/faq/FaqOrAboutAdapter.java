/*
 * Lists the categories supplied by the callback, each as a clickable question header with an
 * answer below it. The answer is shown or hidden from the item's expanded flag. A click on the
 * header passes the clicked item back to the callback, which changes the flags and refreshes the
 * list. The list is read from the callback on every count, bind and click.
 */
package dorlelor.app.com.yesmadamservices.module.faq;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.module.home.FaqOrAboutApi;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class FaqOrAboutAdapter extends RecyclerView.Adapter<FaqOrAboutAdapter.Holder> {
    private final Callback callback;

    public FaqOrAboutAdapter(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return callback.getFaqOrAbout().size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Resources res = holder.itemView.getContext().getResources();
        // The item is fetched fresh from the callback, so the current expanded flag decides how
        // the row looks.
        FaqOrAboutApi.Faq data = callback.getFaqOrAbout().get(position);
        holder.vQuestion.setText(data.getCategory());
        holder.vAnswer.setText(data.getDetails());
        // The arrow is drawn on the right side of the question text, pointing up when expanded and
        // down when collapsed.
        if (data.isExpended()) {
            holder.vAnswer.setVisibility(View.VISIBLE);
            holder.vQuestion.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0);
        } else {
            holder.vQuestion.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
            holder.vAnswer.setVisibility(View.GONE);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_faq_or_about, parent, false));
    }


    public interface Callback {
        List<FaqOrAboutApi.Faq> getFaqOrAbout();

        void onClickFaqCategory(FaqOrAboutApi.Faq faq);
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final View vRow;
        private final TextView vQuestion;
        private final TextView vAnswer;

        public Holder(View itemView) {
            super(itemView);
            vRow = itemView.findViewById(R.id.container_row_faq);
            vQuestion = itemView.findViewById(R.id.vQuestion);
            vAnswer = itemView.findViewById(R.id.vAnswer);
            // Only the question header is clickable; the answer text has no listener.
            vQuestion.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Utility.disableDoubleClick(v);
            if (v == vQuestion) {
                if (callback != null) {
                    // The position is read when the click happens, so the item passed is the one
                    // the holder is bound to now.
                    callback.onClickFaqCategory(callback.getFaqOrAbout().get(getBindingAdapterPosition()));
                }
            }
        }

    }
}
