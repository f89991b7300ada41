/*
 * Turns timed text cues into caption bitmaps for a media3 static overlay. decodeFrame finds the
 * cue covering the requested time and draws its text as centred bold white lines on a translucent
 * black box scaled to the frame size. It keeps that bitmap in currentBitmap until the covering cue
 * changes, and between cues it returns a shared 1x1 blank bitmap. buildOverlay returns placement
 * settings fixed in the constructor from a position code.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.media3.effect.StaticOverlaySettings;

import java.util.Iterator;
import java.util.List;

public final class CaptionOverlay extends FrameSource {
    /**
     * Elements are cast to Cue, and a cue covers times t with start <= t < end. When cues overlap,
     * the earliest in list order wins.
     */
    public final List cues;
    public final int width;
    public final int height;
    /**
     * Returned whenever no cue covers the time. Because currentCue starts null, calls made before
     * any cue becomes active return it too.
     */
    public final Bitmap blankBitmap;
    public Bitmap currentBitmap;
    /**
     * Compared by reference, so the bitmap is redrawn only when a different Cue object becomes
     * active.
     */
    public Cue currentCue;
    public final StaticOverlaySettings textBounds;

    public CaptionOverlay(List list, int i, int i2, int i3) {
        this.cues = list;
        this.width = i2;
        this.height = i3;
        Bitmap createBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        this.blankBitmap = createBitmap;
        this.currentBitmap = createBitmap;
        StaticOverlaySettings.Builder byteConfig = new StaticOverlaySettings.Builder();
        // Position code 0 pins the overlay's y=1 edge at background y 0.86, near the top. Code 1
        // centres it, and any other value pins its y=-1 edge at y -0.86, near the bottom. x stays
        // centred in every case.
        if (i != 0) {
            if (i != 1) {
                byteConfig.setBackgroundFrameAnchor(0.0f, -0.86f);
                byteConfig.setOverlayFrameAnchor(0.0f, -1.0f);
            } else {
                byteConfig.setBackgroundFrameAnchor(0.0f, 0.0f);
                byteConfig.setOverlayFrameAnchor(0.0f, 0.0f);
            }
        } else {
            byteConfig.setBackgroundFrameAnchor(0.0f, 0.86f);
            byteConfig.setOverlayFrameAnchor(0.0f, 1.0f);
        }
        this.textBounds = byteConfig.build();
    }

    @Override
    public final Bitmap decodeFrame(long positionUs) {
        Object obj;
        Iterator it = this.cues.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            Cue cue = (Cue) obj;
            if (positionUs >= cue.start && positionUs < cue.end) {
                break;
            }
        }
        Cue cue2 = (Cue) obj;
        if (cue2 != this.currentCue) {
            this.currentCue = cue2;

            Bitmap resultBitmap;
            if (cue2 == null) {
                resultBitmap = this.blankBitmap;
            } else {
                String str = cue2.text;
                int finalWidth = this.width;
                int finalHeight = this.height;
                // Text scales with the shorter frame side but never drops below 12 px. For
                // 1920x1080: 1080 * 0.055 = 59.4 px text, 29.7 px padding, bitmap width floor(1920
                // * 0.88) = 1689, and wrap width (int)(1689 - 59.4) = 1629.
                float textSize = Math.max(12.0f, Math.min(finalWidth, finalHeight) * 0.055f);
                int bitmapWidth = (int) (float) Math.floor(finalWidth * 0.88f);
                if (bitmapWidth < 2) bitmapWidth = 2;

                float padding = 0.5f * textSize;
                // Flag 1 turns on anti-aliasing, and typeface style 1 is bold.
                TextPaint paint = new TextPaint(1);
                paint.setColor(Color.WHITE);
                paint.setTextSize(textSize);
                paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, 1));

                float totalPadding = 2.0f * padding;
                int wrapWidth = (int) (bitmapWidth - totalPadding);
                if (wrapWidth < 1) wrapWidth = 1;

                StaticLayout staticLayout = StaticLayout.Builder.obtain(str, 0, str.length(), paint, wrapWidth)
                        .setAlignment(Layout.Alignment.ALIGN_CENTER)
                        .build();

                // Keep only the lines that end within 35% of the frame height
                int lineCount = staticLayout.getLineCount();
                // At least one line is always kept, even if that line alone overruns the limit.
                // For a 1080 px frame the limit is 378 px.
                while (lineCount > 1 && staticLayout.getLineBottom(lineCount - 1) > finalHeight * 0.35f) {
                    lineCount--;
                }
                int lineBottom;
                if (lineCount > 0) {
                    lineBottom = staticLayout.getLineBottom(lineCount - 1);
                } else {
                    lineBottom = 0;
                }

                // Height is the kept text plus padding above and below, rounded up.
                Bitmap bitmap = Bitmap.createBitmap(
                        bitmapWidth,
                        (int) (float) Math.ceil(lineBottom + totalPadding),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Alpha 166 of 255 gives a roughly 65% opaque black box behind the text.
                canvas.drawColor(Color.argb(166, 0, 0, 0));
                canvas.translate(padding, padding);
                // The clip hides the trimmed lines, which the layout would otherwise still draw
                // below lineBottom.
                canvas.clipRect(0, 0, wrapWidth, lineBottom);
                staticLayout.draw(canvas);

                resultBitmap = bitmap;
            }
            this.currentBitmap = resultBitmap;
        }
        return this.currentBitmap;
    }

    /**
     * Returns the same settings object on every call, so placement never changes after
     * construction.
     */
    @Override // unnamed.FrameSource
    public final StaticOverlaySettings buildOverlay() {
        return this.textBounds;
    }
}
