package unnamed;

/**
 * The search's "Couldn't search" panel: the message state's text and a retry button (kind 11 of
 * the first commit's ComposeRenderer, moved out; the rest of that file stays out). The receiver is
 * the row it is placed in, then the Java UI's composer and the changed flags.
 */
public final class SearchErrorPanel implements ComposableFunction {
    public final Object firstCapture;
    public final Object secondCapture;

    public SearchErrorPanel(MutableValue message, RetryHandler retry) {
        this.firstCapture = message;
        this.secondCapture = retry;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        UnitValue unit = UnitValue.INSTANCE;
        Object second = secondCapture;
        Object first = firstCapture;
        ObservableValue message = (MutableValue) first;
        RetryHandler retry = (RetryHandler) second;
        ActionRowScope rowScope = (ActionRowScope) arg0;
        UiComposer composer = (UiComposer) arg1;
        int changed = (Integer) arg2;
        rowScope.getClass();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            // The message state is read during composition, so a new value redraws the
            // panel.
            ErrorViews.errorPanel("Couldn\u2019t search", (String) message.getValue(), null,
                    LambdaFactory.composableLambda(1141920625, new RetryButtonContent(retry, (byte) 0), composer), composer, 3078, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
