package unnamed;

/**
 * A click, by kind: kind 18 is the Send Sparks panel's "Get Sparks" (SparksSupportContent): the
 * panel's route callback opens "getSparks" for the Sparks still missing, with the chosen amount
 * and the message, as SparksSetupAction hands them on to "sparksSetup". Kind 5
 * is the giveaway join form's "Official Rules" (JoinFormLambda kind 0): the rules' page opens in
 * the browser. Kind 21 is the Twitch destination's "Add Twitch to my next stream"
 * (TwitchDestinationContent, StreamUiLambda kind 4 of the first commit): TwitchKeyTask fetches
 * the signed-in channel's stream key and keeps it, in the screen's scope; its failure's message
 * goes to the error text.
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
    /** Kind 21's: the channel the button is shown for (the key is fetched for the signed-in one) and the error text. */
    public final TwitchSession session;
    public final ObservableValue error;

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
        this.session = null;
        this.error = null;
    }

    /** Kind 21's: the screen's scope, the signed-in channel, whether the key is added, and the error text. */
    public CreatorAction(kotlinx.coroutines.CoroutineScope scope, TwitchSession session, MutableState added, ObservableValue error, byte kind, boolean flag) {
        this.scope = scope;
        this.session = session;
        this.state = added;
        this.error = error;
        this.kind = kind;
        this.flag = flag;
        this.routes = null;
        this.missing = null;
        this.amountState = null;
        this.messageState = null;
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
        this.session = null;
        this.error = null;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 5) {
            android.content.Intent page = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(this.giveaway.rules.getUrl()));
            try {
                this.container.context.startActivity(page.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (android.content.ActivityNotFoundException e) {
                // No browser: nothing opens.
            }
            return kotlin.Unit.INSTANCE;
        }
        if (this.kind == 21) {
            Launchers.launch(this.scope, null, null, new TwitchKeyTask(this.state, (MutableState) this.error), 3);
            return kotlin.Unit.INSTANCE;
        }
        this.routes.invoke("getSparks?need=" + this.missing + "&purpose=send", this.amountState.getValue(), this.messageState.getValue());
        return kotlin.Unit.INSTANCE;
    }
}
