/*
 * Text span of zero width that draws nothing and stores the paint's font metrics each time it is
 * measured.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class PlaceholderSpan extends ReplacementSpan {

    public Paint.FontMetricsInt fontMetrics;

    public boolean laidOut;

    /**
     * Throws through throwUninitialized until getSize has stored the metrics.
     */
    public final Paint.FontMetricsInt getFontMetrics() {
        Paint.FontMetricsInt fontMetricsInt = this.fontMetrics;
        if (fontMetricsInt == null) {
            EffectRunner.throwUninitialized("fontMetrics");
            throw null;
        }
        return fontMetricsInt;
    }

    /**
     * The width is always 0, but asking for it before getSize has run throws.
     */
    public final int getWidth() {
        if (!this.laidOut) {
            PreconditionUtils.throwIllegalState("PlaceholderSpan is not laid out yet.");
        }
        return 0;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The laid-out flag is set first, so that the getWidth call at the end does not throw.
        this.laidOut = true;
        paint.getTextSize();
        this.fontMetrics = paint.getFontMetricsInt();
        // Rejects metrics whose descent is not below the baseline's ascent: ascent -12 with
        // descent 3 passes, while equal values fail.
        if (getFontMetrics().descent <= getFontMetrics().ascent) {
            PreconditionUtils.throwIllegalArgument("Invalid fontMetrics: line height can not be negative.");
        }
        return getWidth();
    }
}
