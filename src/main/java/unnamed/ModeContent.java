package unnamed;

import kotlin.Unit;

/**
 * A capture mode's label, the content of its segment in the capture screen's mode selector
 * (CaptureControlsContent block 1 makes it with kind 6, the only kind the first commit uses): the
 * mode's word in the theme's text style.
 */
public final class ModeContent implements ComposableFunction {
    public final CaptureMode mode;
    public final byte kind;

    public ModeContent(CaptureMode mode, byte kind) {
        this.mode = mode;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            wi7.b(this.mode.label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
