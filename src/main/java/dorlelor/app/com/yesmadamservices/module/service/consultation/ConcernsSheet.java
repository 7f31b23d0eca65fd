/*
 * A bottom sheet that lists concerns through its inner Adapter, which reads callback.getConcerns()
 * on every count, bind and tap and keeps no copy. Each row shows the concern text and a selected
 * or unselected mark taken from the Concern's own flag. A tap passes that concern to onSelect and
 * then closes the sheet. The sheet never changes the flags itself, so the mark reflects whatever
 * the callback's objects held when the row was bound. The close button dismisses the sheet without
 * selecting anything.
 */
package dorlelor.app.com.yesmadamservices.module.service.consultation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import dorlelor.app.com.yesmadamservices.R;

/**
 * Lists the consultation concerns, the selected one marked; a tap hands that concern to the
 * callback and closes the sheet.
 */
public class ConcernsSheet extends BottomSheetDialog {

    private final Callback callback;

    public ConcernsSheet(@NonNull Context context, Callback callback) {
        super(context, R.style.bottom_sheet);
        this.callback = callback;
        setContentView(R.layout.sheet_concerns);
        RecyclerView vConcerns = findViewById(R.id.vConcerns);
        // One adapter is created for the sheet's lifetime; it holds no data of its own, only the
        // route to the callback.
        vConcerns.setAdapter(new Adapter());
        View vClose = findViewById(R.id.vClose);
        vClose.setOnClickListener(v -> dismiss());
    }

    public interface Callback {
        List<ConsultationConcernsApi.Concern> getConcerns();

        void onSelect(ConsultationConcernsApi.Concern concern);
    }

    /**
     * The class is an inner class rather than a static one, so rows can reach the sheet's callback
     * and call its dismiss directly.
     */
    private class Adapter extends RecyclerView.Adapter<Adapter.Holder> {

        @Override
        public int getItemCount() {
            return callback.getConcerns().size();
        }

        @Override
        public void onBindViewHolder(@NonNull Holder h, int position) {
            ConsultationConcernsApi.Concern concern = callback.getConcerns().get(position);
            h.vConcern.setText(concern.getConcern_form());
            // The image is set in both cases, because a recycled holder would otherwise keep
            // another row's mark.
            h.vSelected.setImageResource(concern.isSelected() ? R.drawable.ic_selected : R.drawable.ic_unselected);
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_concern, parent, false));
        }

        class Holder extends RecyclerView.ViewHolder {
            private final TextView vConcern;
            private final android.widget.ImageView vSelected;

            Holder(View v) {
                super(v);
                vConcern = v.findViewById(R.id.vConcern);
                vSelected = v.findViewById(R.id.vSelected);
                // The listener is attached once per holder and reads the row's position only when
                // tapped, so it stays right when the holder is reused for another row.
                v.setOnClickListener(view -> {
                    int position = getBindingAdapterPosition();
                    // A row with no binding position, for example during removal, selects nothing
                    // and leaves the sheet open.
                    if (position == RecyclerView.NO_POSITION) return;
                    // onSelect runs before dismiss, so the callback receives the concern while the
                    // sheet is still showing. Keeping the selected flags up to date is the
                    // callback's job.
                    callback.onSelect(callback.getConcerns().get(position));
                    dismiss();
                });
            }
        }
    }
}
