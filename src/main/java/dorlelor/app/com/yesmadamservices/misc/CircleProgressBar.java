/*
 * Draws a progress ring. The constructor reads max from the layout and sets up a grey track paint
 * and a maroon, round-capped progress paint, both stroked. The setters store a value and call
 * invalidate, so onDraw repaints the full track and then the progress arc over it.
 */
package dorlelor.app.com.yesmadamservices.misc;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import dorlelor.app.com.yesmadamservices.R;

/**
 * A ring whose arc, from the top and clockwise, shows progress out of max (android:max in the
 * layout, 100 by default).
 */
public class CircleProgressBar extends View {

    private final float stroke = 4 * getResources().getDisplayMetrics().density;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float max;
    private float progress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only android:max is requested, so index 0 refers to it.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.max});
        max = a.getInt(0, 100);
        a.recycle();
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.grey_light));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.maroon));
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Subtracting the stroke keeps half of it on each side inside the view; a 100×80 view at
        // density 2 gets stroke 8, size 72, left 14, top 4.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        oval.set(left, top, left + size, top + size);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // A max of zero or less would divide by zero, so only the track is drawn.
        if (max > 0) {
            // Progress above max is clamped to a full circle; with max 100 and progress 25, the
            // sweep is 90.
            float sweep = 360f * Math.min(progress, max) / max;
            // Canvas angles start at three o'clock, so -90 starts the arc at the top.
            canvas.drawArc(oval, -90, sweep, false, progressPaint);
        }
    }
}
