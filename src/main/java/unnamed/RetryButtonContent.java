/*
 * Supplies composable content for the error panel's retry control. The two-argument invoke draws a
 * text button whose click calls the handler's retry. That button's content is a new instance of
 * this class with kind 1. The three-argument invoke, called with the row scope as receiver, draws
 * the "Try again" label.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The retry button of an error panel (ComposeRenderer's "Couldn't search"), by kind: 0 the text
 * button, which runs the retry, 1 its label "Try again" (the button's row content).
 */
public final class RetryButtonContent implements ComposableFunction {
    public final byte kind;
    public final Object retry;

    public RetryButtonContent(RetryHandler retry, byte kind) {
        this.kind = kind;
        this.retry = retry;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = ((Integer) changedValue).intValue();
        RetryHandler handler = (RetryHandler) this.retry;
        // Bit 0 marks a forced run. When the low two bits equal 2, the inputs count as unchanged
        // and shouldExecute may let the body be skipped.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The callback captures the handler, not this object, and calls retry exactly once per
            // click.
            Function0<Unit> onClick = () -> {
                handler.retry();
                return Unit.INSTANCE;
            };
            // Kind 1 selects the label content, which textButton renders through the
            // three-argument invoke.
            ActionButton.textButton(onClick, null, false, null, null, null, new RetryButtonContent(handler, (byte) 1), composer, 805306368, 510);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object receiver, Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = ((Integer) changedValue).intValue();
        // This uses the same skip rule, applied to the flag mask that this receiver-taking
        // overload is given.
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            TextBlock.text("Try again", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
