/*
 * Emits one small UI block per call of d, chosen by screenId, and reads the shared state value
 * again on every call. Each block first hands bits of changedArg to composer.S; when that returns
 * true it emits a label, an avatar, a text field or a list of rows, and otherwise it only calls
 * composer.V. The list blocks put a ul3.h divider before every row after the first. Each row,
 * column or box node uses the same call order: e0, then l or n0 depending on composer.S, then
 * dz3.r with policy, locals, hash and modifier, then its children, then a closing q(true). Every
 * path returns dv7.a.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Renders one of several small content blocks selected by screenId, all reading the shared state
 * holder. The value's type depends on the block. Booleans drive most button labels; 5 uses a
 * Participant, 8 and 17 a List, 9, 12 and 15 a String, and 16 an Integer that may be null. A
 * mismatched type fails with a ClassCastException when the block runs. Blocks 1 and 2, the capture
 * screen's mode selector and start button, moved to CaptureControlsContent.
 */
public final class StreamScreenContent2 implements ew2 {
    /**
     * Fixed at construction and read on each call of d to pick the block. A value with no case,
     * including 1, 2, anything above 20 and any negative byte, runs the default block.
     */
    public final byte screenId;
    /**
     * The same instance is handed to the handlers built in blocks 0 and 9. d reads its value again
     * on each call, so each label reflects the value at that moment.
     */
    public final qt4 state;

    /**
     * Neither argument is checked here, so an unexpected screenId only shows up later, as the
     * default block.
     */
    public StreamScreenContent2(qt4 state, byte screenId) {
        this.screenId = screenId;
        this.state = state;
    }

