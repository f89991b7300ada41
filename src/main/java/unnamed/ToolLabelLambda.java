package unnamed;

/**
 * An editor tool's entry in the "More tools" menu (SettingsScreenLambda kind 5), one class chosen by
 * kind: 0 its name as the label, 1 its icon.
 */
public final class ToolLabelLambda implements ComposableFunction {
    public final EditorTool tool;
    public final byte kind;

    public ToolLabelLambda(EditorTool tool, byte kind) {
        this.tool = tool;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (kind != 0 && kind != 1) {
            throw new IllegalStateException("No content of kind " + kind);
        }
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            if (kind == 0) {
                TextBlock.text(tool.name(), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
                ComposeIconNamesKt.editorToolIcon(tool, composer);
            }
        } else {
            composer.V();
        }
        return kotlin.Unit.INSTANCE;
    }
}
