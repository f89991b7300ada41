package unnamed;

import kotlin.Unit;

/** A drop card's "Details" (DropUi.dropsList, kind 24): the card's drop opens in the details panel. */
public final class DetailsLambda implements Thunk {
    private final DropItem drop;
    private final MutableState detailsDropState;

    public DetailsLambda(DropItem drop, MutableState detailsDropState, byte kind) {
        this.drop = drop;
        this.detailsDropState = detailsDropState;
    }

    @Override
    public Object invoke() {
        detailsDropState.setValue(drop);
        return Unit.INSTANCE;
    }
}
