/*
 * Clickable node carrying a TriState; its semantics fill writes the toggle state, the toggle role,
 * an autofill toggle value and a click action bound to the writer.
 */
package unnamed;

import android.view.autofill.AutofillValue;

public final class TriStateToggleNode extends ClickableNodeBase{
    public TriState toggleState;

    public TriStateToggleNode(
            InteractionTracker interactionSource,
            IndicationFactory indicationNodeFactory,
            boolean enabled,
            boolean interactive,
            String label,
            RoleSpec semanticsRole,
            Thunk onClickAction
    ) {
        super(interactionSource, indicationNodeFactory, enabled, interactive, label, semanticsRole, onClickAction);
    }

    @Override
    public final void onFillAutofill(SemanticsSink writer) {
        PropertyHelper.setToggleState(writer, this.toggleState);
        PropertyHelper.setRole(writer, RoleValues.TOGGLE);

        // Off and Indeterminate report unchecked to autofill; every other state reports checked.
        boolean isChecked = this.toggleState != TriState.Indeterminate && this.toggleState != TriState.Off;
        // toggleState has no initializer, so before it is assigned it is null; null passes both
        // checks above, and autofill then reports checked.
        AutofillEntry autofill = new AutofillEntry(AutofillValue.forToggle(isChecked));
        PropertyHelper.setAutofill(writer, autofill);

        PropertyHelper.setOnClick(writer, new SemanticsAction(writer, (byte) 2));
    }
}
