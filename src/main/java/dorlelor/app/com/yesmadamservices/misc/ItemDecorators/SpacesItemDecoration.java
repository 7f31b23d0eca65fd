/*
 * Adds spacing around RecyclerView items through item offsets, taking the size in dp and keeping
 * the result of Utility.dpToPx truncated to whole pixels. Chainable setters that return this
 * switch between grid spacing, horizontal or vertical lists, and an extra leading gap for the
 * first item. getItemOffsets reads these flags on every layout pass.
 */
package dorlelor.app.com.yesmadamservices.misc.ItemDecorators;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private boolean horizontal, applyAsGrid, applySpaceOnTop;

    public SpacesItemDecoration(int space) {
        this.space = (int) Utility.dpToPx(space);
    }

    public SpacesItemDecoration applyAsGrid() {
        applyAsGrid = true;
        return this;
    }

    public SpacesItemDecoration applySpaceOnStart() {
        applySpaceOnTop = true;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        if (applyAsGrid) {
            try {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
                // two columns share the spacing between them
                if (gridLayoutManager.getSpanCount() == 2) {
                    // For example, with space at 16 px each cell gets 8 on both sides, so adjacent
                    // columns end up 16 apart while the outer edges get 8.
                    outRect.left = space / 2;
                    outRect.right = space / 2;
                    outRect.bottom = space;
                    return;
                }
            } catch (Exception e) {
                Log.exception(e);
            }
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;

        } else {

            // Only adapter position 0 gets the leading gap, and only after applySpaceOnStart; it
            // goes on the left for horizontal lists and on top for vertical ones.
            if (parent.getChildAdapterPosition(view) == 0 && applySpaceOnTop) {
                if (horizontal) {
                    outRect.left = space;
                } else {
                    outRect.top = space;
                }
            }

            // Every item gets a trailing gap, so consecutive items sit one space apart.
            if (horizontal)
                outRect.right = space;
            else
                outRect.bottom = space;
        }
    }

    public SpacesItemDecoration horizontal() {
        horizontal = true;
        return this;
    }
}
