package unnamed;

/**
 * The Send Sparks panel's "Send N Sparks" (SparksSupportContent): sends the chosen amount with the
 * message, the send's client id and, while the account hasn't chosen, the badge choice; the
 * balance after it and the sent notice come back, a refusal shows as the panel's error
 * (SendSparks.kt's sendFromPanel).
 */
public final class SparksSupportThunk implements Thunk {
    public final TaskScope scope;
    public final MutableState2 amountState;
    public final MutableState2 sendingState;
    public final AppContainer container;
    public final LiveSession session;
    public final SparksMeState sparkMe;
    public final MutableState2 messageState;
    public final MutableState2 clientIdState;
    public final MutableState2 badgeEnabledState;
    public final String hostName;
    public final MutableState2 noticeState;
    public final MutableState2 balanceState;
    public final MutableState2 errorState;

    public SparksSupportThunk(TaskScope scope, MutableState2 amountState, MutableState2 sendingState, AppContainer container, LiveSession session, SparksMeState sparkMe, MutableState2 messageState, MutableState2 clientIdState, MutableState2 badgeEnabledState, String hostName, MutableState2 noticeState, MutableState2 balanceState, MutableState2 errorState) {
        this.scope = scope;
        this.amountState = amountState;
        this.sendingState = sendingState;
        this.container = container;
        this.session = session;
        this.sparkMe = sparkMe;
        this.messageState = messageState;
        this.clientIdState = clientIdState;
        this.badgeEnabledState = badgeEnabledState;
        this.hostName = hostName;
        this.noticeState = noticeState;
        this.balanceState = balanceState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        Integer amount = (Integer) this.amountState.getValue();
        if (amount != null) {
            // The badge choice goes with the send only while the account hasn't made it.
            Boolean showBadge = this.sparkMe.showBadge == null ? (Boolean) this.badgeEnabledState.getValue() : null;
            SendSparksKt.sendFromPanel(this.scope, this.container, this.session, this.sparkMe, amount, (String) this.messageState.getValue(), (String) this.clientIdState.getValue(), showBadge, this.hostName, this.sendingState, this.noticeState, this.balanceState, this.errorState);
        }
        return kotlin.Unit.INSTANCE;
    }
}
