package unnamed;

import kotlin.Unit;

/**
 * The labels of the viewer drop list's buttons (DropUi): 0 "Keep earning" (the "idle" hint's), 1
 * "Earn here" (the "another_stream" hint's), 2 the age panel's "Cancel", 3 the details panel's
 * "Close".
 */
public final class DropLabels implements ComposableFunction {
    private final byte kind;

    public DropLabels(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            String text;
            switch (kind) {
                case 0:
                    text = "Keep earning";
                    break;
                case 1:
                    text = "Earn here";
                    break;
                case 2:
                    text = "Cancel";
                    break;
                default:
                    text = "Close";
                    break;
            }
            TextLabels.textLabel(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                    262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
