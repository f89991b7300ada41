package unnamed;

import kotlin.Unit;

/**
 * A past stream card's click in a row of cards (ListItemContent, kind 1): opens the stream,
 * "past/{id}", as AvatarRowClick does. The search state and the state that the row hands on with
 * it are kept as given; no caller shows what else the click does with them.
 */
public final class ItemAction implements Thunk {
    public final PastStream stream;
    public final ComposeModifier navigator;
    public final ItemState state;
    public final MutableState modifier;
    public final byte kind;

    public ItemAction(PastStream stream, ComposeModifier navigator, ItemState state, MutableState modifier, byte kind) {
        this.stream = stream;
        this.navigator = navigator;
        this.state = state;
        this.modifier = modifier;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        NavigationHelper.navigateToPath("past/", this.stream.id, this.navigator);
        return Unit.INSTANCE;
    }
}
