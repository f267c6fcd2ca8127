/*
 * Applies a fixed letter spacing given in pixels to text. On every draw and measure pass it
 * converts that spacing into the em units TextPaint uses.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.annotation.Px;
import androidx.compose.runtime.internal.StabilityInferred;
import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class LetterSpacingSpan extends MetricAffectingSpan {
    public static final int STABLE = 0;
    public final float letterSpacing;

    public LetterSpacingSpan(@Px float v) {
        letterSpacing = v;
    }

    public final float getLetterSpacing() {
        return letterSpacing;
    }

    // Converts the spacing in pixels to the em-based value TextPaint expects
    public final void applyToPaint(TextPaint paint) {
        float textSize = paint.getTextSize();
        // Example: spacing 4px, text size 20 and scale X 1 give 4 / 20 = 0.2 em; with scale X 0.5
        // the result is 0.4 em.
        float scaledSize = paint.getTextScaleX() * textSize;
        // A zero effective size would divide by zero, so the paint is left unchanged.
        if (scaledSize == 0.0F) {
            return;
        }
        paint.setLetterSpacing(letterSpacing / scaledSize);
    }

    @Override
    public void updateDrawState(@NotNull TextPaint tp) {
        applyToPaint(tp);
    }

    @Override
    public void updateMeasureState(@NotNull TextPaint tp) {
        applyToPaint(tp);
    }
}
