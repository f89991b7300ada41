package unnamed;

import java.util.Iterator;
import java.util.Map;
import unnamed.KotlinNames.Unit;

/**
 * A boost option's chips, one a value of BoostErrors.optionsFor, the selected one marked (kind 7 of
 * the first commit's SettingsScreenLambda, moved out; it stays out: which of BoostErrors' lists
 * optionsFor and labels are, ValueSelectLambda and ValueLabelLambda are described by no file).
 * first is the boost's limits, second the selected value, third the menu's expanded state.
 */
public final class BoostOptionChips implements TriFunction {
    public final Object first;
    public final Object second;
    public final Object third;

    public BoostOptionChips(BoostKey first, AbstractCancellable second, MutableState third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        EmptyMarker empty = NullValues.empty;
        Unit unit = Unit.a;
        Object second = this.second;
        Object first = this.first;
        Object third = this.third;
        BoostKey boostKey = (BoostKey) first;
        AbstractCancellable selection = (AbstractCancellable) second;
        MutableState expanded = (MutableState) third;
        FlowScope flowScope = (FlowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        flowScope.getClass();
        if (composer.S(intValue & 1, (intValue & 0x11) != 16)) {
            Map labels = BoostErrors.labels;
            // There is one chip per option from optionsFor. A chip is selected only
            // when its value equals the selection's current int.
            Iterator iterator = BoostErrors.optionsFor(boostKey).iterator();
            while (iterator.hasNext()) {
                int option = ((Number) iterator.next()).intValue();
                boolean selected = selection.getIntValue() == option;
                // Keyed on the selection and the option value, so each chip's callback
                // stays bound to its own option.
                boolean changed = composer.g(selection) | composer.e(option);
                Object onClick = composer.P();
                if (changed || onClick == empty) {
                    onClick = new ValueSelectLambda(option, expanded, selection, (byte) 2);
                    composer.k0(onClick);
                }
                ChoiceChips.chip(selected, (Thunk) onClick, ComposableLambdas.composableLambda(-2096730057, new ValueLabelLambda(option, (byte) 2), composer), null, false, null,
                        null, null, null, composer, 384);
            }
        } else {
            composer.V();
        }
        return unit;
    }
}
