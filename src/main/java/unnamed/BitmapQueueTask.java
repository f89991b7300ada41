/*
 * Queued task that moves one bitmap, its metadata and its timestamp iterator into the owning
 * BitmapQueue's pending list as a BitmapEntry. It then asks the queue to flush and finally clears
 * the owner's running flag.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapQueueTask implements QueuedTask {
    public final BitmapQueue owner;
    public final Bitmap bitmap;
    public final BitmapMetadata metadata;
    public final LongIterator timestamps;

    public BitmapQueueTask(BitmapQueue bitmapQueue, Bitmap bitmap, BitmapMetadata bitmapMetadata, LongIterator longIterator) {
        this.owner = bitmapQueue;
        this.bitmap = bitmap;
        this.metadata = bitmapMetadata;
        this.timestamps = longIterator;
    }

    @Override
    public final void run() throws TaskException {
        LongIterator timestamps = this.timestamps;
        // The timestamp check runs before anything is added to pending.
        Assertions2.check("Bitmap queued but no timestamps provided.", timestamps.hasNext());
        BitmapMetadata bitmapMetadata = this.metadata;
        this.owner.pending.add(new BitmapEntry(this.bitmap, bitmapMetadata, timestamps));
        this.owner.flush();
        // running is cleared only after add and flush return; if either throws, the flag keeps its
        // previous value.
        this.owner.running = false;
    }
}
