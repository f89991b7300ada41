package unnamed;

import kotlin.Unit;

/**
 * "Start earning" on a drop card (DropUi.dropsList). A viewer whose account has no age range yet
 * answers the age panel first: the drop waits as the pending drop, and ConfirmHandler goes on.
 * Otherwise the drop starts (start).
 */
public final class DropClickHandler implements Thunk {
    private final DropItem drop;
    private final DropCallbacks callbacks;
    private final MutableState busyState;
    private final AppContainer container;
    private final EarningStatusSync sync;
    private final Thunk onAction;
    private final MutableState messageState;
    private final MutableState pendingDropState;

    public DropClickHandler(DropItem drop, DropCallbacks callbacks, MutableState busyState, AppContainer container,
            EarningStatusSync sync, Thunk onAction, MutableState messageState, MutableState pendingDropState) {
        this.drop = drop;
        this.callbacks = callbacks;
        this.busyState = busyState;
        this.container = container;
        this.sync = sync;
        this.onAction = onAction;
        this.messageState = messageState;
        this.pendingDropState = pendingDropState;
    }

    @Override
    public Object invoke() {
        InviteInfo user = container.getSession().getCurrentUser().getValue();
        if (user == null || user.ageRange == null) {
            pendingDropState.setValue(drop);
        } else {
            start(drop, callbacks, busyState, container, sync, onAction, messageState);
        }
        return Unit.INSTANCE;
    }

    /**
     * Starts earning drop: busy ("Starting") until the request is answered; then the earning beats
     * run (every DropsConfig2.beatSeconds while nothing is watched) and the list reloads
     * (onAction). A refusal shows as the list's message.
     */
    static void start(DropItem drop, DropCallbacks callbacks, MutableState busyState, AppContainer container,
            EarningStatusSync sync, Thunk onAction, MutableState messageState) {
        busyState.setValue(Boolean.TRUE);
        messageState.setValue(null);
        callbacks.startEarning(drop, error -> {
            busyState.setValue(Boolean.FALSE);
            if (error != null) {
                messageState.setValue(error);
            } else {
                DropsConfig2 drops = container.getAppConfig().getValue().drops;
                sync.startSync(container.getScope(), drops != null ? drops.beatSeconds : 30);
                onAction.invoke();
            }
            return Unit.INSTANCE;
        });
    }
}
