package unnamed;

/**
 * A profile's live stream as a row of its list (case 6 of the first commit's ComposeRenderer,
 * moved out; the rest of that file stays out): the stream's row (RecordRows.recordRow, the first
 * commit's LiveStreamRow), whose tap opens the stream (RecordAction kind 2). ListRenderer places it
 * while the profile's user is live; the receiver is the list item's scope.
 */
public final class LiveStreamRowContent implements ComposableFunction {
    public final byte caseId;
    public final Object firstCapture;
    public final Object secondCapture;

    public LiveStreamRowContent(Object firstCapture, Object secondCapture, byte caseId) {
        this.caseId = caseId;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        byte id = caseId;
        SlotSentinel emptySlot = NullValues.EMPTY_SLOT;
        UnitValue unit = UnitValue.INSTANCE;
        Object second = secondCapture;
        Object first = firstCapture;
        switch (id) {
            case 6: {
                LiveSession record = (LiveSession) first;
                ComposeModifier callback = (ComposeModifier) second;
                ItemScope item = (ItemScope) arg0;
                UiComposer composer = (UiComposer) arg1;
                int changed = (Integer) arg2;
                item.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    boolean invalid = composer.changedInstance(callback) | composer.changedInstance(record);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == emptySlot) {
                        remembered = new RecordAction((byte) 2, record, callback);
                        composer.updateRememberedValue(remembered);
                    }
                    ClickAction onClick = (ClickAction) remembered;
                    LiveSessionCompanion recordCompanion = LiveSession.Companion;
                    RecordRows.recordRow(record, onClick, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default:
                return unit;
        }
    }
}
