package unnamed;

import android.os.Build;
import android.view.View;

/**
 * Picking an editor tool (the "More tools" menu's onSelect, SettingsScreenLambda kind 5): a haptic
 * tick, then the tool into the view model's scaleMode (kind 22 of the first commit's SwitchLambda,
 * moved out; the rest of that file stays out). first is the view model, second the screen's view.
 */
public final class ToolPickAction implements Action {
    public final Object first;
    public final Object second;

    public ToolPickAction(VideoEditorViewModel viewModel, View view) {
        this.first = viewModel;
        this.second = view;
    }

    @Override
    public final Object invoke(final Object anything) {
        final View view = (View)this.second;
        final VideoEditorViewModel videoEditorViewModel = (VideoEditorViewModel)this.first;
        final EditorTool editorTool = (EditorTool)anything;
        // Throws NullPointerException on a null tool before any state is touched.
        editorTool.getClass();
        // Picking the tool that is already active gives no haptic feedback and writes no
        // state.
        if (editorTool != videoEditorViewModel.getScaleMode()) {
            byte b2;
            // API 34 and above use a different feedback constant than older releases.
            if (Build.VERSION.SDK_INT >= 34) {
                b2 = 26;
            }
            else {
                b2 = 4;
            }
            view.performHapticFeedback(b2);
            videoEditorViewModel.scaleMode.setValue(editorTool);
        }
        return dv7.a;
    }
}
