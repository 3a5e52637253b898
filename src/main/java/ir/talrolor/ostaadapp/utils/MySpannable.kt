/*
 * A clickable text span drawn in a bold asset font and a fixed blue, underlined only when
 * isUnderline is set. onClick does nothing, so click behaviour comes from subclasses overriding
 * it.
 */
package ir.talrolor.ostaadapp.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

open class MySpannable(val context: Context, private var isUnderline: Boolean) :
    ClickableSpan() {

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.isUnderlineText = isUnderline

        val font = Typeface.createFromAsset(context.assets, "fonts/iran_bold.ttf")
        textPaint.typeface = font
        textPaint.color = Color.parseColor("#1b76d3")
    }

    override fun onClick(widget: View) {

    }
}
