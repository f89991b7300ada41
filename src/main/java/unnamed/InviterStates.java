package unnamed;

/**
 * Two inviter states side by side, each set by StateAssignAction after its thunk runs: kind 0
 * writes first, any other kind second.
 */
public final class InviterStates {
    public final MutableState first;
    public final MutableState second;

    public InviterStates(MutableState first, MutableState second) {
        this.first = first;
        this.second = second;
    }
}
