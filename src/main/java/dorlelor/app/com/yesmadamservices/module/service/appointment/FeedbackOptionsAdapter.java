/*
 * Shows feedback options as rows of a title and a tick image. No list is kept: count, bind and
 * click all index into callback.getOptions(), so that list must keep the same size and order
 * between them. A tap flips the selected flag of the Option object itself and redraws only that
 * row. The callback is not told, so the owner learns the choices by reading the flags on its own
 * options.
 */
package dorlelor.app.com.yesmadamservices.module.service.appointment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dorlelor.app.com.yesmadamservices.R;

/**
 * List of feedback options; a tap ticks or unticks the option. The options are asked from the
 * callback on every count and bind.
 */
public class FeedbackOptionsAdapter extends RecyclerView.Adapter<FeedbackOptionsAdapter.ViewHolder> {

    private final Callback mCallback;

    public FeedbackOptionsAdapter(Callback callback) {
        mCallback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_feedback_option, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FeedbackOptionsApi.Option option = mCallback.getOptions().get(position);
        holder.vOption.setText(option.getTitle());
        // Both states are set on every bind, because a reused holder would otherwise keep the tick
        // of another option.
        holder.vTick.setImageResource(option.isSelected() ? R.drawable.ic_selected : R.drawable.ic_unselected);
    }

    @Override
    public int getItemCount() {
        return mCallback.getOptions().size();
    }

    public interface Callback {
        List<FeedbackOptionsApi.Option> getOptions();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final AppCompatTextView vOption;
        private final AppCompatImageView vTick;

        public ViewHolder(View itemView) {
            super(itemView);
            vOption = itemView.findViewById(R.id.vOption);
            vTick = itemView.findViewById(R.id.vTick);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is looked up at tap time. NO_POSITION comes back while the row is being
            // removed or before a pending change has been laid out, and the tap is then ignored
            // instead of indexing the list with it.
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            FeedbackOptionsApi.Option option = mCallback.getOptions().get(position);
            // The change is made on the shared Option, so the caller's list holds the new choice
            // with no copy to sync.
            option.setSelected(!option.isSelected());
            notifyItemChanged(position);
        }
    }
}
