package unnamed;

/**
 * The claim button's label of a giveaway win (case 14 of the first commit's ComposeLambda, whose
 * text moved out to Giveaways.kt's acceptPrizeLabel): "Accept prize", by its date when it has one.
 * LiveFeatureContent kind 2 gives it to its outlined button; the receiver is the button's row.
 */
public final class PrizeLabelContent implements ComposableFunction {
    public final byte id;
    public final Object target;

    public PrizeLabelContent(Object obj, byte b) {
        this.id = b;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        UnitValue unit = UnitValue.INSTANCE;
        PrizeWin win = (PrizeWin) target;
        Composer composer = (Composer) obj2;
        int changed = ((Integer) obj3).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextLabel.show(Giveaways.acceptPrizeLabel(win), null, 0L, 0L, null, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
