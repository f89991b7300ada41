/*
 * Deferred action that first runs a wrapped thunk and then stores an Inviter into one of two
 * states of an InviterStates holder, chosen by kind.
 */
package unnamed;

public final class StateAssignAction implements Thunk {

    public final Thunk source;

    public final InviterStates holder;

    public final Inviter value;

    public final byte kind;

    public StateAssignAction(Thunk thunk, InviterStates stateHolder, Inviter inviter, byte b) {
        kind = b;
        source = thunk;
        holder = stateHolder;
        value = inviter;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        dv7 unit = dv7.a;
        Inviter inviter = value;
        InviterStates stateHolder = holder;
        Thunk thunk = source;
        // kind 0 writes first and any other byte writes second. The thunk always runs before the
        // write, so a thunk that reads the holder sees the previous value, and if it throws, no
        // value is stored.
        switch (i) {
            case 0:
                thunk.invoke();
                stateHolder.first.setValue(inviter);
                return unit;
            default:
                thunk.invoke();
                stateHolder.second.setValue(inviter);
                return unit;
        }
    }
}
