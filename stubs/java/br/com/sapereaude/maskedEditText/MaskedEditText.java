// A small stand-in for the MaskedEditText library (br.com.sapereaude.maskedEditText), which no
// registry here serves: a plain edit text, as the code only reads, sets and marks its text.
package br.com.sapereaude.maskedEditText;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

public class MaskedEditText extends AppCompatEditText {
    public MaskedEditText(Context context) { super(context); }

    public MaskedEditText(Context context, AttributeSet attrs) { super(context, attrs); }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
