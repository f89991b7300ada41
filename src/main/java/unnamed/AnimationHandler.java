package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The switch at the end of the live session menu's Spark animations item (DebugSettingsContent):
 * on while the setting is on and the system keeps animations, off and disabled while the system
 * removes them. The item itself turns the setting (EmailAction kind 5).
 */
public final class AnimationHandler implements Function2 {
    public final boolean animationsOff;
    public final ObservableValue setting;

    public AnimationHandler(boolean animationsOff, ObservableValue setting) {
        this.animationsOff = animationsOff;
        this.setting = setting;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            boolean checked = ((Boolean) this.setting.getValue()) && !this.animationsOff;
            Switches.switchControl(checked, null, null, !this.animationsOff, null, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
