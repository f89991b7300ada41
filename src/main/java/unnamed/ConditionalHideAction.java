/*
 * Deferred action that calls target.update(index) only while FetchStatusHelper.isSet reports the
 * qt4 state as unset, and then returns dv7.a.
 */
package unnamed;

public final class ConditionalHideAction implements Thunk {

    public final int index;

    public final qt4 state;

    public final InviteCounter target;

    /**
     * Branch selector; all three branches run the same check, so every byte value gives the same
     * behavior.
     */
    public final byte kind;

    public ConditionalHideAction(int i, qt4 mutableState, InviteCounter inviteCounter, byte b) {
        kind = b;
        index = i;
        state = mutableState;
        target = inviteCounter;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        dv7 unit = dv7.a;
        InviteCounter inviteCounter = target;
        qt4 mutableState = state;
        int i2 = index;
        switch (i) {
            case 0:
                // When isSet is true nothing is updated and unit is still returned; each
                // invocation re-checks the state, so repeated calls can update more than once.
                if (!FetchStatusHelper.isSet(mutableState)) {
                    inviteCounter.update(i2);
                }
                return unit;
            case 1:
                if (!FetchStatusHelper.isSet(mutableState)) {
                    inviteCounter.update(i2);
                }
                return unit;
            default:
                if (!FetchStatusHelper.isSet(mutableState)) {
                    inviteCounter.update(i2);
                }
                return unit;
        }
    }
}
