package unnamed;

import kotlin.Unit;

/**
 * The age panel's answer before a viewer's first drop (DropUi.actionPanel over the pending drop):
 * the panel closes, the age range is saved to the account, and the pending drop then starts as
 * "Start earning" starts it (DropClickHandler.start). A refusal shows as the list's message.
 */
public final class ConfirmHandler implements Action {
    private final DropCallbacks callbacks;
    private final MutableState pendingDropState;
    private final ReadableState message;
    private final AppContainer container;
    private final DropItem pendingDrop;
    private final MutableState busyState;
    private final EarningStatusSync sync;
    private final Thunk onAction;

    public ConfirmHandler(DropCallbacks callbacks, MutableState pendingDropState, ReadableState message,
            AppContainer container, DropItem pendingDrop, MutableState busyState, EarningStatusSync sync,
            Thunk onAction, byte kind) {
        this.callbacks = callbacks;
        this.pendingDropState = pendingDropState;
        this.message = message;
        this.container = container;
        this.pendingDrop = pendingDrop;
        this.busyState = busyState;
        this.sync = sync;
        this.onAction = onAction;
    }

    @Override
    public Object invoke(Object range) {
        MutableState messageState = (MutableState) message;
        pendingDropState.setValue(null);
        busyState.setValue(Boolean.TRUE);
        callbacks.saveAgeRange((String) range, error -> {
            if (error != null) {
                busyState.setValue(Boolean.FALSE);
                messageState.setValue(error);
            } else {
                DropClickHandler.start(pendingDrop, callbacks, busyState, container, sync, onAction, messageState);
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
