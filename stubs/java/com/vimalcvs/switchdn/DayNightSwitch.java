// A small stand-in for the Day-Night-Switch library (com.vimalcvs.switchdn), which no registry here
// serves: a switch drawn as a track and a knob; a click animates it to the other state.
package com.vimalcvs.switchdn;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DayNightSwitch extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean night;
    private float value;
    private DayNightSwitchAnimListener listener;

    public DayNightSwitch(Context context) { this(context, null); }

    public DayNightSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> toggle());
    }

    /** Sets the state without animating or reporting. */
    public void setIsNight(boolean isNight) {
        night = isNight;
        value = isNight ? 1f : 0f;
        invalidate();
    }

    public void setAnimListener(DayNightSwitchAnimListener listener) { this.listener = listener; }

    private void toggle() {
        night = !night;
        ValueAnimator animator = ValueAnimator.ofFloat(value, night ? 1f : 0f).setDuration(400);
        animator.addUpdateListener(a -> {
            value = (float) a.getAnimatedValue();
            if (listener != null) listener.onAnimValueChanged(value);
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationStart(Animator a) { if (listener != null) listener.onAnimStart(); }

            @Override public void onAnimationEnd(Animator a) { if (listener != null) listener.onAnimEnd(); }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (64 * density), widthMeasureSpec), resolveSize((int) (32 * density), heightMeasureSpec));
    }

    /**
     * This stub draws only a coloured track and a round knob. The library's switch draws sun, moon
     * and sky artwork.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = getWidth(), r = h / 2;
        paint.setColor(blend(0xFF87CEEB, 0xFF1B2A49, value));
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        paint.setColor(blend(0xFFFFD54F, 0xFFECEFF1, value));
        canvas.drawCircle(r + (w - h) * value, r, r * 0.8f, paint);
    }

    private static int blend(int from, int to, float f) {
        int color = 0xFF000000;
        for (int shift = 0; shift < 24; shift += 8)
            color |= (int) (((from >> shift) & 0xFF) * (1 - f) + ((to >> shift) & 0xFF) * f) << shift;
        return color;
    }
}
