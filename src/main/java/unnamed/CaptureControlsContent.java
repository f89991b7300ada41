package unnamed;

import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;

/**
 * The capture screen's mode and start controls (blocks 1 and 2 of the first commit's
 * StreamScreenContent2), reading the capture mode state. Block 1 is the content of the mode
 * selector's segmented row, one segment per capture mode; block 2 is the content of the start
 * button (any other screenId): the mode's icon and "Start recording" or "Go live".
 */
public final class CaptureControlsContent implements ComposableFunction {
    public final byte screenId;
    public final MutableState state;

    public CaptureControlsContent(MutableState state, byte screenId) {
        this.screenId = screenId;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        // Compared by identity with what composer.P() returns, so only this exact object triggers
        // a rebuild.
        tl0 empty = u51.a;
        Modifier modifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        switch (screenId) {
            case 1:
                {
                    SingleChoiceSegmentedButtonRowScope rowScope = (SingleChoiceSegmentedButtonRowScope) scope;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // If neither bit 2 nor bit 4 is set, add 4 when composer.g(rowScope) is true,
                    // else 2. For example, changed = 16 becomes 20 or 18.
                    if ((changed & 6) == 0) {
                        changed |= composer.g(rowScope) ? 4 : 2;
                    }
                    // With mask 0x13, the value 18 (bits 0x10 and 0x02, bit 0x01 clear) takes the
                    // else branch; 20 does not.
                    if (composer.S(changed & 1, (changed & 0x13) != 18)) {
                        EnumEntries modes = CaptureMode.entries;
                        Iterator iterator = modes.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            CaptureMode mode = (CaptureMode) next;
                            // Identity comparison is enough because each CaptureMode
                            // constant exists once.
                            boolean selected = (CaptureMode) state.getValue() == mode;
                            // Keyed on the mode's ordinal; reordering the enum changes the key for
                            // each mode.
                            boolean invalid = composer.g(state) | composer.e(mode.ordinal());
                            Object onClick = composer.P();
                            if (invalid || onClick == empty) {
                                onClick = new CaptureModeAction(mode, state);
                                composer.k0(onClick);
                            }
                            Function0 onSelect = (Function0) onClick;
                            // hk6.c gets the position and the entry count from modes.size(). Only
                            // bits 0x2, 0x4 and 0x8 of changed are forwarded (changed & 0xe).
                            sv3.c(rowScope, selected, onSelect, hk6.c(index, modes.size(), composer), null, false, null, null, null, null,
                                    Dimens.X(577555891, new ModeContent(mode, (byte) 6), composer), composer, changed & 0xe);
                            index = nextIndex;
                        }
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        // RECORD selects the first icon and "Start recording"; every other mode
                        // gets the alternative icon and "Go live".
                        CaptureMode current = (CaptureMode) state.getValue();
                        CaptureMode record = CaptureMode.RECORD;
                        ic3.a(current == record ? ys3.A0() : wx3.r(), null, null, 0L, composer, 48, 12);
                        rv3.c(composer, zt6.q(modifier, 8.0F));
                        // state is read again here rather than reusing current; both reads happen
                        // in the same pass.
                        wi7.b((CaptureMode) state.getValue() == record ? "Start recording" : "Go live", null, 0L, 0L, null, FontWeight.Companion.getSemiBold(),
                                null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
        }
    }
}
