package unnamed;

import java.util.Map;

/**
 * A refused boost's panel on the boost form ("boost/{type}/{id}"): the refusal's message (the
 * boosts' text for the code, else the answer's message, else "Boosts aren\u2019t available right
 * now."), and the button that BoostErrors.actionForError names for the code, which opens its
 * screen through RoutePathProvider (kind 4 of the first commit's ComposeSwitchLambda, moved out;
 * the rest of that file stays out). first is the refusal's code, second the boost limits, third
 * the navigator, fourth the state of the answer's message; the receiver is the form's column.
 */
public final class BoostErrorPanel implements ComposableFunction {
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object third;

    public BoostErrorPanel(String reason, BoostKey boostKey, ComposeModifier screen, MutableState2 state) {
        this.first = reason;
        this.second = boostKey;
        this.fourth = state;
        this.third = screen;
    }

    @Override
    public final Object invoke(Object value, Object param, Object explicitState) {
        UnitValue unit = UnitValue.instance;
        EmptyValue emptyValue = NullValues.empty;
        // In ComposeSwitchLambda, shared by kind 4 and the default kind; it stays null when no
        // button should show.
        String choice = null;
        String reason = (String) first;
        BoostKey boostKey = (BoostKey) second;
        ObservableValue srv = (MutableState2) fourth;
        ComposeModifier screen = (ComposeModifier) third;
        ColumnReceiver columnScope = (ColumnReceiver) value;
        UiComposer composer = (UiComposer) param;
        int i = (Integer) explicitState;
        columnScope.getClass();
        if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
            Map map = BoostRepository.lookup;
            // The message falls back in order: the repository message for reason and key,
            // then the current srv value, then a fixed text. The label is therefore never
            // null.
            String label = BoostRepository.messageFor(reason, boostKey);
            if (label == null) {
                label = (String) srv.getValue();
                if (label == null) {
                    label = "Boosts aren’t available right now.";
                }
            }
            TextBlock.text(label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            // Ordinal 0 leaves choice null and shows no button. Ordinal 1 picks its text
            // by whether reason equals "age_required". Any ordinal above 4 calls
            // WhenErrors.noMatch, and this branch then returns null instead of unit.
            switch (BoostRepository.fallbackFor(reason).ordinal()) {
                case 0:
                    break;
                case 1:
                    choice = reason.equals("age_required") ? "Confirm your age" : "Agree to the Sparks Terms";
                    break;
                case 2:
                    choice = "View boost";
                    break;
                case 3:
                    choice = "View boosts";
                    break;
                case 4:
                    choice = "Contact Live Support";
                    break;
                default:
                    WhenErrors.noMatch();
                    return null;
            }
            // Both paths open a group, with keys one apart, so the button can appear or
            // vanish without shifting later remembered slots.
            if (choice == null) {
                composer.startReplaceableGroup(-43169453);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-43169452);
                // The button action captures reason and screen, so it is rebuilt when
                // either changes. choice only feeds the remembered label lambda.
                boolean affirm = composer.changed(reason) | composer.changedInstance(screen);
                Object nextSlot = composer.nextSlot();
                if (affirm || nextSlot == emptyValue) {
                    // The copy's ViewBoostAction is the build's RoutePathProvider (its error kind).
                    nextSlot = new RoutePathProvider(screen, reason);
                    composer.updateValue(nextSlot);
                }
                ActionButton.button((ClickAction) nextSlot, ComposeParts.padding(LayoutModifiers.fillMaxWidth(ModifierCompanion.instance, 1.0F), 0.0F, 10.0F, 0.0F, 0.0F, 13), false, null, null, null, null, null, ComposableLambdas.remember(949442051, new ActionLabel(choice, (byte) 7), composer), composer, 805306416, 508);
                composer.endReplaceableGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
