package unnamed;

/**
 * A Sparks click, by kind: kind 18 is the Send Sparks panel's "Get Sparks" (SparksSupportContent):
 * the panel's route callback opens "getSparks" for the Sparks still missing, with the message.
 * Other files' kinds (JoinFormLambda 5, StreamUiLambda 21) may be added.
 */
public final class CreatorAction implements Thunk {
    public final ComposableFunction routes;
    public final Integer missing;
    public final MutableState2 amountState;
    public final MutableState2 messageState;
    public final byte kind;
    public final boolean flag;

    public CreatorAction(ComposableFunction routes, Integer missing, MutableState2 amountState, MutableState2 messageState, byte kind, boolean flag) {
        this.routes = routes;
        this.missing = missing;
        this.amountState = amountState;
        this.messageState = messageState;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        this.routes.invoke("getSparks", this.missing, this.messageState.getValue());
        return kotlin.Unit.INSTANCE;
    }
}
