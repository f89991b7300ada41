package unnamed;

/**
 * A tap on one of a menu's options, one class chosen by kind. Kind 0 (SettingsScreenLambda kind 3,
 * the options of a settings row): closes the menu and hands the option's index on to onSelect.
 */
public final class IndexedSelectLambda implements Thunk {
    public final Consumer2 onSelect;
    public final int index;
    public final MutableState expanded;
    public final byte kind;

    public IndexedSelectLambda(Consumer2 onSelect, int index, MutableState expanded, byte kind) {
        this.onSelect = onSelect;
        this.index = index;
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                expanded.setValue(false);
                onSelect.invoke(index);
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("No action of kind " + kind);
        }
    }
}
