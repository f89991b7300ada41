package unnamed;

import kotlin.Unit;

/** A past stream card's click in a row of cards (kind 2): opens the stream, "past/{id}". */
public final class AvatarRowClick implements Thunk {
    public final PastStream stream;
    public final ComposeModifier navigator;
    public final byte kind;

    public AvatarRowClick(PastStream stream, ComposeModifier navigator, byte kind) {
        this.stream = stream;
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        NavigationHelper.navigateToPath("past/", this.stream.id, this.navigator);
        return Unit.INSTANCE;
    }
}
