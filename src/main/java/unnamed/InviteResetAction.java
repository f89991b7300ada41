package unnamed;

import java.util.UUID;

/**
 * Resets the invite form. It restores the count, sets a fresh random code so anything keyed on it
 * sees a change, and clears any result. A Thunk, as the send-amount row (BoostCardContent kind 1)
 * casts it.
 */
public final class InviteResetAction implements Thunk {
    public final MutableStateValue countState;
    public final MutableStateValue codeState;
    public final MutableStateValue resultState;
    public final int invitesCount;

    public InviteResetAction(final int invitesCount, final MutableStateValue countState, final MutableStateValue codeState, final MutableStateValue resultState) {
        this.invitesCount = invitesCount;
        this.countState = countState;
        this.codeState = codeState;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke() {
        this.countState.setValue(this.invitesCount);
        this.codeState.setValue(UUID.randomUUID().toString());
        this.resultState.setValue(null);
        return UnitValue.INSTANCE;
    }
}
