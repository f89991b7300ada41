/*
 * JNA mirror of a native callback table with three function-pointer slots, free, clone and
 * onPacketsAvailable, laid out in the FieldOrder sequence. Instances start with every slot null
 * unless callbacks are passed in, can copy all slots from another table, and the nested
 * UniffiByValue subclass is the variant passed by value to native code.
 */
package io.livekit.uniffi;

import com.sun.jna.Structure;

import unnamed.DefaultConstructorMarker;

/**
 * The listed names must match the public fields exactly, and their order fixes the native struct
 * layout.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "onPacketsAvailable"})
public class UniffiVTableCallbackInterfaceOutgoingDataStreamManagerDelegate extends Structure {
    public UniffiVTableCallbackInterfaceOutgoingDataStreamManagerDelegate(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceOutgoingDataStreamManagerDelegateMethod0 onPacketsAvailable) {
        super();
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.onPacketsAvailable = onPacketsAvailable;
    }
    // Default-arguments constructor: each set bit in mask replaces that argument with null.
    public UniffiVTableCallbackInterfaceOutgoingDataStreamManagerDelegate(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceOutgoingDataStreamManagerDelegateMethod0 onPacketsAvailable, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : onPacketsAvailable);
    }
    public UniffiVTableCallbackInterfaceOutgoingDataStreamManagerDelegate() {
        // Mask 7 sets bits 1, 2 and 4, so all three slots start null.
        this(null, null, null, 7, null);
    }

    public UniffiCallbackInterfaceFree uniffiFree;
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceOutgoingDataStreamManagerDelegateMethod0 onPacketsAvailable;

    // Copies all three callback references from other into this table.
    public final void uniffiSetValue$livekit_uniffi_android_release(UniffiVTableCallbackInterfaceOutgoingDataStreamManagerDelegate other) {
        uniffiFree = other.uniffiFree;
        uniffiClone = other.uniffiClone;
        onPacketsAvailable = other.onPacketsAvailable;
    }

    // Structure.ByValue makes JNA pass this struct's contents in a native call rather than a
    // pointer to it.
    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceOutgoingDataStreamManagerDelegate implements Structure.ByValue {
        public UniffiByValue() {
            this(null, null, null, 7, null);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceOutgoingDataStreamManagerDelegateMethod0 onPacketsAvailable) {
            super(uniffiFree, uniffiClone, onPacketsAvailable);
        }

        /**
         * Same masking as the outer class, e.g. mask 2 keeps uniffiFree and onPacketsAvailable but
         * nulls uniffiClone.
         */
        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceOutgoingDataStreamManagerDelegateMethod0 onPacketsAvailable, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : onPacketsAvailable);
        }
    }
}
