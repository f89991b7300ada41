package unnamed;

/**
 * A step of the drop's watch time (SettingsScreenLambda kind 4, whose buttons allow it between 15
 * and 240 minutes), one class chosen by kind: 28 takes 15 minutes off, 29 adds 15; the edited
 * drop (a DropState) takes the new requiredMinutes.
 */
public final class StepLambda implements Thunk {
    /** The minutes one tap adds or takes off (the buttons' bounds, 15 and 240, are steps of it). */
    static final int STEP_MINUTES = 15;

    public final MutableState state;
    public final byte kind;

    public StepLambda(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        DropState drop = (DropState) state.getValue();
        switch (kind) {
            case 28:
                setMinutes(drop, Math.max(15, drop.requiredMinutes - STEP_MINUTES));
                return kotlin.Unit.INSTANCE;
            case 29:
                setMinutes(drop, Math.min(240, drop.requiredMinutes + STEP_MINUTES));
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("No action of kind " + kind);
        }
    }

    private void setMinutes(DropState drop, int minutes) {
        // Every field but requiredMinutes (bit 9) comes from the drop as it is.
        state.setValue(DropState.copy(drop, null, null, null, null, 0, null, null, null, null, minutes, 0, null, null, 7679));
    }
}
