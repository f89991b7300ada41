package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * A running drop's click, by kind: 0 pauses it, 1 resumes it (DropActionsComposable's "Pause drop"
 * and "Resume drop"), each a POST to the drop's action while busy, then the drop reloads
 * (DropsCreator.kt's runDropRequest, over the values it takes).
 */
public final class DropActionLambda implements Thunk {
    public final AppContainer container;
    public final String dropId;
    public final CoroutineScope scope;
    public final MutableState2 busyState;
    public final MutableState2 dropState;
    public final MutableState2 errorState;
    public final MutableState2 totalsState;
    public final MutableState2 pendingState;
    public final byte kind;

    public DropActionLambda(AppContainer container, String dropId, CoroutineScope scope, MutableState2 busyState, MutableState2 dropState, MutableState2 errorState, MutableState2 totalsState, MutableState2 pendingState, byte kind) {
        this.container = container;
        this.dropId = dropId;
        this.scope = scope;
        this.busyState = busyState;
        this.dropState = dropState;
        this.errorState = errorState;
        this.totalsState = totalsState;
        this.pendingState = pendingState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        String action = this.kind == 0 ? "pause" : "resume";
        DropsCreator.runDropRequest(this.scope, this.busyState, this.errorState, this.container, this.dropId, this.dropState, this.totalsState, this.pendingState, "POST", action, null);
        return kotlin.Unit.INSTANCE;
    }
}
