/*
 * Serializes a nullable DataTrack for the native side as a one-byte presence tag followed, when
 * present, by an 8-byte handle; reading reverses this and hands the handle bytes to
 * DataTrackConverter.
 */
package io.livekit.uniffi;

import java.nio.ByteBuffer;

import unnamed.DataTrack;

public final class OptionalDataTrackConverter implements FfiConverter {
    public static final OptionalDataTrackConverter INSTANCE = new OptionalDataTrackConverter();

    @Override
    public final long allocationSize(Object value) {
        // One tag byte, plus an 8-byte handle when present
        if (value == null) {
            return 1L;
        }
        return 9L;
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        DataTrack track = (DataTrack) value;
        // Write discriminant
        if (track == null) {
            buf.put(((byte) 0));
            return;
        }
        buf.put(((byte) 1));
        // A native-backed track contributes a fresh clone of its handle; any other implementation
        // is inserted into DataTrackConverter's handle map and the returned key is written
        // instead.
        buf.putLong(track instanceof uniffi.livekit_datatrack.NativeDataTrack
                ? ((uniffi.livekit_datatrack.NativeDataTrack) track).uniffiCloneHandle()
                : uniffi.livekit_datatrack.DataTrackConverter.handleMap.insert(track));
    }

    @Override
    public final Object lift(RustBuffer.ByValue value) {
        return (DataTrack) ExceptionLowerer.liftFromRustBuffer(this, value);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        // Check discriminant
        if (buf.get() == 0) {
            return null;
        }
        return uniffi.livekit_datatrack.DataTrackConverter.read(buf);
    }
}
