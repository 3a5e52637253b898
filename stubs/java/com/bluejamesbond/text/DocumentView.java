// A small stand-in for the TextJustify-Android library (com.bluejamesbond.text), which no registry
// here serves: a text view whose layout params justify its text, and which fades in when shown.
package com.bluejamesbond.text;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.view.Gravity;
import android.widget.TextView;

public class DocumentView extends TextView {
    public static final int PLAIN_TEXT = 0;
    public static final int FORMATTED_TEXT = 1;

    /** Eases a value: time t of duration d, from b by change c. */
    public interface ITween { float get(float t, float b, float c, float d); }

    private final DocumentLayoutParams params = new DocumentLayoutParams();
    private int fadeInDuration;
    private int fadeInStepDelay = 30;
    private ITween fadeInTween = (t, b, c, d) -> c * t / d + b;

    /** The type (PLAIN_TEXT or FORMATTED_TEXT) needs nothing more: a TextView shows both. */
    public DocumentView(Context context, int type) { super(context); }

    public DocumentLayoutParams getDocumentLayoutParams() { return params; }

    public void setFadeInDuration(int duration) { fadeInDuration = duration; }

    public void setFadeInAnimationStepDelay(int delay) { fadeInStepDelay = delay; }

    public void setFadeInTween(ITween tween) { fadeInTween = tween; }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (fadeInDuration <= 0) return;
        setAlpha(0f);
        post(new Runnable() {
            int t;

            @Override public void run() {
                t = Math.min(t + Math.max(fadeInStepDelay, 1), fadeInDuration);
                setAlpha(fadeInTween.get(t, 0f, 1f, fadeInDuration));
                if (t < fadeInDuration) postDelayed(this, fadeInStepDelay);
            }
        });
    }

    /** The text settings; each setter applies to the view at once. */
    public class DocumentLayoutParams {
        public void setTextTypeface(Typeface typeface) { setTypeface(typeface); }

        public void setTextSize(int unit, float size) { DocumentView.this.setTextSize(unit, size); }

        /** Named in full: inside a View, TextAlignment is View's own annotation. */
        public void setTextAlignment(com.bluejamesbond.text.style.TextAlignment alignment) {
            boolean justified = false;
            setGravity(Gravity.START | Gravity.TOP);
            switch (alignment) {
                case RIGHT: setGravity(Gravity.END | Gravity.TOP); break;
                case CENTER: setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP); break;
                case JUSTIFIED: justified = true; break;
                default:
            }
            if (Build.VERSION.SDK_INT >= 26)
                setJustificationMode(justified ? Layout.JUSTIFICATION_MODE_INTER_WORD : Layout.JUSTIFICATION_MODE_NONE);
        }

        public void setInsetPaddingLeft(float left) { setPadding((int) left, getPaddingTop(), getPaddingRight(), getPaddingBottom()); }

        public void setInsetPaddingRight(float right) { setPadding(getPaddingLeft(), getPaddingTop(), (int) right, getPaddingBottom()); }

        public void setInsetPaddingTop(float top) { setPadding(getPaddingLeft(), (int) top, getPaddingRight(), getPaddingBottom()); }

        public void setInsetPaddingBottom(float bottom) { setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), (int) bottom); }

        public void setAntialias(boolean antialias) { getPaint().setAntiAlias(antialias); }

        public void setLineHeightMultiplier(float multiplier) { setLineSpacing(0f, multiplier); }

        /** Nothing to do: the view's own text direction (setTextDirection) orders the runs. */
        public void setReverse(boolean reverse) { }

        public void setHyphenated(boolean hyphenated) {
            if (Build.VERSION.SDK_INT >= 23)
                setHyphenationFrequency(hyphenated ? Layout.HYPHENATION_FREQUENCY_NORMAL : Layout.HYPHENATION_FREQUENCY_NONE);
        }
    }
}
