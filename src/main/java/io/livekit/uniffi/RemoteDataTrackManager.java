/*
 * Wraps a native remote data track manager behind a handle: the constructor lowers a delegate and
 * an optional writer track, calls the native constructor and registers cleanup under tag byte 3.
 * Each public operation follows one guarded sequence: reserve a slot in callCount, clone the
 * handle, pass it with the lowered arguments to the matching native function, check the returned
 * status, then release the slot. close() marks the object destroyed and drops the owner's count,
 * so whichever comes last, close() or the final in-flight call, triggers cleanup.
 */
package io.livekit.uniffi;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.CleanableRef;
import unnamed.DataTrack;
import unnamed.ErrorHandlers;
import unnamed.Errors;
import unnamed.HandleCleanupAction;
import unnamed.NoHandleException;
import unnamed.RustHandleOwner;
import unnamed.RustObject;
import unnamed.Utf8Charset;

public final class RemoteDataTrackManager implements AutoCloseable, RustObject {
    /**
     * Set once by close(); keeps a second close() from releasing the owner's count twice.
     */
    public final AtomicBoolean destroyed = new AtomicBoolean(false);

    public final CleanableRef cleaner;

    public final long handle;

    // Starts at 1 for the owner; every call in flight adds one, so close() cannot free the handle mid-call.
    public final AtomicLong callCount = new AtomicLong(1L);

    /**
     * If checkCallStatus throws, the constructor aborts before handle and cleaner are assigned, so
     * no cleanup is registered for a failed construction.
     */
    public RemoteDataTrackManager(RustHandleOwner delegate, DataTrack writer) {
        delegate = Objects.requireNonNull(delegate, "delegate");
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        // A delegate that is a RustHandleSource passes its own handle; any other delegate is
        // stored in the converter's handle map and its key is passed instead. The writer is
        // lowered through OptionalDataTrackConverter, so null becomes a single zero tag byte.
        long _result = UniffiLib.INSTANCE.uniffi_livekit_uniffi_fn_constructor_remotedatatrackmanager_new(delegate instanceof RustHandleSource
                ? ((RustHandleSource) delegate).getHandle() : RemoteDataTrackManagerConverter.handleMap.insert(delegate), ExceptionLowerer.lowerIntoRustBuffer(OptionalDataTrackConverter.INSTANCE, writer), status);
        InternalErrorHandler errorHandler = InternalErrorHandler.INSTANCE;
        UniffiCallHelpers.checkCallStatus(errorHandler, status);
        this.handle = _result;
        this.cleaner = UniffiLib.getCleaner().register(this, new HandleCleanupAction(_result, (byte) 3));
    }

