package unnamed;

import kotlin.Unit;

/**
 * The slots of the viewer drop list's panels (DropUi): 8 the age panel's Cancel button and 9 the
 * details panel's Close button, each running onDismiss; 10 the age panel's title ("Before you earn
 * drops"); 11 its confirm slot, empty (an age row is the answer).
 */
public final class SectionContent implements ComposableFunction {
    private final Thunk onDismiss;
    private final byte kind;

    public SectionContent(Thunk onDismiss, byte kind) {
        this.onDismiss = onDismiss;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            switch (kind) {
                case 8:
                case 9:
                    ActionButton.textButton(onDismiss, null, false, null, null, null,
                            new DropLabels(kind == 8 ? (byte) 2 : (byte) 3), composer, 0, 510);
                    break;
                case 10:
                    TextLabels.textLabel("Before you earn drops", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false,
                            0, 0, null, composer, 6, 0, 262142);
                    break;
                default:
                    break;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
