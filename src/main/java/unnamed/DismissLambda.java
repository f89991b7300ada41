package unnamed;

import kotlin.Unit;

/** Closes a drop list's panel (DropUi.dropsList: kind 19 the age panel, 20 the details): its drop state goes back to none. */
public final class DismissLambda implements Thunk {
    private final MutableState state;

    public DismissLambda(MutableState state, byte kind) {
        this.state = state;
    }

    @Override
    public Object invoke() {
        state.setValue(null);
        return Unit.INSTANCE;
    }
}
