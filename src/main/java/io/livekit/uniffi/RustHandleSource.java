/*
 * Abstract closeable handle owner exposing its native handle; the manager constructor passes that
 * handle directly.
 */
package io.livekit.uniffi;

import unnamed.RustHandleOwner;

public abstract class RustHandleSource implements AutoCloseable, RustHandleOwner {
    public abstract long getHandle();
}
