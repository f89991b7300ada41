/*
 * Supplies the bodies of many small content slots through one ContentFunction, with the kind byte
 * picking the branch. Most branches render one text entry through Request.show. The others draw a
 * divider, a spacer, a section title, a loading element or a spinner inside its own node. Every
 * branch unpacks a receiver scope, a Slot and a boxed int of flags, then asks the slot whether it
 * must run; if not, it calls skipToGroupEnd instead. Every branch returns dv7.a, and the kind is
 * fixed at construction.
 */
package unnamed;

import unnamed.TextLabel.Request;

public final class ActionMenuLambda implements ContentFunction {
    /**
     * Branch selector. Values with no case of their own fall to the default branch: 8 to 12,
     * anything above 28 and every negative byte.
     */
    public final byte kind;

    public ActionMenuLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object slotValue, Object flagsValue) {
        // Both are read on every call, whatever the kind. Only cases 22 and 23 use factory, to
        // create their node. Only cases 22 to 24 use base, as the start of their modifiers.
        NodeFactory factory = LoadingShape.skullBonesFaceMask;
        ChartFactoryKt base = ChartFactoryKt.ImageLoaderModule;
        // Branches never fall through, because each one ends in its own return.
        switch (kind) {
            case 0: {
                // A receiver that is not a Row, or a slot value that is not a Slot, fails here
                // with ClassCastException before anything is emitted.
                Row row = (Row) receiver;
                Slot slot = (Slot) slotValue;
                // Unboxing throws NullPointerException when flagsValue is null.
                int intValue = ((Integer) flagsValue).intValue();
                // The row is only checked for null here. getClass on a null receiver throws
                // NullPointerException, and the row is not used otherwise.
                row.getClass();
                // Both arguments come from the flag bits. The first is bit 0 alone. The second is
                // false only when bit 4 is set and bit 0 is clear. Flags 16 give (0, false), 17
                // gives (1, true) and 0 gives (0, true). The same test guards every branch below.
                if (slot.shouldExecute(1 & intValue, (intValue & 17) != 16)) {
                    // Emits the label with null, zero and false in most other positions. Cases 2
                    // to 4, 6 and 13 to 21 make this same call, changing only the text.
                    Request.show("Remove from profile", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, slot, 6, 0, 262142);
                } else {
                    slot.skipToGroupEnd();
                }
                // dv7.a is the single value that every branch returns.
                return dv7.a;
            }
            case 1: {
                Row row = (Row) receiver;
                Slot slot = (Slot) slotValue;
                int intValue = ((Integer) flagsValue).intValue();
                row.getClass();
                if (slot.shouldExecute(1 & intValue, (intValue & 17) != 16)) {
                    // Unlike the other label branches, this one reads a value from the slot
                    // through InlineInputs.LaunchedEffect and passes its resolve field in the
                    // third position. Its last argument is also 262138, where the others pass
                    // 262142. The cast to InlineInput2 throws if the slot yields another type.
                    Request.show("Delete", null, ((InlineInput2) slot.consume(InlineInputs.LaunchedEffect)).resolve, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, slot, 6, 0, 262138);
                } else {
                    slot.skipToGroupEnd();
                }
                return dv7.a;
            }
            case 2: {
                Row row = (Row) receiver;
                Slot slot = (Slot) slotValue;
                int intValue = ((Integer) flagsValue).intValue();
                row.getClass();
                if (slot.shouldExecute(1 & intValue, (intValue & 17) != 16)) {
                    // Renders the same Cancel entry as case 16, so kinds 2 and 16 behave
                    // identically.
                    Request.show("Cancel", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, slot, 6, 0, 262142);
                } else {
                    slot.skipToGroupEnd();
                }
                return dv7.a;
            }
            case 3: {
                Row row = (Row) receiver;
                Slot slot = (Slot) slotValue;
                int intValue = ((Integer) flagsValue).intValue();
                row.getClass();
                if (slot.shouldExecute(1 & intValue, (intValue & 17) != 16)) {
                    // Emits a fixed Following text; nothing in this branch reads state to choose
                    // between labels.
                    Request.show("Following", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, slot, 6, 0, 262142);
                } else {
                    slot.skipToGroupEnd();
                }
                return dv7.a;
            }
            case 4: {
                Row row = (Row) receiver;
                Slot slot = (Slot) slotValue;
                int intValue = ((Integer) flagsValue).intValue();
                row.getClass();
                if (slot.shouldExecute(1 & intValue, (intValue & 17) != 16)) {
                    // Kinds 4 and 21 both render this Try again entry with the same arguments.
                    Request.show("Try again", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, slot, 6, 0, 262142);
                } else {
                    slot.skipToGroupEnd();
                }
                return dv7.a;
            }
            case 5: {
                // Kinds 5, 22 to 28 and the default expect a dw3 receiver and only null-check it.
                dw3 scope = (dw3) receiver;
                Slot slot = (Slot) slotValue;
                int intValue = ((Integer) flagsValue).intValue();
                scope.getClass();
                if (slot.shouldExecute(1 & intValue, (intValue & 17) != 16)) {
                    // Emits a divider with no label; case 7 makes the same call.
                    Menu.showDivider(null, slot, 0);
                } else {
                    slot.skipToGroupEnd();
                }
                return dv7.a;
            }
            case 6: {
                Row row = (Row) receiver;
                Slot slot = (Slot) slotValue;
                int intValue = ((Integer) flagsValue).intValue();
                row.getClass();
                if (slot.shouldExecute(1 & intValue, (intValue & 17) != 16)) {
                    Request.show("Unblock", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, slot, 6, 0, 262142);
                } else {
                    slot.skipToGroupEnd();
                }
                return dv7.a;
            }
            case 7: {
                // Same divider as case 5. The only difference is the receiver cast, so a receiver
                // that is not an hv3 throws ClassCastException here.
                hv3 scope = (hv3) receiver;
                Slot slot = (Slot) slotValue;
                int intValue = ((Integer) flagsValue).intValue();
                scope.getClass();
                if (slot.shouldExecute(1 & intValue, (intValue & 17) != 16)) {
                    Menu.showDivider(null, slot, 0);
                } else {
                    slot.skipToGroupEnd();
                }
                return dv7.a;
            }
            case 13: {
                Row row = (Row) receiver;
                Slot slot = (Slot) slotValue;
                int intValue = ((Integer) flagsValue).intValue();
                row.getClass();
                if (slot.shouldExecute(1 & intValue, (intValue & 17) != 16)) {
                    // Single OK entry, built the same way as the other label branches.
                    Request.show("OK", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, slot, 6, 0, 262142);
                } else {
                    slot.skipToGroupEnd();
                }
                return dv7.a;
            }
            case 14: {
                Row row = (Row) receiver;
                Slot slot = (Slot) slotValue;
                int intValue = ((Integer) flagsValue).intValue();
                row.getClass();
                if (slot.shouldExecute(1 & intValue, (intValue & 17) != 16)) {
                    // Kinds 14 and 15 differ only in the text they pass.
                    Request.show("Save to gallery", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, slot, 6, 0, 262142);
                } else {
                    slot.skipToGroupEnd();
                }
                return dv7.a;
            }
            case 15: {
                Row row = (Row) receiver;
                Slot slot = (Slot) slotValue;
                int intValue = ((Integer) flagsValue).intValue();
                row.getClass();
                if (slot.shouldExecute(1 & intValue, (intValue & 17) != 16)) {
                    Request.show("Save", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, slot, 6, 0, 262142);
                } else {
                    slot.skipToGroupEnd();
                }
                return dv7.a;
            }
            case 16: {
                Row row = (Row) receiver;
                Slot slot = (Slot) slotValue;
                int intValue = ((Integer) flagsValue).intValue();
                row.getClass();
                if (slot.shouldExecute(1 & intValue, (intValue & 17) != 16)) {
                    // Same output as case 2.
                    Request.show("Cancel", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, slot, 6, 0, 262142);
                } else {
                    slot.skipToGroupEnd();
                }
                return dv7.a;
            }
            case 17: {
                Row row = (Row) receiver;
                Slot slot = (Slot) slotValue;
                int intValue = ((Integer) flagsValue).intValue();
                row.getClass();
                if (slot.shouldExecute(1 & intValue, (intValue & 17) != 16)) {
                    // Export SRT entry; the text is passed as a literal and is not formatted
                    // further.
                    Request.show("Export SRT", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, slot, 6, 0, 262142);
                } else {
                    slot.skipToGroupEnd();
                }
                return dv7.a;
            }
            case 18: {
                Row row = (Row) receiver;
                Slot slot = (Slot) slotValue;
                int intValue = ((Integer) flagsValue).intValue();
                row.getClass();
                if (slot.shouldExecute(1 & intValue, (intValue & 17) != 16)) {
                    Request.show("Make captions", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, slot, 6, 0, 262142);
                } else {
                    slot.skipToGroupEnd();
                }
                return dv7.a;
            }
            case 19: {
                Row row = (Row) receiver;
                Slot slot = (Slot) slotValue;
                int intValue = ((Integer) flagsValue).intValue();
                row.getClass();
                if (slot.shouldExecute(1 & intValue, (intValue & 17) != 16)) {
                    // Edit video entry, built the same way as the label branches above.
                    Request.show("Edit video", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, slot, 6, 0, 262142);
                } else {
                    slot.skipToGroupEnd();
                }
                return dv7.a;
            }
            case 20: {
                Row row = (Row) receiver;
                Slot slot = (Slot) slotValue;
                int intValue = ((Integer) flagsValue).intValue();
                row.getClass();
                if (slot.shouldExecute(1 & intValue, (intValue & 17) != 16)) {
                    // Share entry, built the same way as the label branches above.
                    Request.show("Share", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, slot, 6, 0, 262142);
                } else {
                    slot.skipToGroupEnd();
                }
                return dv7.a;
            }
            case 21: {
                Row row = (Row) receiver;
                Slot slot = (Slot) slotValue;
                int intValue = ((Integer) flagsValue).intValue();
                row.getClass();
                if (slot.shouldExecute(1 & intValue, (intValue & 17) != 16)) {
                    Request.show("Try again", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, slot, 6, 0, 262142);
                } else {
                    slot.skipToGroupEnd();
                }
                return dv7.a;
            }
            case 22: {
                dw3 scope = (dw3) receiver;
                Slot slot = (Slot) slotValue;
                int intValue = ((Integer) flagsValue).intValue();
                scope.getClass();
                if (slot.shouldExecute(1 & intValue, (intValue & 17) != 16)) {
                    // Builds the container modifier from base with 1.0f and then 32.0f. The result
                    // is materialized against the slot a few steps later.
                    rp4 style = TextToolbarKt.ComputeStyle(zt6.e(base, 1.0f), 32.0f);
                    LayoutPolicy policy = LayoutPolicies.of(Helpers.LocalColor, false);
                    // The hash key, the current locals and the materialized modifier are all taken
                    // before startNode opens the node.
                    int hashCode = Long.hashCode(slot.compositeKey);
                    ResolverContext locals = slot.currentLocals();
                    rp4 materialized = ModifierMaterializer.materialize(slot, style);
                    o51.j.getClass();
                    // When the slot is inserting, a new node is created with the shared factory.
                    // Otherwise the node already at this position is reused. Either way, the calls
                    // below update that node.
                    slot.startNode();
                    if (slot.inserting) {
                        slot.createNode(factory);
                    } else {
                        slot.useNode();
                    }
                    // Each reconcile pairs a Helpers key with a value for the current node: first
                    // the layout policy, then the locals, then the boxed hash key. settle runs
                    // next, and the materialized modifier is applied last.
                    StringBuilderUtilsKt.reconcile(Helpers.scalpBody, slot, policy);
                    StringBuilderUtilsKt.reconcile(Helpers.descriptors, slot, locals);
                    // Autoboxing turns the int hash into an Integer so it can be passed as the
                    // reconciled value.
                    Integer key = hashCode;
                    StringBuilderUtilsKt.reconcile(Helpers.gender, slot, key);
                    StringBuilderUtilsKt.settle(slot);
                    StringBuilderUtilsKt.reconcile(Helpers.cryoIncapacitation, slot, materialized);
                    // The spinner is emitted between startNode and endGroup(true), so it lands
                    // inside the node set up above. All its other arguments are zero or null.
                    Spinner.show(null, 0L, 0.0f, 0L, 0, 0.0f, slot, 0, 63);
                    // Closes the node that startNode opened; this branch reaches it exactly once
                    // when it runs.
                    slot.endGroup(true);
                } else {
                    slot.skipToGroupEnd();
                }
                return dv7.a;
            }
            case 23: {
                dw3 scope = (dw3) receiver;
                Slot slot = (Slot) slotValue;
                int intValue = ((Integer) flagsValue).intValue();
                scope.getClass();
                if (slot.shouldExecute(1 & intValue, (intValue & 17) != 16)) {
                    // Exact copy of case 22, so kinds 22 and 23 draw the same spinner. An edit to
                    // one branch does not carry over to the other.
                    rp4 style = TextToolbarKt.ComputeStyle(zt6.e(base, 1.0f), 32.0f);
                    LayoutPolicy policy = LayoutPolicies.of(Helpers.LocalColor, false);
                    int hashCode = Long.hashCode(slot.compositeKey);
                    ResolverContext locals = slot.currentLocals();
                    rp4 materialized = ModifierMaterializer.materialize(slot, style);
                    o51.j.getClass();
                    slot.startNode();
                    if (slot.inserting) {
                        slot.createNode(factory);
                    } else {
                        slot.useNode();
                    }
                    StringBuilderUtilsKt.reconcile(Helpers.scalpBody, slot, policy);
                    StringBuilderUtilsKt.reconcile(Helpers.descriptors, slot, locals);
                    Integer key = hashCode;
                    StringBuilderUtilsKt.reconcile(Helpers.gender, slot, key);
                    StringBuilderUtilsKt.settle(slot);
                    StringBuilderUtilsKt.reconcile(Helpers.cryoIncapacitation, slot, materialized);
                    Spinner.show(null, 0L, 0.0f, 0L, 0, 0.0f, slot, 0, 63);
                    slot.endGroup(true);
                } else {
                    slot.skipToGroupEnd();
                }
                return dv7.a;
            }
            case 24: {
                dw3 scope = (dw3) receiver;
                Slot slot = (Slot) slotValue;
                int intValue = ((Integer) flagsValue).intValue();
                scope.getClass();
                if (slot.shouldExecute(1 & intValue, (intValue & 17) != 16)) {
                    // Emits a spacer whose modifier comes from zt6.g applied to base with 4.0f.
                    RandomSource.spacer(slot, zt6.g(base, 4.0f));
                } else {
                    slot.skipToGroupEnd();
                }
                return dv7.a;
            }
            case 25: {
                dw3 scope = (dw3) receiver;
                Slot slot = (Slot) slotValue;
                int intValue = ((Integer) flagsValue).intValue();
                scope.getClass();
                if (slot.shouldExecute(1 & intValue, (intValue & 17) != 16)) {
                    // Live now heading. The default branch makes the same call with Trending
                    // clips, and both pass 54 as the last argument.
                    Element.showSectionTitle("Live now", null, slot, 54);
                } else {
                    slot.skipToGroupEnd();
                }
                return dv7.a;
            }
            case 26: {
                dw3 scope = (dw3) receiver;
                Slot slot = (Slot) slotValue;
                int intValue = ((Integer) flagsValue).intValue();
                scope.getClass();
                if (slot.shouldExecute(1 & intValue, (intValue & 17) != 16)) {
                    // Cases 26 and 28 both show the loading element with 0, so the two kinds
                    // render the same thing.
                    Element.showLoading(0, slot);
                } else {
                    slot.skipToGroupEnd();
                }
                return dv7.a;
            }
            case 27: {
                dw3 scope = (dw3) receiver;
                Slot slot = (Slot) slotValue;
                int intValue = ((Integer) flagsValue).intValue();
                scope.getClass();
                if (slot.shouldExecute(1 & intValue, (intValue & 17) != 16)) {
                    // The title comes from the static SingularSnapshotState.title, read anew on
                    // each run of this branch.
                    Element.showSection(SingularSnapshotState.title, slot, 6);
                } else {
                    slot.skipToGroupEnd();
                }
                return dv7.a;
            }
            case 28: {
                dw3 scope = (dw3) receiver;
                Slot slot = (Slot) slotValue;
                int intValue = ((Integer) flagsValue).intValue();
                scope.getClass();
                if (slot.shouldExecute(1 & intValue, (intValue & 17) != 16)) {
                    Element.showLoading(0, slot);
                } else {
                    slot.skipToGroupEnd();
                }
                return dv7.a;
            }
            // Covers every kind without its own case, not only values past 28.
            default: {
                dw3 scope = (dw3) receiver;
                Slot slot = (Slot) slotValue;
                int intValue = ((Integer) flagsValue).intValue();
                scope.getClass();
                if (slot.shouldExecute(1 & intValue, (intValue & 17) != 16)) {
                    // Same call shape as case 25, with a different heading.
                    Element.showSectionTitle("Trending clips", null, slot, 54);
                } else {
                    slot.skipToGroupEnd();
                }
                return dv7.a;
            }
        }
    }
}
