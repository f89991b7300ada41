package unnamed;

import kotlin.Unit;

/**
 * A profile list's row for a profile with no clips (ListRenderer, kind 1): the first commit's
 * "No clips yet" block (SparksPanelRenderer kind 9) in the row's column. The flag is whether the
 * profile is one's own; no text of the first commit depends on it.
 */
public final class PlaceholderItem implements ComposableFunction {
    public final byte kind;
    public final boolean isOwnProfile;

    public PlaceholderItem(byte kind, boolean isOwnProfile) {
        this.kind = kind;
        this.isOwnProfile = isOwnProfile;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ItemScope item = (ItemScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Integer) obj3).intValue();
        item.getClass();
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            ProfileRows.column(new SparksPanelRenderer((byte) 9), composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
