package unnamed;

/**
 * The free entry button's label (ContentLambda kind 2 hands it the participation as the first
 * commit's ComposeLambda 15, whose text moved out to Giveaways.kt): "Get today's free N entries"
 * (Giveaways.kt's freeEntriesLabel). The receiver is the button's row.
 */
public final class FreeEntryLabelContent implements ComposableFunction {
    public final Participation entry;

    public FreeEntryLabelContent(Participation entry) {
        this.entry = entry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int changed = ((Integer) obj3).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextLabel.show(Giveaways.freeEntriesLabel(this.entry.getFreeEntry()), null, 0L, 0L, null, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
