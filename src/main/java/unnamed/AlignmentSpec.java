package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content read from a value, by kind. Kind 2 is the middle entry of a profile's menu
 * (StreamUiLambda kind 2), labelled from the profile: "Unblock" while the viewer blocks it, else
 * "Block".
 */
public final class AlignmentSpec implements Function2<Object, Object, Object> {
    public final Object value;
    public final byte kind;

    public AlignmentSpec(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        UserProfile profile = (UserProfile) this.value;
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            TextBlock.text(profile.blocked ? "Unblock" : "Block", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
