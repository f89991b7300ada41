package unnamed;

/**
 * A click, by kind: kind 18 is the Send Sparks panel's "Get Sparks" (SparksSupportContent): the
 * panel's route callback opens "getSparks" for the Sparks still missing, with the message. Kind 5
 * is the giveaway join form's "Official Rules" (JoinFormLambda kind 0): the rules' page opens in
 * the browser. Other files' kinds (StreamUiLambda 21) may be added.
 */
public final class CreatorAction implements Thunk {
    public final ComposableFunction routes;
    public final Integer missing;
    public final MutableState2 amountState;
    public final MutableState2 messageState;
    public final byte kind;
    public final boolean flag;
    /** Kind 5's: a state and the scope of the form (opening the page needs neither), the graph and the giveaway whose rules open. */
    public final MutableState state;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final AppContainer container;
    public final Giveaway giveaway;

    public CreatorAction(ComposableFunction routes, Integer missing, MutableState2 amountState, MutableState2 messageState, byte kind, boolean flag) {
        this.routes = routes;
        this.missing = missing;
        this.amountState = amountState;
        this.messageState = messageState;
        this.kind = kind;
        this.flag = flag;
        this.state = null;
        this.scope = null;
        this.container = null;
        this.giveaway = null;
    }

    public CreatorAction(byte kind, MutableState state, kotlinx.coroutines.CoroutineScope scope, AppContainer container, Giveaway giveaway) {
        this.kind = kind;
        this.state = state;
        this.scope = scope;
        this.container = container;
        this.giveaway = giveaway;
        this.routes = null;
        this.missing = null;
        this.amountState = null;
        this.messageState = null;
        this.flag = false;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 5) {
            android.content.Intent page = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(this.giveaway.rules.getUrl()));
            this.container.context.startActivity(page.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
            return kotlin.Unit.INSTANCE;
        }
        this.routes.invoke("getSparks", this.missing, this.messageState.getValue());
        return kotlin.Unit.INSTANCE;
    }
}
