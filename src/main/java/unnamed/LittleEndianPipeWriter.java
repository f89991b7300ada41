/*
 * Writes samples from index size up to end as 16-bit little-endian values to element 1 of the
 * descriptor pair, in one write call, then closes the stream. Every failure is swallowed, and run
 * returns without reporting it.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import kotlinx.coroutines.CoroutineScope;

public final class LittleEndianPipeWriter implements Runnable
{
    public final ParcelFileDescriptor[] fd;
    public final int end;
    public final int size;
    public final short[] samples;

    public LittleEndianPipeWriter(CoroutineScope scope, ParcelFileDescriptor[] descriptors, int end, int size, short[] samples)
    {
        fd = descriptors;
        this.end = end;
        this.size = size;
        this.samples = samples;
    }

    @Override
    public final void run()
    {
        ParcelFileDescriptor[] descriptors = fd;
        int stop = end;
        int index = size;
        short[] values = samples;
        ParcelFileDescriptor.AutoCloseOutputStream stream;
        int byteCount;

        try
        {
            stream = new ParcelFileDescriptor.AutoCloseOutputStream(descriptors[1]);
            // Two bytes per sample, so end 10 and size 4 give 12 bytes.
            byteCount = (stop - index) * 2;
        }
        catch (Throwable error)
        {
            return;
        }

        try
        {
            // If end is below size, the negative count makes allocate throw, and that goes to the
            // failure path, which closes the stream.
            ByteBuffer buffer = ByteBuffer.allocate(byteCount).order(ByteOrder.LITTLE_ENDIAN);

            for (; index < stop; ++index)
            {
                buffer.putShort(values[index]);
            }

            stream.write(buffer.array());
        }
        catch (Throwable error)
        {
            try
            {
                // After a failed write the stream is closed here, and the final close below is
                // skipped.
                StreamUtils.closeAfterFailure(stream, error);
            }
            catch (Throwable ignored)
            {
                // Failures while writing to the pipe are dropped
            }

            return;
        }

        try
        {
            stream.close();
        }
        catch (Throwable ignored)
        {
            // Failures while closing the pipe are dropped
        }
    }
}
