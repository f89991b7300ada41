package unnamed;

/**
 * A tap in the editor's "More tools" menu, one class chosen by kind. Kind 8 (SettingsScreenLambda
 * kind 5; the first commit's ActionRunner2 kind 8, moved out): closes the menu and hands the tool
 * on to onSelect (ToolPickAction).
 */
public final class TriCaptureLambda implements Thunk {
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte kind;

    public TriCaptureLambda(Consumer2 onSelect, EditorTool tool, MutableState expanded, byte kind) {
        this.first = onSelect;
        this.second = tool;
        this.third = expanded;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 8: {
                Action action = (Action) first;
                EditorTool tool = (EditorTool) second;
                ((MutableState) third).setValue(Boolean.FALSE);
                action.invoke(tool);
                return kotlin.Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("No action of kind " + kind);
        }
    }
}
