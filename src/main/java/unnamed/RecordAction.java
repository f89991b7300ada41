package unnamed;

/**
 * A tap on a live stream's row (kind 2, which the first commit's ComposeRenderer kind 6 builds,
 * moved out as LiveStreamRowContent): opens the stream ("live/{id}").
 */
public final class RecordAction implements ClickAction {
    public final byte kind;
    public final LiveSession record;
    public final ComposeModifier navigator;

    public RecordAction(byte kind, LiveSession record, ComposeModifier navigator) {
        this.kind = kind;
        this.record = record;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        NavigationHelper.navigateToPath("live/", record.id, navigator);
        return UnitValue.INSTANCE;
    }
}
