/*
 * Holds an int value kept within [min, max] by clamp and maps it linearly onto a track. The track
 * ends are inset by the thumb radius so the thumb never clips, and in RTL layouts the mapping is
 * mirrored. onTouchEvent turns the finger's x position back into a value with the same mapping. It
 * updates the drawing on every move but calls the listener only on ACTION_UP.
 */
package ir.talrolor.ostaadapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar drawn as a track and a thumb. Dragging moves the thumb; the value is reported to the
 * listener when the finger lifts. setValue only redraws and is ignored while the user drags.
 */
public class Slider extends View {

    public interface OnValueChangedListener {
        void onValueChanged(int value);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int min = 0;
    private int max = 100;
    private int value = 0;
    /**
     * True from ACTION_DOWN until UP or CANCEL, so setValue from outside can't move the thumb
     * under the finger.
     */
    private boolean dragging = false;
    private OnValueChangedListener listener;

    public Slider(Context context) {
        this(context, null);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        progressPaint.setColor(a.getColor(0, 0xFF2196F3));
        a.recycle();
        // A translucent grey track; the progress part is drawn over it in the accent colour.
        trackPaint.setColor(0x33888888);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStrokeWidth(3 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(3 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        if (dragging) return;
        this.value = clamp(value);
        invalidate();
    }

    public void setMin(int min) {
        this.min = min;
        value = clamp(value);
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        value = clamp(value);
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    private int clamp(int v) {
        // If min is above max, the result is always min: min 10, max 5, v 7 gives Math.min(5, 7) =
        // 5, then Math.max(10, 5) = 10.
        return Math.max(min, Math.min(max, v));
    }

    private float radius() {
        // The thumb radius is 8dp, or half the view height when the view is shorter, so the thumb
        // always fits vertically.
        return Math.min(getHeight() / 2f, 8 * getResources().getDisplayMetrics().density);
    }

    private boolean rtl() {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 24dp height unless the parent's spec rules otherwise; the width follows the
        // default measuring.
        int h = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        float left = getPaddingLeft() + r, right = getWidth() - getPaddingRight() - r, y = getHeight() / 2f;
        // When max ≤ min, the fraction is 0 to avoid dividing by zero or a negative span.
        float fraction = max > min ? (value - min) / (float) (max - min) : 0f;
        // Example: with left 10, right 110, range 0–100 and value 25, the fraction is 0.25 and x =
        // 35; in RTL x = 85.
        float x = rtl() ? right - fraction * (right - left) : left + fraction * (right - left);
        canvas.drawLine(left, y, right, y, trackPaint);
        // The progress line runs from the start side, right in RTL, to the thumb.
        canvas.drawLine(rtl() ? right : left, y, x, y, progressPaint);
        canvas.drawCircle(x, y, r, progressPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled slider returns false, so the touch goes to views behind it.
        if (!isEnabled()) return false;
        float r = radius();
        float left = getPaddingLeft() + r, right = getWidth() - getPaddingRight() - r;
        // When the view is too narrow for any track (right ≤ left), every touch maps to min.
        float fraction = right > left ? (event.getX() - left) / (right - left) : 0f;
        if (rtl()) fraction = 1f - fraction;
        // Example: with left 10, right 110 and range 0–100, a touch at x 60 gives fraction 0.5 and
        // value 50. A touch past either end is clamped to 0 or 1 before rounding.
        int v = clamp(min + Math.round(Math.max(0f, Math.min(1f, fraction)) * (max - min)));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the gesture while the thumb is being
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                dragging = true;
                // fall through
            case MotionEvent.ACTION_MOVE:
                // Moves only update the drawn value; the listener is not called until the finger
                // lifts.
                value = v;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                dragging = false;
                value = v;
                invalidate();
                if (listener != null) listener.onValueChanged(value);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Ends the drag without telling the listener; the thumb stays at the last dragged
                // value.
                dragging = false;
                return true;
        }
        // Other actions, such as secondary pointers, get the default View handling.
        return super.onTouchEvent(event);
    }
}
