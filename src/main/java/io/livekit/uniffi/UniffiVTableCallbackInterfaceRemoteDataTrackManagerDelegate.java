/*
 * JNA mirror of a native callback table with five function-pointer slots: free and clone, then
 * onSignalRequest, onTrackPublished and onTrackUnpublished, in the FieldOrder sequence.
 * Constructors fill the slots directly or through a bit mask that nulls chosen ones, the
 * no-argument forms leave all five null, uniffiSetValue$livekit_uniffi_android_release copies
 * every slot from another table, and the nested UniffiByValue variant is the one passed by value
 * to native code.
 */
package io.livekit.uniffi;

import com.sun.jna.Structure;

import unnamed.DefaultConstructorMarker;

/**
 * These names must match the public fields exactly; their order is the memory layout the native
 * side reads, so reordering the fields or the list changes which callback sits in which slot.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "onSignalRequest", "onTrackPublished", "onTrackUnpublished"})
public class UniffiVTableCallbackInterfaceRemoteDataTrackManagerDelegate extends Structure {
    public UniffiVTableCallbackInterfaceRemoteDataTrackManagerDelegate(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod0 onSignalRequest, UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod1 onTrackPublished, UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod2 onTrackUnpublished) {
        super();
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.onSignalRequest = onSignalRequest;
        this.onTrackPublished = onTrackPublished;
        this.onTrackUnpublished = onTrackUnpublished;
    }
    // Default-arguments constructor: each set bit in mask replaces that argument with null.
    public UniffiVTableCallbackInterfaceRemoteDataTrackManagerDelegate(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod0 onSignalRequest, UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod1 onTrackPublished, UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod2 onTrackUnpublished, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4, 8 and 0x10 map to the five arguments in order; e.g. mask 8 nulls only
        // onTrackPublished.
        this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : onSignalRequest,
                (mask & 8) != 0 ? null : onTrackPublished, (mask & 0x10) != 0 ? null : onTrackUnpublished);
    }
    public UniffiVTableCallbackInterfaceRemoteDataTrackManagerDelegate() {
        // Mask 31 is 0x1F, all five bits set, so every slot starts null regardless of the null
        // arguments.
        this(null, null, null, null, null, 31, null);
    }

    public UniffiCallbackInterfaceFree uniffiFree;
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod0 onSignalRequest;
    public UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod1 onTrackPublished;
    public UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod2 onTrackUnpublished;

    // Copies all five callback references from other; the two tables share the same callback
    // objects afterwards.
    public final void uniffiSetValue$livekit_uniffi_android_release(UniffiVTableCallbackInterfaceRemoteDataTrackManagerDelegate other) {
        uniffiFree = other.uniffiFree;
        uniffiClone = other.uniffiClone;
        onSignalRequest = other.onSignalRequest;
        onTrackPublished = other.onTrackPublished;
        onTrackUnpublished = other.onTrackUnpublished;
    }

    // Implementing Structure.ByValue tells JNA to copy the struct contents into a native call
    // instead of passing a pointer.
    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceRemoteDataTrackManagerDelegate implements Structure.ByValue {
        public UniffiByValue() {
            this(null, null, null, null, null, 31, null);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod0 onSignalRequest, UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod1 onTrackPublished, UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod2 onTrackUnpublished) {
            super(uniffiFree, uniffiClone, onSignalRequest, onTrackPublished, onTrackUnpublished);
        }

        /**
         * Repeats the outer masking so the by-value variant can also be built with defaults, e.g.
         * mask 0x18 nulls both onTrackPublished and onTrackUnpublished.
         */
        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod0 onSignalRequest, UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod1 onTrackPublished, UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod2 onTrackUnpublished, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : onSignalRequest,
                    (mask & 8) != 0 ? null : onTrackPublished, (mask & 0x10) != 0 ? null : onTrackUnpublished);
        }
    }
}
