package dorlelor.app.com.yesmadamservices.misc.smiley;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import dorlelor.app.com.yesmadamservices.R;

/**
 * Five faces for a rating, from sad (0) to happy (4); the selected one is drawn in colour. A tap
 * selects a face and tells the listener, with reselected true when it was already selected.
 */
public class SmRating extends View {

    private static final int COUNT = 5;

    private final float density = getResources().getDisplayMetrics().density;
    private final float faceSize = 32 * density;
    private final float gap = 8 * density;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mouth = new Path();
    private int selected = -1;
    private OnRatingSelectedListener listener;

    public SmRating(Context context) {
        this(context, null);
    }

    public SmRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(ContextCompat.getColor(context, R.color.black));
    }

    public void setSelectedSmile(int smile) {
        selected = smile;
        invalidate();
    }

    public void setOnRatingSelectedListener(OnRatingSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (COUNT * faceSize + (COUNT - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) faceSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = faceSize / 2;
        float cy = getPaddingTop() + r;
        for (int i = 0; i < COUNT; i++) {
            float cx = getPaddingLeft() + r + i * (faceSize + gap);
            fillPaint.setColor(ContextCompat.getColor(getContext(), i == selected ? R.color.yellow : R.color.grey_light));
            canvas.drawCircle(cx, cy, r - density, fillPaint);
            canvas.drawCircle(cx, cy, r - density, linePaint);
            canvas.drawPoint(cx - r / 3, cy - r / 4, linePaint);
            canvas.drawPoint(cx + r / 3, cy - r / 4, linePaint);
            // The mouth bends from a frown at 0 to a smile at 4.
            float bend = (i - 2) * r / 5;
            float mouthY = cy + r / 3;
            mouth.reset();
            mouth.moveTo(cx - r / 2, mouthY);
            mouth.quadTo(cx, mouthY + bend, cx + r / 2, mouthY);
            canvas.drawPath(mouth, linePaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() != MotionEvent.ACTION_UP) return false;
        int smile = (int) ((event.getX() - getPaddingLeft()) / (faceSize + gap));
        if (smile < 0 || smile >= COUNT) return false;
        boolean reselected = smile == selected;
        setSelectedSmile(smile);
        if (listener != null) listener.onRatingSelected(smile, reselected);
        return true;
    }

    public interface OnRatingSelectedListener {
        void onRatingSelected(int smiley, boolean reselected);
    }
}
