package unnamed;

import kotlin.Unit;

/**
 * A profile list's row that a flag shows (ListRenderer), by kind: 1 the tabs (the clips and the
 * past streams, while past streams are shown: the flag), whose counter is the chosen tab; 2 the
 * past streams tab's line when there are none (the state: whether they failed to load). The flag
 * of kind 2 is whether the profile is one's own; no text of the first commit depends on it.
 */
public final class FlagItem implements ComposableFunction {
    public final byte kind;
    public final boolean flag;
    public final Object state;

    public FlagItem(boolean flag, Object state, byte kind) {
        this.kind = kind;
        this.flag = flag;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ItemScope item = (ItemScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Integer) obj3).intValue();
        item.getClass();
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            if (kind == 1) {
                if (flag) {
                    ProfileRows.tabs((InviteCounter) state, composer);
                }
            } else {
                ProfileRows.noPastStreams(Boolean.TRUE.equals(((qt4) state).getValue()), composer);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
