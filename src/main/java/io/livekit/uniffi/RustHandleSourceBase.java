/*
 * Abstract closeable HandleOwner that exposes its native handle value through getHandle.
 */
package io.livekit.uniffi;

import unnamed.HandleOwner;

public abstract class RustHandleSourceBase implements AutoCloseable, HandleOwner {
    public abstract long getHandle();
}
