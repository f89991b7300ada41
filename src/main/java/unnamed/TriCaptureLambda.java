package unnamed;

/**
 * A tap in the editor's "More tools" menu, one class chosen by kind. Kind 8 (SettingsScreenLambda
 * kind 5): closes the menu and hands the tool on to onSelect.
 */
public final class TriCaptureLambda implements Thunk {
    public final Consumer2 onSelect;
    public final EditorTool tool;
    public final MutableState expanded;
    public final byte kind;

    public TriCaptureLambda(Consumer2 onSelect, EditorTool tool, MutableState expanded, byte kind) {
        this.onSelect = onSelect;
        this.tool = tool;
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 8:
                expanded.setValue(false);
                onSelect.invoke(tool);
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("No action of kind " + kind);
        }
    }
}
