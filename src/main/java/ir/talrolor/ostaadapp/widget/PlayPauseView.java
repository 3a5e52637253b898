/*
 * Draws the icon as a Path, centred in the padded area and sized from half of its smaller side.
 * The playing flag decides the shape: two bars while playing, a triangle while paused. Play and
 * Pause only flip that flag and call invalidate, so the shape changes on the next draw. The colour
 * comes from the theme's colorAccent.
 */
package ir.talrolor.ostaadapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Play/pause button drawn as a shape: Play() marks the media as playing and shows the pause bars,
 * Pause() marks it paused and shows the play triangle. Clicks go through setOnClickListener.
 */
public class PlayPauseView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean playing = false;

    public PlayPauseView(Context context) {
        this(context, null);
    }

    public PlayPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        // Falls back to opaque blue when the theme does not define colorAccent.
        paint.setColor(a.getColor(0, 0xFF2196F3));
        a.recycle();
        setClickable(true);
    }

    public void Play() {
        playing = true;
        invalidate();
    }

    public void Pause() {
        playing = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // For example, a 100×60 content area gives size = 30, so the icon fills a 30-pixel band
        // around the centre.
        float size = Math.min(w, h) / 2f;
        float cx = getPaddingLeft() + w / 2f, cy = getPaddingTop() + h / 2f;
        path.reset();
        if (playing) {
            float bar = size / 3f;
            // With size 30, bar is 10: the left bar spans cx−20 to cx−5, the right bar spans cx+5
            // to cx+20, and both are 30 tall and centred vertically.
            path.addRect(cx - size / 2f - bar / 2f, cy - size / 2f, cx - size / 2f + bar, cy + size / 2f, Path.Direction.CW);
            path.addRect(cx + size / 2f - bar, cy - size / 2f, cx + size / 2f + bar / 2f, cy + size / 2f, Path.Direction.CW);
        } else {
            path.moveTo(cx - size / 2f, cy - size / 2f);
            // The tip sits at cx + 0.75·size and the base at cx − size/2. With size 30 that is
            // cx+22.5 and cx−15, so the triangle sits a little right of centre.
            path.lineTo(cx + size / 2f + size / 4f, cy);
            path.lineTo(cx - size / 2f, cy + size / 2f);
            path.close();
        }
        canvas.drawPath(path, paint);
    }
}
