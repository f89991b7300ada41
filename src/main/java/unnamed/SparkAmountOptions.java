package unnamed;

/**
 * The Send Sparks panel's amounts under the name SparksSupportContent gives them: BoostCardContent
 * kind 1, the first commit's send-amount row (a tap chooses the amount, a fresh client id for the
 * send and no error). The row reads no member of its scope, so the flow row's is not handed on.
 */
public final class SparkAmountOptions implements ComposableFunction {
    public final BoostCardContent row;

    public SparkAmountOptions(SparksCatalog catalog, MutableState2 amountState, boolean canSendFree, SparksMeState sparkMe, MutableState2 clientIdState, MutableState2 errorState) {
        this.row = new BoostCardContent(catalog, (MutableState) amountState, canSendFree, sparkMe, (MutableState) clientIdState, (MutableState) errorState);
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        return this.row.invoke(null, composer, changed);
    }
}
