/*
 * Restart lambda that holds the arguments of one of two composable render calls; kind, fixed by
 * whichever constructor ran, picks the call. When invoked with a composer, it ORs 1 into the
 * stored changed flags, passes them through Bits.updateChangedFlags, and calls
 * CoroutineLauncher.render for kind 0 or ContentRenderer.render for kind 1 with the stored
 * arguments.
 */
package unnamed;

public final class RecomposeLambda extends LambdaBase implements SuspendFunction2 {

    public final FloatAnimatable owner;
    public final Consumer2 contentLambda;
    public final ModifierChain providers;
    public final Object arg2;
    public final Object arg1;
    public final byte kind;
    public final ComposableBlock lambda;
    public final int changedFlags;

    /**
     * Kind 0 form: arg2 must be an ArgTwo and arg1 a Consumer2, because invoke casts them back
     * according to kind.
     */
    public RecomposeLambda(FloatAnimatable owner, ModifierChain providers, Consumer2 contentLambda, ArgTwo arg2, Consumer2 arg1, ComposableBlock lambda, int changedFlags) {
        super(2);
        this.kind = 0;
        this.owner = owner;
        this.providers = providers;
        this.contentLambda = contentLambda;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.lambda = lambda;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 1 form: takes contentLambda before providers, and stores a ContentSlot in arg1 and
     * SlotOptions in arg2.
     */
    public RecomposeLambda(FloatAnimatable owner, Consumer2 contentLambda, ModifierChain providers, ContentSlot arg1, SlotOptions arg2, ComposableBlock lambda, int changedFlags) {
        super(2);
        this.kind = 1;
        this.owner = owner;
        this.contentLambda = contentLambda;
        this.providers = providers;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.lambda = lambda;
        this.changedFlags = changedFlags;
    }

    // Re-runs the captured composable with the changed flags forced for recomposition.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        int changedFlags = this.changedFlags;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        switch (kind) {
            case 0:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    ((Number) changedArg).intValue();
                    // The incoming changed value is only unboxed; the stored flags drive the call.
                    ArgTwo second = (ArgTwo) arg2;
                    Consumer2 content = (Consumer2) arg1;
                    // For example, stored flags of 6 become 7 before updateChangedFlags is
                    // applied.
                    int flags = Bits.updateChangedFlags(changedFlags | 1);
                    CoroutineLauncher.render(this.owner, this.providers, this.contentLambda, second, content, this.lambda, composer, flags);
                    return unit;
                }
            // Any kind other than 0 takes this branch, and the constructors only ever set 0 or 1.
            default:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    ((Number) changedArg).intValue();
                    ContentSlot slot = (ContentSlot) arg1;
                    SlotOptions options = (SlotOptions) arg2;
                    int flags = Bits.updateChangedFlags(changedFlags | 1);
                    ContentRenderer.render(this.owner, this.contentLambda, this.providers, slot, options, this.lambda, composer, flags);
                    return unit;
                }
        }
    }
}
