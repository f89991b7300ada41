package unnamed;

import androidx.compose.foundation.layout.RowScope;

import kotlin.Unit;

/**
 * A button's row content, by kind: 2 the share-clip form's submit, "Share clip" (ShareClipPanel;
 * its flag is the form's first value, which the submit reads as signed in).
 */
public final class ButtonContent implements ContentFunction {
    public final byte kind;
    public final boolean flag;

    public ButtonContent(byte kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        if (kind != 2) {
            throw new IllegalStateException("ButtonContent kind " + kind);
        }
        ((RowScope) scope).getClass();
        Composer c = (Composer) composer;
        int flags = (Integer) changed;
        if (c.shouldExecute(flags & 1, (flags & 17) != 16)) {
            wi7.b("Share clip", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 6, 0, 262142);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
