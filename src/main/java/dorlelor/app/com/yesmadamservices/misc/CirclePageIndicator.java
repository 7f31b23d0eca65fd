/*
 * Sizes and draws one circle per ViewPager page and fills the selected page's circle with maroon.
 * setViewPager stores the pager and its current item, then registers a listener that updates
 * current and redraws on each page selection. onMeasure and onDraw both read the page count from
 * the pager's adapter, and with no pager or adapter the count is zero, so nothing is drawn.
 */
package dorlelor.app.com.yesmadamservices.misc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import dorlelor.app.com.yesmadamservices.R;

/**
 * A row of dots for the pages of a ViewPager, the current page's dot filled.
 */
public class CirclePageIndicator extends View {

    /**
     * Read in a field initialiser, which runs after View's constructor, so getResources already
     * works. With density 2, radius is 8 px and gap is 16 px.
     */
    private final float density = getResources().getDisplayMetrics().density;
    private final float radius = 4 * density;
    private final float gap = 8 * density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int current;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Must be read before the listener exists so the right dot is filled even if no page is
        // ever selected afterwards. pager must not be null.
        current = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        // requestLayout is needed because the width depends on the new pager's page count.
        requestLayout();
        invalidate();
    }

    private int pageCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        // Math.max stops a zero count from subtracting one gap. With density 2 and 3 pages, the
        // width is 3 × 16 + 2 × 16 = 80 px plus horizontal padding.
        int width = (int) (count * 2 * radius + Math.max(0, count - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the desired size unless the parent's spec is exact or smaller.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        // Returning early skips the (count − 1) gap term, which would be negative for zero pages.
        if (count == 0) return;
        float width = count * 2 * radius + (count - 1) * gap;
        // Centres the row in the actual width: with an 80 px row in a 100 px view, the first
        // centre is at 10 + 8 = 18 px.
        float x = (getWidth() - width) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // If current is beyond the last page, no dot is filled.
            paint.setColor(ContextCompat.getColor(getContext(), i == current ? R.color.maroon : R.color.grey_light));
            canvas.drawCircle(x + i * (2 * radius + gap), y, radius, paint);
        }
    }
}
