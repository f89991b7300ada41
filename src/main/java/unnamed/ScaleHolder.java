package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The label of the live session menu's Spark animations item (DebugSettingsContent, kind 1),
 * remembered with whether the system removes animations.
 */
public final class ScaleHolder implements Function2 {
    public final byte kind;
    public final boolean animationsOff;

    public ScaleHolder(byte kind, boolean animationsOff) {
        this.kind = kind;
        this.animationsOff = animationsOff;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            Request2.Text("Spark animations", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
