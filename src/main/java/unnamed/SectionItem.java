package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * A profile list's past stream at an index of the list (ListRenderer's past streams tab, kind 1):
 * the stream's row, whose tap opens it ("past/{id}").
 */
public final class SectionItem implements Function4 {
    public final byte kind;
    public final List items;
    public final ComposeModifier navigator;

    public SectionItem(List items, ComposeModifier navigator, byte kind) {
        this.kind = kind;
        this.items = items;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ItemScope item = (ItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        item.getClass();
        if (composer.shouldExecute(changed & 1, (changed & 147) != 146)) {
            ProfileRows.pastStream((LiveSession) items.get(index), navigator, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
