package dorlelor.app.com.yesmadamservices.misc.ItemDecorators;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * Leaves an 8 dp gap below every item but the last.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {

    private final int space = (int) Utility.dpToPx(8);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.bottom = space;
        }
    }
}
