/*
 * Holds every argument of one ChatAndMessagingUtils.UserIdentityRow call so that the row can be
 * composed again. invoke replays the stored values with the composer it is handed, and passes its
 * own stored flags instead of the incoming integer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes ChatAndMessagingUtils.UserIdentityRow, a person's row with its action button, with the arguments it first ran with. */
public final class UserIdentityRowRestart implements Function2<Composer, Integer, Unit> {
    public final String userId;
    public final String displayName;
    public final String username;
    public final String avatarUrl;
    public final String subtitle;
    public final String actionLabel;
    public final CohostSink cohostSink;
    public final Thunk onClick;
    public final Thunk onAction;
    /**
     * These are the changed flags of the first call. invoke ORs in bit 0 before it passes them
     * through RecomposeScope.updateChangedFlags.
     */
    public final int changed;

    public UserIdentityRowRestart(String userId, String displayName, String username, String avatarUrl, String subtitle, String actionLabel, CohostSink cohostSink, Thunk onClick, Thunk onAction, int changed) {
        this.userId = userId;
        this.displayName = displayName;
        this.username = username;
        this.avatarUrl = avatarUrl;
        this.subtitle = subtitle;
        this.actionLabel = actionLabel;
        this.cohostSink = cohostSink;
        this.onClick = onClick;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedArg) {
        // changedArg is ignored. Bit 0 is the bit that the composable gates elsewhere in this code
        // pass as shouldExecute's first argument.
        ChatAndMessagingUtils.UserIdentityRow(this.userId, this.displayName, this.username, this.avatarUrl, this.subtitle, this.actionLabel, this.cohostSink, this.onClick, this.onAction, composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
