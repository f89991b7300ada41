/*
 * Contract for a component that takes a callback, a listener, a mode and a list through configure.
 * It accepts input buffers and bitmaps, hands out output surfaces and indices, and has start,
 * flush, seek and release steps; prepare and releaseOutput can throw l18.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.Surface;

import java.util.List;

public interface VideoDecoder2 {
    void setCallback(ib5 callback);

    void setListener(fb7 listener);

    void setMode(int mode);

    void prepare() throws l18;

    void queueInputBuffer(int index, int offset, long presentationTimeUs, zs2 format, List tunnelBuffers);

    void seekTo(long seekPositionMs);

    boolean isEnded();

    boolean queueBitmap(int index, Bitmap bitmap, zl7 timestampIterator);

    Surface getOutputSurface(int outputIndex);

    int dequeueIndex(int timeoutUs);

    void releaseOutput(int index) throws l18;

    void configure(List timelineItems);

    void start();

    void flush();

    void release();

    boolean hasCapacity(int mode);
}
