/*
 * Wraps one native handle: the constructor registers the holder with the library cleaner under
 * cleanup tag byte 0, and close() gives up the owner's reference.
 */
package io.livekit.uniffi;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.CleanableRef;
import unnamed.HandleCleanupAction;

public final class HandleHolder implements AutoCloseable {
    public final AtomicBoolean destroyed = new AtomicBoolean(false);

    public final CleanableRef cleaner;

    public final long handle;

    public final AtomicLong refCount = new AtomicLong(1L);

    @Override
    public synchronized void close() {
        if (destroyed.compareAndSet(false, true)) {
            // Only the first close() reaches here; starting from 1, the count hits 0 and cleanup
            // runs unless something else has raised refCount and still holds a reference.
            if (refCount.decrementAndGet() == 0L) {
                if (cleaner != null) cleaner.clean();
            }
        }
    }

    public HandleHolder(long handle) {
        this.handle = handle;
        this.cleaner = UniffiLib.getCleaner().register(this, new HandleCleanupAction(handle, (byte) 0));
    }

}
