package unnamed;

/**
 * A click on one option of FeatureComposables.SelectableOptionList: an option that is not already
 * selected hands its index to onSelect.
 */
public final class OptionClick implements ClickAction {
    public final boolean selected;
    public final Action onSelect;
    public final int index;

    public OptionClick(boolean selected, Action onSelect, int index) {
        this.selected = selected;
        this.onSelect = onSelect;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        if (!this.selected) {
            this.onSelect.invoke(this.index);
        }
        return kotlin.Unit.INSTANCE;
    }
}
