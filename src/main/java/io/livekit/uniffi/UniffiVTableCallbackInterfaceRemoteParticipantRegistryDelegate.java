/*
 * JNA mirror of a native callback table with five function-pointer slots: free and clone, then
 * remoteClientProtocol, remoteCapabilities and remoteIdentities, in the FieldOrder sequence. Slots
 * can be filled directly, filled with selected ones nulled through a bit mask, or copied from
 * another table, and the no-argument forms leave all five null. The nested UniffiByValue variant
 * is the form JNA passes by value rather than by pointer.
 */
package io.livekit.uniffi;

import com.sun.jna.Structure;

import unnamed.DefaultConstructorMarker;

/**
 * These names must match the public fields exactly, and their order is the slot layout the native
 * side reads, so reordering either moves callbacks into the wrong slots.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "remoteClientProtocol", "remoteCapabilities", "remoteIdentities"})
public class UniffiVTableCallbackInterfaceRemoteParticipantRegistryDelegate extends Structure {
    public UniffiVTableCallbackInterfaceRemoteParticipantRegistryDelegate(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod0 remoteClientProtocol, UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod1 remoteCapabilities, UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod2 remoteIdentities) {
        super();
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.remoteClientProtocol = remoteClientProtocol;
        this.remoteCapabilities = remoteCapabilities;
        this.remoteIdentities = remoteIdentities;
    }
    // Default-arguments constructor: each set bit in mask replaces that argument with null.
    public UniffiVTableCallbackInterfaceRemoteParticipantRegistryDelegate(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod0 remoteClientProtocol, UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod1 remoteCapabilities, UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod2 remoteIdentities, int mask, DefaultConstructorMarker marker) {
        // Mask bits follow argument order: 1 free, 2 clone, 4 remoteClientProtocol, 8
        // remoteCapabilities, 0x10 remoteIdentities; e.g. mask 0x14 nulls remoteClientProtocol and
        // remoteIdentities.
        this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : remoteClientProtocol,
                (mask & 8) != 0 ? null : remoteCapabilities, (mask & 0x10) != 0 ? null : remoteIdentities);
    }
    public UniffiVTableCallbackInterfaceRemoteParticipantRegistryDelegate() {
        // 31 has all five mask bits set, so each slot is null.
        this(null, null, null, null, null, 31, null);
    }

    public UniffiCallbackInterfaceFree uniffiFree;
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod0 remoteClientProtocol;
    public UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod1 remoteCapabilities;
    public UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod2 remoteIdentities;

    // Overwrites all five slots with other's callback references, leaving both tables pointing at
    // the same callbacks.
    public final void uniffiSetValue$livekit_uniffi_android_release(UniffiVTableCallbackInterfaceRemoteParticipantRegistryDelegate other) {
        uniffiFree = other.uniffiFree;
        uniffiClone = other.uniffiClone;
        remoteClientProtocol = other.remoteClientProtocol;
        remoteCapabilities = other.remoteCapabilities;
        remoteIdentities = other.remoteIdentities;
    }

    // As a Structure.ByValue, JNA copies this table's five pointers into a native call instead of
    // passing its address.
    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceRemoteParticipantRegistryDelegate implements Structure.ByValue {
        public UniffiByValue() {
            // Routes through the masked constructor below with mask 31, so this by-value table
            // also starts empty.
            this(null, null, null, null, null, 31, null);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod0 remoteClientProtocol, UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod1 remoteCapabilities, UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod2 remoteIdentities) {
            super(uniffiFree, uniffiClone, remoteClientProtocol, remoteCapabilities, remoteIdentities);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod0 remoteClientProtocol, UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod1 remoteCapabilities, UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod2 remoteIdentities, int mask, DefaultConstructorMarker marker) {
            // Same masking as the outer class; e.g. mask 3 nulls uniffiFree and uniffiClone but
            // keeps the three registry callbacks.
            this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : remoteClientProtocol,
                    (mask & 8) != 0 ? null : remoteCapabilities, (mask & 0x10) != 0 ? null : remoteIdentities);
        }
    }
}
