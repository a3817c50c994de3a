/*
 * Draws and measures spanned text with a fixed Typeface. Because both passes use the same paint
 * changes, the measured width matches the drawn glyphs. When the paint's current style has bold or
 * italic that the new typeface lacks, the span fakes them.
 */
package holi.photo.frame.editor;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Allows programmatically setting Typeface while also applying styles like bold & italic.
 */
public class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        typeface = type;
    }

    private void applyTypeface(Paint paint, Typeface tf) {
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? Typeface.NORMAL : old.getStyle();
        int newStyle = tf.getStyle();
        // This keeps only the styles that the old typeface has and the new one lacks. For example,
        // an old BOLD_ITALIC (3) with a new BOLD (1) gives 3 & ~1 = 2, so only italic is faked.
        int fakeStyle = oldStyle & ~newStyle;
        if ((fakeStyle & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fakeStyle & Typeface.ITALIC) != 0) {
            // A negative horizontal skew slants the glyphs to imitate italic.
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(tf);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }

}
