package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A menu entry's label: its text, as the menus' labels of DropMenuLabels and ProfileMenuLabels show it. */
final class MenuLabelText implements Function2<Object, Object, Object> {
    final String text;

    MenuLabelText(String text) {
        this.text = text;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            TextBlock.text(this.text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