    /**
     * Backs block 20. It uses the same guard as the other label blocks. A Boolean true in state
     * gives "Added to your next stream" and false gives "Add Twitch to my next stream". A null
     * value passes the Boolean cast but throws NullPointerException at booleanValue(), which holds
     * for every Boolean-label block below.
     */
    private final Object renderTwitchSection(Object scope, Object composerArg, Object changedArg) {
        ox2 composer = (ox2) composerArg;
        int changed = (Integer) changedArg;
        // The guard receives bit 0 of changed and whether the 0x11 bits differ from 16. For
        // example, changed 16 gives 0 and false, changed 17 gives 1 and true, and changed 0 gives
        // 0 and true.
        if (composer.S(changed & 1, (changed & 0x11) != 16)) {
            wi7.b(((Boolean) state.getValue()).booleanValue() ? "Added to your next stream" : "Add Twitch to my next stream",
                    null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            // This is the guard's false branch, and no text is emitted on that call.
            composer.V();
        }
        return dv7.a;
    }

    /**
     * scope is cast only in block 12; the other blocks ignore it. In every block composerArg must
     * be an ox2 and changedArg an Integer. A wrong type throws ClassCastException, and a null
     * changedArg throws NullPointerException on unboxing, before anything is emitted.
     */
    @Override
    public final Object d(Object scope, Object composerArg, Object changedArg) {
        // Shared by blocks 6 and 13 as the label for a false flag.
        String saveLabel = "Save";
        // Blocks 0 and 9 compare the stored handler against this value by reference.
        tl0 empty = u51.a;
        // Passed to composer.l for each layout node whenever composer.S is set.
        a53 nodeFactory = cu3.S0;
        // Starting modifier for the layouts in blocks 0, 5, 8, 12, 15 and 17.
        op4 modifier = op4.b;
        // Returned by every case, whether or not the guard passed.
        dv7 unit = dv7.a;
        switch (screenId) {
            case 0:
                {
                    ox2 composer = (ox2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        // Iterates the StreamingPlatforms.platforms list rather than state's
                        // value. State is only passed to composer.g and captured by each row's
                        // click handler.
                        Iterator iterator = StreamingPlatforms.platforms.iterator();
                        // index counts rows from 0 so that only rows 1, 2 and so on get a divider.
                        // nextIndex is taken before the body and assigned at its end.
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextIndex = index + 1;
                            if (index < 0) {
                                wp.c0();
                                throw null;
                            }
                            // An element that is not a StreamKey throws ClassCastException here,
                            // after the earlier rows have already been emitted.
                            StreamKey platform = (StreamKey) next;
                            // Divider between platforms
                            if (index > 0) {
                                // Each branch gives b0 its own constant, and both paths meet at
                                // the q(false) below. Row 0 therefore gets no ul3.h call, and
                                // every later row gets one coloured with the theme's border
                                // colour.
                                composer.b0(-1109344107);
                                ul3.h(null, 0.0F, ((EcColors) composer.k(EcLocals.LOCAL_COLORS)).border, composer, 0, 3);
                            } else {
                                composer.b0(-29887624);
                            }
                            composer.q(false);
                            rp4 rowModifier = zt6.e(modifier, 1.0F);
                            // The single | makes both composer.g(state) and composer.i(platform)
                            // run on every row, whatever the first one returns.
                            boolean invalid = composer.g(state) | composer.i(platform);
                            Object onClick = composer.P();
                            // A new TaskRunner is built only if a check reports a change or the
                            // stored value is the empty sentinel; otherwise the earlier handler
                            // object is reused.
                            // (TaskRunner kind 5 moved out as PlatformPickAction.)
                            if (invalid || onClick == empty) {
                                // Captures this row's platform together with the shared state.
                                onClick = new PlatformPickAction(platform, state);
                                composer.k0(onClick);
                            }
                            // onClick is cast to mv2 here, so any object stored for this slot must
                            // be an mv2. The result of ah4.F is then wrapped by vk1.J with 0.0F
                            // and 12.0F.
                            rp4 clickableModifier = vk1.J(ah4.F(rowModifier, false, null, null, (mv2) onClick, 15), 0.0F, 12.0F, 1);
                            f50 verticalAlignment = b73.m0;
                            // The row policy pairs l7.b with b73.m0. Blocks 8 and 17 repeat the
                            // same row sequence with b73.l0.
                            ga6 rowPolicy = fa6.a(l7.b, verticalAlignment, composer, 48);
                            int rowHash = Long.hashCode(composer.T);
                            dh5 rowLocals = composer.m();
                            rp4 rowMaterialized = xs7.T(composer, clickableModifier);
                            composer.e0();
                            if (composer.S) {
                                composer.l(nodeFactory);
                            } else {
                                composer.n0();
                            }
                            // These setters are kept in locals because the column below reuses
                            // them after the row.
                            u41 setMeasurePolicy = b73.J0;
                            dz3.r(setMeasurePolicy, composer, rowPolicy);
                            u41 setLocals = b73.I0;
                            dz3.r(setLocals, composer, rowLocals);
                            Integer rowHashValue = rowHash;
                            u41 setHash = b73.K0;
                            dz3.r(setHash, composer, rowHashValue);
                            dz3.q(composer);
                            u41 setModifier = b73.H0;
                            // qb1.h takes the row's materialized modifier, setModifier, 1.0F and
                            // true. Its tu3 result becomes the column's modifier, so it has to
                            // come after the row's setters.
                            tu3 weight = qb1.h(composer, rowMaterialized, setModifier, 1.0F, true);
                            // The column holds two texts: the platform label, set in weight
                            // os2.d0, and the detail in the tertiary text colour.
                            a01 columnPolicy = yz0.a(l7.d, b73.o0, composer, 0);
                            int columnHash = Long.hashCode(composer.T);
                            dh5 columnLocals = composer.m();
                            rp4 columnMaterialized = xs7.T(composer, weight);
                            composer.e0();
                            if (composer.S) {
                                composer.l(nodeFactory);
                            } else {
                                composer.n0();
                            }
                            dz3.r(setMeasurePolicy, composer, columnPolicy);
                            dz3.r(setLocals, composer, columnLocals);
                            // For the column the hash goes through pd0.r together with setHash,
                            // instead of the boxed-hash dz3.r call the row uses.
                            pd0.r(columnHash, composer, setHash, composer);
                            dz3.r(setModifier, composer, columnMaterialized);
                            wi7.b(platform.label, null, 0L, 0L, null, os2.d0, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                    1572864, 0, 262078);
                            String detail = platform.detail;
                            h42 colorsLocal = EcLocals.LOCAL_COLORS;
                            // The detail text also takes the text style from kt7.a, and
                            // colorsLocal is read again for the trailing ic3.a element.
                            wi7.b(detail, null, ((EcColors) composer.k(colorsLocal)).tertiaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 2, 0,
                                    ((it7) composer.k(kt7.a)).l, composer, 0, 24576, 114682);
                            // This pairs with the column's e0. The next q(true) pairs with the
                            // row's e0, so the ic3.a element is placed in the row after the
                            // column.
                            composer.q(true);
                            // ic3.a is given vl3.y0() and the same tertiary colour as the detail
                            // text.
                            ic3.a(vl3.y0(), null, null, ((EcColors) composer.k(colorsLocal)).tertiaryText, composer, 48, 4);
                            composer.q(true);
                            index = nextIndex;
                        }
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 3:
                {
                    ox2 composer = (ox2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        // A Boolean true shows "Mute" and false shows "Unmute".
                        wi7.b(((Boolean) state.getValue()).booleanValue() ? "Mute" : "Unmute", null, 0L, 0L, null, null,
                                null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 4:
                {
                    ox2 composer = (ox2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        // A Boolean true shows "Camera off" and false shows "Camera on".
                        wi7.b(((Boolean) state.getValue()).booleanValue() ? "Camera off" : "Camera on", null, 0L, 0L, null,
                                null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 5:
                {
                    ox2 composer = (ox2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        // Passes the Participant from state, the fixed name "You", true, and a
                        // modifier from cd.h(modifier, 0.75F, false). A null value passes the cast
                        // and reaches Dimens.Avatar as null.
                        Dimens.Avatar((Participant) state.getValue(), "You", cd.h(modifier, 0.75F, false), true, composer, 3504, 0);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 6:
                {
                    ox2 composer = (ox2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        // Shares saveLabel with block 13. Here false shows "Save" and true shows
                        // "Saving...", whereas block 13 shows "Saved" for true.
                        wi7.b(((Boolean) state.getValue()).booleanValue() ? "Saving..." : saveLabel, null, 0L, 0L, null, null,
                                null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 7:
                {
                    ox2 composer = (ox2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        // This label block takes its flag from DropScreens.readFlag(state) instead
                        // of casting state's value to Boolean directly.
                        wi7.b(DropScreens.readFlag(state) ? "Adding..." : "Add codes", null, 0L, 0L, null, null, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 8:
                {
                    ox2 composer = (ox2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        // A null value throws NullPointerException at iterator(). An empty list
                        // emits no rows, though the guard still passed.
                        Iterator iterator = ((List) state.getValue()).iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextIndex = index + 1;
                            if (index < 0) {
                                wp.c0();
                                throw null;
                            }
                            // Each element must be a JsonObject; its nested "user" object supplies
                            // the name shown below.
                            kotlinx.serialization.json.JsonObject entry = (kotlinx.serialization.json.JsonObject) next;
                            if (index > 0) {
                                // Unlike block 0, this divider gets a modifier from
                                // vk1.J(modifier, 0.0F, 6.0F, 1) along with the flags 6 and 2.
                                composer.b0(1482022188);
                                ul3.h(vk1.J(modifier, 0.0F, 6.0F, 1), 0.0F, ((EcColors) composer.k(EcLocals.LOCAL_COLORS)).border, composer, 6, 2);
                            } else {
                                composer.b0(-1301877468);
                            }
                            composer.q(false);
                            kotlinx.serialization.json.JsonObject user = VideoRequestKt.getJsonObject(entry, "user");
                            ga6 rowPolicy = fa6.a(l7.b, b73.l0, composer, 0);
                            int rowHash = Long.hashCode(composer.T);
                            dh5 rowLocals = composer.m();
                            rp4 rowMaterialized = xs7.T(composer, modifier);
                            composer.e0();
                            if (composer.S) {
                                composer.l(nodeFactory);
                            } else {
                                composer.n0();
                            }
                            dz3.r(b73.J0, composer, rowPolicy);
                            dz3.r(b73.I0, composer, rowLocals);
                            Integer rowHashValue = rowHash;
                            dz3.r(b73.K0, composer, rowHashValue);
                            dz3.q(composer);
                            dz3.r(b73.H0, composer, rowMaterialized);
                            // The name falls back in order from displayName to username to
                            // "Someone". For example, a user with only a username "user42" shows
                            // "user42".
                            String name = VideoRequestKt.getString(user, "displayName");
                            if (name == null) {
                                name = VideoRequestKt.getString(user, "username");
                                if (name == null) {
                                    name = "Someone";
                                }
                            }
                            // The name takes tu3(1.0F, true) as its modifier, and the status text
                            // follows it in the same row.
                            wi7.b(name, new tu3(1.0F, true), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                    composer, 0, 0, 262140);
                            String status = VideoRequestKt.getString(entry, "status");
                            String statusLabel;
                            // Only a status that passes the check against "counted" is labelled
                            // "Counted"; every other status takes the else branch.
                            if (vl3.U(status, "counted")) {
                                statusLabel = "Counted";
                            } else {
                                // "voided" and any other status are shown as not counted
                                vl3.U(status, "voided");
                                statusLabel = "Not counted";
                            }
                            // The status label uses the theme's tertiary text colour.
                            wi7.b(statusLabel, null, ((EcColors) composer.k(EcLocals.LOCAL_COLORS)).tertiaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                    null, composer, 0, 0, 262138);
                            // Pairs with this entry's row e0, so each entry's row is complete
                            // before the next divider.
                            composer.q(true);
                            index = nextIndex;
                        }
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 9:
                {
                    ox2 composer = (ox2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        // State must hold a String here; it is shown as the field's current text.
                        String text = (String) state.getValue();
                        rp4 fillWidth = zt6.e(modifier, 1.0F);
                        // The style combines size nw3.m(24), weight os2.e0 and the theme's text
                        // colour in yj7, together with the fixed arguments 3 and 16744408.
                        long fontSize = nw3.m(24);
                        os2 fontWeight = os2.e0;
                        long textColor = ((EcColors) composer.k(EcLocals.LOCAL_COLORS)).text;
                        yj7 textStyle = new yj7(textColor, fontSize, fontWeight, 0L, null, 3, 0L, 16744408);
                        ps3 keyboardOptions = new ps3(1, 2, 7, 112);
                        // The handler follows the same reuse rule as the platform click handler,
                        // but it is keyed on state alone because it captures only state and a
                        // constant.
                        boolean invalid = composer.g(state);
                        Object onValueChange = composer.P();
                        if (invalid || onValueChange == empty) {
                            // The stored object is cast to ov2 when passed to tw3.a, so anything
                            // kept in this slot must be an ov2.
                            onValueChange = new SettingsUpdater(state, (byte) 3);
                            composer.k0(onValueChange);
                        }
                        tw3.a(text, (ov2) onValueChange, fillWidth, false, textStyle, null, ni4.k, null, null, null, null, null, keyboardOptions, null, true,
                                0, 0, null, null, composer, 12583296, 12779520, 8224600);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 10:
                {
                    ox2 composer = (ox2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        wi7.b(((Boolean) state.getValue()).booleanValue() ? "Importing" : "Import", null, 0L, 0L, null,
                                null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 11:
                {
                    ox2 composer = (ox2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        wi7.b(((Boolean) state.getValue()).booleanValue() ? "Starting" : "Start earning", null, 0L, 0L,
                                null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 12:
                {
                    // This is the only block that reads scope; it must be a cw2, and it is called
                    // inside the box after the optional placeholder.
                    cw2 innerTextField = (cw2) scope;
                    ox2 composer = (ox2) composerArg;
                    int changed = (Integer) changedArg;
                    // When both bits of mask 6 are clear, one of them is filled in from
                    // composer.i(innerTextField): 4 if it returns true, 2 otherwise. For example,
                    // changed 16 with a false result becomes 18.
                    if ((changed & 6) == 0) {
                        changed |= composer.i(innerTextField) ? 4 : 2;
                    }
                    // Mask 0x13 covers the bit just filled. 18 & 0x13 = 18 gives false, while 20 &
                    // 0x13 = 16 and 2 & 0x13 = 2 both give true.
                    if (composer.S(changed & 1, (changed & 0x13) != 18)) {
                        // The box policy comes from g80.c(b73.Z, false) and wraps both the
                        // placeholder and the field.
                        gj4 boxPolicy = g80.c(b73.Z, false);
                        int boxHash = Long.hashCode(composer.T);
                        dh5 boxLocals = composer.m();
                        rp4 boxMaterialized = xs7.T(composer, modifier);
                        composer.e0();
                        if (composer.S) {
                            composer.l(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        dz3.r(b73.J0, composer, boxPolicy);
                        dz3.r(b73.I0, composer, boxLocals);
                        Integer boxHashValue = boxHash;
                        dz3.r(b73.K0, composer, boxHashValue);
                        dz3.q(composer);
                        dz3.r(b73.H0, composer, boxMaterialized);
                        // Placeholder while the message is empty
                        if (((String) state.getValue()).length() == 0) {
                            composer.b0(-740273091);
                            wi7.b("Send a message", null, ((EcColors) composer.k(EcLocals.LOCAL_COLORS)).tertiaryText, 0L, null, null, null, 0L, null, 0L, 0,
                                    false, 0, 0, null, composer, 6, 0, 262138);
                        } else {
                            composer.b0(-1473577445);
                        }
                        composer.q(false);
                        // changed & 0xe keeps the bits of mask 0xe, which include the 4-or-2 value
                        // set above. With changed 20 the field receives 4. Calling it after the
                        // placeholder puts it later in the same box.
                        innerTextField.o(composer, changed & 0xe);
                        // Pairs with the box's e0.
                        composer.q(true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 13:
                {
                    ox2 composer = (ox2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        // A Boolean true shows "Saved" and false shows the shared "Save" label.
                        wi7.b(((Boolean) state.getValue()).booleanValue() ? "Saved" : saveLabel, null, 0L, 0L, null, null, null,
                                0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 14:
                {
                    ox2 composer = (ox2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        // A Boolean true shows "Making the clip" and false shows "Make clip".
                        wi7.b(((Boolean) state.getValue()).booleanValue() ? "Making the clip" : "Make clip", null, 0L, 0L,
                                null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 15:
                {
                    ox2 composer = (ox2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        // The box around the label is built on vk1.H(modifier, 16.0F), not on the
                        // plain modifier used by block 12.
                        rp4 padded = vk1.H(modifier, 16.0F);
                        gj4 boxPolicy = g80.c(b73.Z, false);
                        int boxHash = Long.hashCode(composer.T);
                        dh5 boxLocals = composer.m();
                        rp4 boxMaterialized = xs7.T(composer, padded);
                        composer.e0();
                        if (composer.S) {
                            composer.l(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        dz3.r(b73.J0, composer, boxPolicy);
                        dz3.r(b73.I0, composer, boxLocals);
                        Integer boxHashValue = boxHash;
                        dz3.r(b73.K0, composer, boxHashValue);
                        dz3.q(composer);
                        dz3.r(b73.H0, composer, boxMaterialized);
                        // Labels.label receives state's String directly; a null value passes the
                        // cast unchanged.
                        Labels.label((String) state.getValue(), composer, 0);
                        composer.q(true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 16:
                {
                    ox2 composer = (ox2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        // The Integer cast accepts null, which selects "Choose an amount". Holding
                        // the value as a Number keeps the null check ahead of intValue().
                        Number amount = (Integer) state.getValue();
                        String label;
                        if (amount != null) {
                            Object[] formatArgs = new Object[1];
                            int sparks = amount.intValue();
                            // Digit grouping follows the device's default locale, so 1234 under
                            // Locale.US becomes "1,234" and the label reads "Send 1,234 Sparks".
                            Locale locale = Locale.getDefault();
                            formatArgs[0] = sparks;
                            label = "Send "
                                    .concat(String.format(locale, "%,d", Arrays.copyOf(formatArgs, 1))
                                    .concat(sparks == 1 ? " Spark" : " Sparks"));
                        } else {
                            label = "Choose an amount";
                        }
                        wi7.b(label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 17:
                {
                    ox2 composer = (ox2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        // State must hold a List of Donation. A null value throws
                        // NullPointerException at iterator(), and an empty list emits no rows.
                        Iterator iterator = ((List) state.getValue()).iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextIndex = index + 1;
                            if (index < 0) {
                                wp.c0();
                                throw null;
                            }
                            // An element that is not a Donation throws ClassCastException after
                            // the earlier rows have been emitted.
                            Donation donation = (Donation) next;
                            if (index > 0) {
                                composer.b0(588948035);
                                ul3.h(vk1.J(modifier, 0.0F, 6.0F, 1), 0.0F, ((EcColors) composer.k(EcLocals.LOCAL_COLORS)).border, composer, 6, 2);
                            } else {
                                composer.b0(1077594861);
                            }
                            composer.q(false);
                            ga6 rowPolicy = fa6.a(l7.b, b73.l0, composer, 0);
                            int rowHash = Long.hashCode(composer.T);
                            dh5 rowLocals = composer.m();
                            rp4 rowMaterialized = xs7.T(composer, modifier);
                            composer.e0();
                            if (composer.S) {
                                composer.l(nodeFactory);
                            } else {
                                composer.n0();
                            }
                            dz3.r(b73.J0, composer, rowPolicy);
                            dz3.r(b73.I0, composer, rowLocals);
                            Integer rowHashValue = rowHash;
                            dz3.r(b73.K0, composer, rowHashValue);
                            dz3.q(composer);
                            dz3.r(b73.H0, composer, rowMaterialized);
                            Object[] formatArgs = new Object[1];
                            // Dividing by 100.0 keeps the fraction: 150 cents becomes 1.5 and
                            // shows as "$1.50", where integer division would give 1.
                            int cents = donation.cents;
                            // Locale.US is fixed here, unlike the Spark count's default locale, so
                            // grouping and the decimal point do not vary by device. For example,
                            // 123456 cents shows "$1,234.56".
                            Locale locale = Locale.US;
                            formatArgs[0] = cents / 100.0;
                            wi7.b(String.format(locale, "$%,.2f", Arrays.copyOf(formatArgs, 1)), new tu3(1.0F, true), 0L, 0L,
                                    null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140);
                            // The donation's message goes through Dimens.formatLabel and is drawn
                            // in the theme's secondary text colour after the amount.
                            wi7.b(Dimens.formatLabel(donation.message), null, ((EcColors) composer.k(EcLocals.LOCAL_COLORS)).secondaryText, 0L, null, null, null, 0L, null, 0L, 0,
                                    false, 0, 0, null, composer, 0, 0, 262138);
                            composer.q(true);
                            index = nextIndex;
                        }
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 18:
                {
                    ox2 composer = (ox2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        // A Boolean true shows "Confirm" and false shows "Send code".
                        wi7.b(((Boolean) state.getValue()).booleanValue() ? "Confirm" : "Send code", null, 0L, 0L, null,
                                null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 19:
                {
                    ox2 composer = (ox2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        // A Boolean true shows "Creating" and false shows "Add YouTube".
                        wi7.b(((Boolean) state.getValue()).booleanValue() ? "Creating" : "Add YouTube", null, 0L, 0L, null,
                                null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 20:
                // Block 20 is the only case that delegates, and it passes scope, composerArg and
                // changedArg through unchanged.
                return renderTwitchSection(scope, composerArg, changedArg);
            // Catches every screenId without its own case, including 1 and 2. Like the other label
            // blocks, it needs a Boolean in state: true shows "Uploading" and false shows "Record
            // your video".
            default:
                {
                    ox2 composer = (ox2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        wi7.b(((Boolean) state.getValue()).booleanValue() ? "Uploading" : "Record your video", null, 0L,
                                0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
        }
    }
}
