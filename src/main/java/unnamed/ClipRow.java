package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * A profile list's clip at an index of its loaded clips (ListRenderer): the clips stand three to
 * a row of tiles, the row drawn at its first clip; a tile's tap opens the clips feed at it
 * (SwitchingAction kind 2, through ClipHost.openFeed). The last clip coming into view loads the
 * next page while there is one (the cursor), with the loading and loaded states of the profile.
 */
public final class ClipRow implements Function4 {
    public final ClipList2 items;
    public final ClipList2 clips;
    public final AppContainer container;
    public final UserProfile profile;
    public final ComposeModifier navigator;
    public final qt4 cursor;
    public final qt4 loading;
    public final qt4 loaded;

    public ClipRow(ClipList2 items, ClipList2 clips, AppContainer container, UserProfile profile, ComposeModifier navigator, qt4 cursor, qt4 loading, qt4 loaded) {
        this.items = items;
        this.clips = clips;
        this.container = container;
        this.profile = profile;
        this.navigator = navigator;
        this.cursor = cursor;
        this.loading = loading;
        this.loaded = loaded;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ItemScope item = (ItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        item.getClass();
        if (composer.shouldExecute(changed & 1, (changed & 147) != 146)) {
            ProfileRows.clipRow(clips, index, container, profile, navigator, cursor, loading, loaded, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
