package dorlelor.app.com.yesmadamservices.misc;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dorlelor.app.com.yesmadamservices.R;

/**
 * Dots under a horizontal carousel, one per page, the current one filled in the active colour.
 * The dots sit centred in a band of offsetFromRecycler dp reserved below the items. In infinite
 * mode the adapter repeats its pages, so the dot count comes from the callback and the current
 * dot is the position modulo that count.
 */
public class CirclePagerIndicatorDecoration extends RecyclerView.ItemDecoration {

    private final float dp = Resources.getSystem().getDisplayMetrics().density;
    private final float radius = 3 * dp;
    private final float gap = 6 * dp;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int activeColor;
    private int inactiveColor;
    private int offsetFromRecycler = 16;
    private boolean fullWidthItem = true;
    private boolean infinite;
    private Callback callback;

    public void setFullWidthItem(boolean fullWidthItem) {
        this.fullWidthItem = fullWidthItem;
    }

    public void setInactiveColor(int color) {
        inactiveColor = color;
    }

    /** Height in dp of the band below the items that holds the dots. */
    public void setOffsetFromRecycyler(int offset) {
        offsetFromRecycler = offset;
    }

    public void setInfinite(boolean infinite, Callback callback) {
        this.infinite = infinite;
        this.callback = callback;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = (int) (offsetFromRecycler * dp);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() == null) return;
        int count = infinite && callback != null ? callback.getItemCount() : parent.getAdapter().getItemCount();
        if (count <= 1) return;
        if (activeColor == 0) activeColor = ContextCompat.getColor(parent.getContext(), R.color.maroon);
        if (inactiveColor == 0) inactiveColor = ContextCompat.getColor(parent.getContext(), R.color.grey_light);

        float width = count * 2 * radius + (count - 1) * gap;
        float startX = (parent.getWidth() - width) / 2f + radius;
        float y = parent.getHeight() - offsetFromRecycler * dp / 2f;
        int current = currentPosition(parent);
        int active = current == RecyclerView.NO_POSITION ? 0 : current % count;

        for (int i = 0; i < count; i++) {
            paint.setColor(i == active ? activeColor : inactiveColor);
            c.drawCircle(startX + i * (2 * radius + gap), y, radius, paint);
        }
    }

    /**
     * Full-width pages: the first visible page, once it is more than half scrolled past, gives way
     * to the next. Narrower items: the item nearest the centre.
     */
    private int currentPosition(RecyclerView parent) {
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) return RecyclerView.NO_POSITION;
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (fullWidthItem) {
            int first = layoutManager.findFirstVisibleItemPosition();
            View view = layoutManager.findViewByPosition(first);
            if (view == null) return first;
            return view.getRight() < view.getWidth() / 2 ? first + 1 : first;
        }
        float center = parent.getWidth() / 2f;
        int best = RecyclerView.NO_POSITION;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - center);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = parent.getChildAdapterPosition(child);
            }
        }
        return best;
    }

    public interface Callback {
        int getItemCount();
    }
}
