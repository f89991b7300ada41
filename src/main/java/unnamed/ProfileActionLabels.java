/*
 * Turns a byte kind into one button label drawn in the row it is handed. Each case casts the three
 * arguments and null-checks the row. It then asks the slot whether this content must run, drawing
 * the label text if so and skipping the slot's group if not. Every case returns the same dv7.a
 * value, so callers see no difference between drawing and skipping.
 */
package unnamed;

import unnamed.TextLabel.Request;

/**
 * The profile header's button labels, kinds 8 to 12 of the first commit's ActionMenuLambda
 * (moved out; the rest of that file stays out), in the order of ProfileContent's labels: 8 "Edit
 * profile", 9 "Unblock", 10 "Following", 11 "Share profile" and 12 "Request a personal video"
 * (the message button). Each is a button's row content: the receiver a Row, then the Java UI's
 * Slot and the changed flags.
 */
public final class ProfileActionLabels implements ContentFunction {
    /**
     * Chosen once at construction and read on each invoke; values outside 8 to 11 fall to the
     * default label.
     */
    public final byte kind;

    public ProfileActionLabels(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object slotValue, Object flagsValue) {
        switch (kind) {
            case 8: {
                Row row = (Row) receiver;
                Slot slot = (Slot) slotValue;
                int intValue = ((Integer) flagsValue).intValue();
                // Throws NullPointerException when the receiver is null, before anything is drawn.
                row.getClass();
                // Flags 16 make the second test false ((16 & 17) == 16), so the slot may skip;
                // flags 17 or 0 make it true.
                if (slot.shouldExecute(1 & intValue, (intValue & 17) != 16)) {
                    // The slot is passed through as the composer, so the label joins the same
                    // group that skipToGroupEnd would otherwise pass over.
                    Request.show("Edit profile", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, slot, 6, 0, 262142);
                } else {
                    slot.skipToGroupEnd();
                }
                return dv7.a;
            }
            case 9: {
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
            case 10: {
                Row row = (Row) receiver;
                Slot slot = (Slot) slotValue;
                int intValue = ((Integer) flagsValue).intValue();
                row.getClass();
                if (slot.shouldExecute(1 & intValue, (intValue & 17) != 16)) {
                    Request.show("Following", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, slot, 6, 0, 262142);
                } else {
                    slot.skipToGroupEnd();
                }
                return dv7.a;
            }
            case 11: {
                Row row = (Row) receiver;
                Slot slot = (Slot) slotValue;
                int intValue = ((Integer) flagsValue).intValue();
                row.getClass();
                if (slot.shouldExecute(1 & intValue, (intValue & 17) != 16)) {
                    Request.show("Share profile", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, slot, 6, 0, 262142);
                } else {
                    slot.skipToGroupEnd();
                }
                return dv7.a;
            }
            // Kind 12 lands here, and so does any kind other than 8 to 11, so an unexpected byte
            // still shows the personal-video label and never throws.
            default: {
                Row row = (Row) receiver;
                Slot slot = (Slot) slotValue;
                int intValue = ((Integer) flagsValue).intValue();
                row.getClass();
                if (slot.shouldExecute(1 & intValue, (intValue & 17) != 16)) {
                    Request.show("Request a personal video", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, slot, 6, 0, 262142);
                } else {
                    slot.skipToGroupEnd();
                }
                return dv7.a;
            }
        }
    }
}
