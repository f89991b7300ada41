package unnamed;

import kotlin.Unit;

/**
 * A button's label read from a state, by kind: 0 the co-host link invitation's Join
 * (CohostInvitationCard; the state is the signed-in account): "Join", or "Sign in to join" without
 * an account, as its action then opens sign-in. The first commit gives neither text.
 */
public final class StateLabelLambda implements ContentFunction {
    public final State state;
    public final byte kind;

    public StateLabelLambda(State state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        if (kind != 0) {
            throw new IllegalStateException("StateLabelLambda kind " + kind);
        }
        scope.getClass();
        Composer composer = (Composer) composerArg;
        int flags = (Integer) changedArg;
        if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            String text = state.getValue() != null ? "Join" : "Sign in to join";
            wi7.b(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
