package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * A creator drop's click, by kind: kind 2, "Submit for review" (DropActionsComposable), makes the
 * submit the pending action and opens the drop's confirmation, whose confirm sends it
 * (DropsCreator.kt's ConfirmPendingActionButton).
 */
public final class SubmitLambda implements Thunk {
    public final CoroutineScope scope;
    public final MutableState2 pendingState;
    public final AppContainer container;
    public final MutableState2 errorState;
    public final MutableState2 confirmState;
    public final byte kind;

    public SubmitLambda(CoroutineScope scope, MutableState2 pendingState, AppContainer container, MutableState2 errorState, MutableState2 confirmState, byte kind) {
        this.scope = scope;
        this.pendingState = pendingState;
        this.container = container;
        this.errorState = errorState;
        this.confirmState = confirmState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.pendingState.setValue(new PendingDropAction("submit", "Submit", "Send this drop for review?"));
        this.confirmState.setValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}
