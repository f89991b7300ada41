/*
 * Thin wrappers over the native RustBuffer alloc and free entry points, each checking the call
 * status with the internal error handler; callers such as the participant-update method allocate
 * here and fill the returned buffer.
 */
package io.livekit.uniffi;

import java.util.Objects;

import unnamed.Assertions;
import unnamed.LongFormatter;
import unnamed.Strings;

public final class RustBufferHelper {

    public static RustBuffer.ByValue allocate(long size) {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue _result = UniffiLib.INSTANCE.ffi_livekit_uniffi_rustbuffer_alloc(size, status);
        InternalErrorHandler errorHandler = InternalErrorHandler.INSTANCE;
        UniffiCallHelpers.checkCallStatus(errorHandler, status);
        // A successful status with a null data pointer is still rejected, and the failure message
        // includes the requested size.
        if (_result.data != null) {
            return _result;
        } else {
            Assertions.fail(Strings.concat("RustBuffer.alloc() returned null data pointer (size=", LongFormatter.format(size), ")"));
            return null;
        }
    }

    public static void free(RustBuffer.ByValue buf) {
        buf = Objects.requireNonNull(buf, "buf");
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        UniffiLib.INSTANCE.ffi_livekit_uniffi_rustbuffer_free(buf, status);
        InternalErrorHandler errorHandler = InternalErrorHandler.INSTANCE;
        UniffiCallHelpers.checkCallStatus(errorHandler, status);
    }
}
