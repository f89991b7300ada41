package unnamed;

import java.util.List;
import kotlin.Unit;

/**
 * The slow mode menu's items (ChatAndMessagingUtils.SlowModeSection): one for each of
 * ChatUtils.SLOW_MODE_STEPS, labelled as the button is ("Off", "30 s"). Choosing one closes the
 * menu and, when it differs from the current seconds, hands it to onChange.
 */
public final class SlowModeMenu implements ContentFunction {
    public final Consumer2 onChange;
    public final int seconds;
    public final MutableState2 expanded;

    public SlowModeMenu(Consumer2 onChange, int seconds, MutableState2 expanded) {
        this.onChange = onChange;
        this.seconds = seconds;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            List steps = ChatUtils.SLOW_MODE_STEPS;
            for (int index = 0; index < steps.size(); index++) {
                int value = ((Number) steps.get(index)).intValue();
                composer.startReplaceGroup(value);
                MenuItems.menuItem(ComposableLambdas.lambda(-1827908176, new MessageText(SlowModeValue.label(value), (byte) 16), composer),
                        new Choice(this.onChange, this.expanded, value, value != this.seconds), null, null, null, true, null, null, composer, 0, 252);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** One item's choice: the menu closes; a different value goes to onChange. */
    static final class Choice implements Thunk {
        final Consumer2 onChange;
        final MutableState2 expanded;
        final int value;
        final boolean differs;

        Choice(Consumer2 onChange, MutableState2 expanded, int value, boolean differs) {
            this.onChange = onChange;
            this.expanded = expanded;
            this.value = value;
            this.differs = differs;
        }

        @Override
        public Object run() {
            this.expanded.setValue(Boolean.FALSE);
            if (this.differs) {
                this.onChange.invoke(this.value);
            }
            return Unit.INSTANCE;
        }
    }
}