    /**
     * Returns a new native handle for the same object, which every method below passes to its
     * native call instead of the stored handle; the catch rethrows whatever arises without
     * wrapping it.
     */
    public final long uniffiCloneHandle() {
        try {
            long _result;
            if (this.handle == 0L) throw new NoHandleException("uniffiCloneHandle() called on NoHandle object");
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            _result = UniffiLib.INSTANCE.uniffi_livekit_uniffi_fn_clone_remotedatatrackmanager(this.handle, status);
            InternalErrorHandler errorHandler = InternalErrorHandler.INSTANCE;
            UniffiCallHelpers.checkCallStatus(errorHandler, status);
            return _result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Forwards a received packet to the native manager; the bytes are lowered with BytesConverter
     * rather than the ByteArrayConverter the other methods use, and the status is checked with the
     * internal error handler.
     */
    public final void handlePacketReceived(byte[] packetBytes) {
        CleanableRef cleanable = cleaner;
        while (true) {
            AtomicLong counter = this.callCount;
            long current = counter.get();
            // Zero means close() already released the owner's count and cleanup may have run, so
            // no new call may start; the loop exits to the destroyed failure below.
            if (current == 0L) {
                break;
            }
            // Refuses to increment at Long.MAX_VALUE so the counter cannot wrap to a negative
            // value.
            if (current == Long.MAX_VALUE) {
                Errors.fail(RemoteDataTrackManager.class.getSimpleName().concat(" call counter would overflow"));
                return;
            }
            // If another thread changed the count between get() and here, the swap fails and the
            // loop retries with the fresh value. Example: owner count 1, this call raises it to 2;
            // a concurrent close() lowers it to 1; the finally block below lowers it to 0 and runs
            // the cleanup.
            if (counter.compareAndSet(current, 1L + current)) {
                try {
                    long clonedHandle = uniffiCloneHandle();
                    InternalErrorHandler errorHandler = InternalErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_livekit_uniffi_fn_method_remotedatatrackmanager_handle_packet_received(clonedHandle,
                            uniffi.livekit_common.BytesConverter.INSTANCE.lower(packetBytes), status);
                    UniffiCallHelpers.checkCallStatus(errorHandler, status);
                } finally {
                    // Runs even when the native call or status check throws, so a slot is never
                    // leaked and a close() that happened mid-call still leads to cleanup.
                    if (counter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return;
            }
        }
        Errors.fail(RemoteDataTrackManager.class.getSimpleName().concat(" object has already been destroyed"));
    }

    @Override
    public synchronized void close() {
        // synchronized plus compareAndSet: only the first close() subtracts the owner's count; if
        // calls are still in flight the count stays above zero and the last of them triggers
        // cleanup.
        if (destroyed.compareAndSet(false, true)) {
            if (callCount.decrementAndGet() == 0L) {
                if (cleaner != null) cleaner.clean();
            }
        }
    }

    /**
     * Same guarded call as handlePacketReceived, passing the join response bytes lowered into a
     * RustBuffer; its status is checked with the shared call error handler, not the internal one.
     */
    public final void handleSfuJoinResponse(byte[] joinResponseBytes) {
        CleanableRef cleanable = cleaner;
        while (true) {
            AtomicLong counter = this.callCount;
            long current = counter.get();
            if (current == 0L) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                Errors.fail(RemoteDataTrackManager.class.getSimpleName().concat(" call counter would overflow"));
                return;
            }
            if (counter.compareAndSet(current, 1L + current)) {
                try {
                    long clonedHandle = uniffiCloneHandle();
                    CallErrorHandler errorHandler = ErrorHandlers.CALL_ERROR_HANDLER;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_livekit_uniffi_fn_method_remotedatatrackmanager_handle_sfu_join_response(clonedHandle,
                            ExceptionLowerer.lowerIntoRustBuffer(ByteArrayConverter.INSTANCE, joinResponseBytes), status);
                    UniffiCallHelpers.checkCallStatus(errorHandler, status);
                } finally {
                    if (counter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return;
            }
        }
        Errors.fail(RemoteDataTrackManager.class.getSimpleName().concat(" object has already been destroyed"));
    }

    /**
     * Same guarded call with two buffers: the update bytes and the prefix string as UTF-8. Unlike
     * the other methods the whole body sits in a try, because encoding can throw a checked
     * CharacterCodingException, which is then rethrown unwrapped.
     */
    public final void handleSfuParticipantUpdate(byte[] updateBytes, String prefix) {
        try {
            CleanableRef cleanable = cleaner;
            // Checked before the counter is touched, so a null prefix fails without reserving a
            // call slot.
            prefix = Objects.requireNonNull(prefix, "prefix");
            while (true) {
                AtomicLong counter = this.callCount;
                long current = counter.get();
                if (current == 0L) {
                    break;
                }
                if (current == Long.MAX_VALUE) {
                    Errors.fail(RemoteDataTrackManager.class.getSimpleName().concat(" call counter would overflow"));
                    return;
                }
                if (counter.compareAndSet(current, 1L + current)) {
                    try {
                        long clonedHandle = uniffiCloneHandle();
                        CallErrorHandler errorHandler = ErrorHandlers.CALL_ERROR_HANDLER;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        RustBuffer.ByValue updateBuffer = ExceptionLowerer.lowerIntoRustBuffer(ByteArrayConverter.INSTANCE, updateBytes);
                        // Encode the string strictly, failing on malformed input
                        CharsetEncoder encoder = Utf8Charset.UTF_8.newEncoder();
                        encoder.onMalformedInput(CodingErrorAction.REPORT);
                        // encode returns a buffer whose limit is the encoded byte count, e.g. "aé"
                        // gives 3 bytes; an unpaired surrogate is malformed and throws here,
                        // inside the inner try, so the finally still releases the slot.
                        ByteBuffer encoded = encoder.encode(CharBuffer.wrap(prefix));
                        long size = encoded.limit();
                        // The native buffer is sized exactly to the encoded bytes, which are then
                        // copied in from position 0.
                        RustBuffer.ByValue prefixBuffer = RustBufferHelper.allocate(size);
                        ByteBuffer target = prefixBuffer.asByteBuffer();
                        target.put(encoded);
                        UniffiLib.INSTANCE.uniffi_livekit_uniffi_fn_method_remotedatatrackmanager_handle_sfu_participant_update(clonedHandle,
                                updateBuffer, prefixBuffer, status);
                        UniffiCallHelpers.checkCallStatus(errorHandler, status);
                    } finally {
                        if (counter.decrementAndGet() == 0L && cleanable != null) {
                            cleanable.clean();
                        }
                    }
                    return;
                }
            }
            Errors.fail(RemoteDataTrackManager.class.getSimpleName().concat(" object has already been destroyed"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same guarded call as handleSfuJoinResponse, forwarding the subscriber handles bytes with the
     * call error handler.
     */
    public final void handleSubscriberHandles(byte[] subscriberHandlesBytes) {
        CleanableRef cleanable = cleaner;
        while (true) {
            AtomicLong counter = this.callCount;
            long current = counter.get();
            if (current == 0L) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                Errors.fail(RemoteDataTrackManager.class.getSimpleName().concat(" call counter would overflow"));
                return;
            }
            if (counter.compareAndSet(current, 1L + current)) {
                try {
                    long clonedHandle = uniffiCloneHandle();
                    CallErrorHandler errorHandler = ErrorHandlers.CALL_ERROR_HANDLER;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_livekit_uniffi_fn_method_remotedatatrackmanager_handle_subscriber_handles(clonedHandle,
                            ExceptionLowerer.lowerIntoRustBuffer(ByteArrayConverter.INSTANCE, subscriberHandlesBytes), status);
                    UniffiCallHelpers.checkCallStatus(errorHandler, status);
                } finally {
                    if (counter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return;
            }
        }
        Errors.fail(RemoteDataTrackManager.class.getSimpleName().concat(" object has already been destroyed"));
    }

    /**
     * Same guarded call with only the cloned handle as argument; status is checked with the
     * internal error handler.
     */
    public final void resendSubscriptionUpdates() {
        CleanableRef cleanable = cleaner;
        while (true) {
            AtomicLong counter = this.callCount;
            long current = counter.get();
            if (current == 0L) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                Errors.fail(RemoteDataTrackManager.class.getSimpleName().concat(" call counter would overflow"));
                return;
            }
            if (counter.compareAndSet(current, 1L + current)) {
                try {
                    long clonedHandle = uniffiCloneHandle();
                    InternalErrorHandler errorHandler = InternalErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_livekit_uniffi_fn_method_remotedatatrackmanager_resend_subscription_updates(clonedHandle,
                            status);
                    UniffiCallHelpers.checkCallStatus(errorHandler, status);
                } finally {
                    if (counter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return;
            }
        }
        Errors.fail(RemoteDataTrackManager.class.getSimpleName().concat(" object has already been destroyed"));
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as-is; the
        // RuntimeException return type is never produced and only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
