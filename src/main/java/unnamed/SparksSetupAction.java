package unnamed;

import kotlin.Unit;

/**
 * The Send Sparks panel's "Set up" for a host (moved out of ActionRunner2 kind 27): the panel's
 * route callback opens "sparksSetup", with the chosen amount and message.
 */
public final class SparksSetupAction implements Thunk {
    public final Object first;
    public final Object second;
    public final Object third;

    public SparksSetupAction(ComposableFunction routes, MutableState2 countState, MutableState2 labelState) {
        this.first = routes;
        this.second = countState;
        this.third = labelState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ComposableFunction tracker = (ComposableFunction) first;
        ObservableValue countState = (ObservableValue) second;
        ObservableValue labelState = (ObservableValue) third;
        tracker.invoke("sparksSetup", (Integer) countState.getValue(), (String) labelState.getValue());
        return unit;
    }
}
