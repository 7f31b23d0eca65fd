package dorlelor.app.com.yesmadamservices.module.beautycoins;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dorlelor.app.com.yesmadamservices.R;

/**
 * Lists beauty coins steps in the order the callback gives them.
 */
public class BeautyCoinsStepsAdapter extends RecyclerView.Adapter<BeautyCoinsStepsAdapter.Holder> {
    private final Callback mCallback;

    public BeautyCoinsStepsAdapter(Callback callback) {
        mCallback = callback;
    }

    @Override
    public int getItemCount() {
        return mCallback.getSteps().size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_beauty_coins_step, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        BeautyCoinsStep step = mCallback.getSteps().get(position);
        holder.vIcon.setImageResource(step.getIconRes());
        holder.vTitle.setText(step.getTitle());
        // A step without a subtitle shows the title alone.
        if (TextUtils.isEmpty(step.getSubtitle())) {
            holder.vSubtitle.setVisibility(View.GONE);
        } else {
            holder.vSubtitle.setVisibility(View.VISIBLE);
            holder.vSubtitle.setText(step.getSubtitle());
        }
    }

    public class Holder extends RecyclerView.ViewHolder {
        private final ImageView vIcon;
        private final TextView vTitle;
        private final TextView vSubtitle;

        public Holder(View itemView) {
            super(itemView);
            vIcon = itemView.findViewById(R.id.icon);
            vTitle = itemView.findViewById(R.id.title);
            vSubtitle = itemView.findViewById(R.id.subtitle);
        }
    }

    public interface Callback {
        List<BeautyCoinsStep> getSteps();
    }
}
