package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The co-host search's texts (CohostSearchPanel, through StreamCopier's names), by kind: 0 the
 * query field's label "Invite a co-host" (Field: composer, changed), 1 a found person's "Invite"
 * and 2 "Share co-host link" (button content: row, composer, changed). The first commit gives no
 * text for them; these are the written co-host screen's.
 */
public final class CohostLabels implements ContentFunction {
    public final byte kind;

    public CohostLabels(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        scope.getClass();
        return label(kind, (Composer) composer, (Integer) changed, 17, 16);
    }

    static Object label(byte kind, Composer composer, int flags, int mask, int skip) {
        if (composer.shouldExecute(flags & 1, (flags & mask) != skip)) {
            String text = kind == 0 ? "Invite a co-host" : kind == 1 ? "Invite" : "Share co-host link";
            wi7.b(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** A field's label (kind 0), content without a scope: Kotlin reads a class's first function arity. */
    public static final class Field implements Function2<Object, Object, Object> {
        @Override
        public Object invoke(Object composer, Object changed) {
            return label((byte) 0, (Composer) composer, (Integer) changed, 3, 2);
        }
    }
}
