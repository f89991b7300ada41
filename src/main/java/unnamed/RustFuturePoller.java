/*
 * Six shared instances, one for each kind from 0 to 5, are each built with arity 3 for PollerBase.
 * invoke narrows the handle and data to long, casts the callback to the type its binding expects,
 * makes exactly one FFI poll call and returns Unit.
 */
package unnamed;

import uniffi.livekit_net.UniffiLib;
import uniffi.livekit_net.UniffiRustFutureContinuationCallback;

/**
 * Polls a Rust future through the FFI; {@code kind} selects the binding
 * and the kind of result that is polled.
 */
public final class RustFuturePoller extends PollerBase implements ContentFunction {

    /**
     * The field names follow the poll call each kind reaches: kinds 0, 2 and 4 poll a Rust buffer,
     * while 1, 3 and 5 poll void.
     */
    public static final RustFuturePoller RUST_BUFFER_POLL_0;
    public static final RustFuturePoller VOID_POLL_1;
    public static final RustFuturePoller RUST_BUFFER_POLL_2;
    public static final RustFuturePoller VOID_POLL_3;
    public static final RustFuturePoller RUST_BUFFER_POLL_4;
    public static final RustFuturePoller VOID_POLL_DEFAULT;

    static {
        RUST_BUFFER_POLL_0 = new RustFuturePoller(3, (byte) 0);
        VOID_POLL_1 = new RustFuturePoller(3, (byte) 1);
        RUST_BUFFER_POLL_2 = new RustFuturePoller(3, (byte) 2);
        VOID_POLL_3 = new RustFuturePoller(3, (byte) 3);
        RUST_BUFFER_POLL_4 = new RustFuturePoller(3, (byte) 4);
        VOID_POLL_DEFAULT = new RustFuturePoller(3, (byte) 5);
    }

    public final byte kind;

    /**
     * kind is not range-checked; any value outside 0 to 5 falls to the default branch.
     */
    public RustFuturePoller(int arity, byte kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object handle, Object callback, Object data) {
        // Both handle and data go through Number.longValue, so any boxed integer type is accepted.
        long h = ((Number) handle).longValue();
        Unit result = Unit.INSTANCE;
        switch (kind) {
            case 0:
            case 4: {
                UniffiRustFutureContinuationCallback cb =
                    (UniffiRustFutureContinuationCallback) callback;
                long d = ((Number) data).longValue();
                // getClass throws a NullPointerException for a null callback before the FFI call
                // is made.
                cb.getClass();
                UniffiLib.a.ffi_livekit_net_rust_future_poll_rust_buffer(h, cb, d);
                return result;
            }
            case 1: {
                // Only kind 1 uses the io.livekit.uniffi binding and its own callback type; a
                // livekit_net callback passed here fails the cast.
                io.livekit.uniffi.UniffiRustFutureContinuationCallback cb =
                    (io.livekit.uniffi.UniffiRustFutureContinuationCallback) callback;
                long d = ((Number) data).longValue();
                cb.getClass();
                io.livekit.uniffi.UniffiLib.a.ffi_livekit_uniffi_rust_future_poll_void(h, cb, d);
                return result;
            }
            // Kind 2 makes the same call as kinds 0 and 4.
            case 2: {
                UniffiRustFutureContinuationCallback cb =
                    (UniffiRustFutureContinuationCallback) callback;
                long d = ((Number) data).longValue();
                cb.getClass();
                UniffiLib.a.ffi_livekit_net_rust_future_poll_rust_buffer(h, cb, d);
                return result;
            }
            // Also taken by any negative kind or any kind above 5.
            default: { // cases 3 and 5
                UniffiRustFutureContinuationCallback cb =
                    (UniffiRustFutureContinuationCallback) callback;
                long d = ((Number) data).longValue();
                cb.getClass();
                UniffiLib.a.ffi_livekit_net_rust_future_poll_void(h, cb, d);
                return result;
            }
        }
    }
}
