package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The editor's tools (VideoEditorViewModel.scaleMode, Trim at the start): the trim, sources and
 * audio panels, and the tools of the "More tools" menu (SettingsScreenLambda kind 5 lists those
 * flagged inMoreMenu, in this order).
 */
public enum EditorTool {
    Trim(false),
    Sources(false),
    Audio(false),
    Speed(true),
    Framing(true),
    Filters(true);

    public static final List<EditorTool> entries = Arrays.asList(values());

    public final boolean inMoreMenu;

    EditorTool(boolean inMoreMenu) {
        this.inMoreMenu = inMoreMenu;
    }
}
