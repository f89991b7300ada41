/*
 * Composable lambda body with two modes chosen by kind. Kind 0 draws the optional content inside
 * its own replace group and then runs action. Any other kind wraps a kind-0 copy of itself, built
 * from the same content and action, in a remembered composable and hands it to ContentFrame.frame.
 */
package unnamed;

public final class ContentLambda2 implements SuspendFunction2 {
    public final byte kind;
    public final SuspendFunction2 content;
    public final ComposableBlock action;

    public ContentLambda2(SuspendFunction2 content, ComposableBlock action, byte kind) {
        this.kind = kind;
        this.content = content;
        this.action = action;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0: {
                UiComposer composer = (UiComposer) first;
                int changed = ((Number) second).intValue();
                Integer zero = 0;
                // The body is skipped only when the composer allows it; shouldExecute gets false
                // as its second argument exactly when the low two bits of changed equal 2.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if (this.content == null) {
                        // Separate group keys for null and non-null content keep the two branches
                        // in distinct groups, so the composer can tell them apart.
                        composer.startReplaceGroup(-1102039173);
                    } else {
                        composer.startReplaceGroup(795734342);
                        this.content.invoke(composer, zero);
                    }
                    composer.end(false);
                    this.action.invoke(composer, zero);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                UiComposer composer = (UiComposer) first;
                int changed = ((Number) second).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    FrameDefaults defaults = ContentFrame.DEFAULTS;
                    // The wrapped copy is rebuilt on each call, but remembering it under a fixed
                    // key lets the composer manage its identity. 438 is passed as the frame's
                    // change bits.
                    ContentFrame.frame(ComposableLambdas.remember(-459506658, new ContentLambda2(this.content, this.action, (byte) 0), composer), composer, 438);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
