package unnamed;

import kotlin.Unit;

/**
 * A recording menu's "Edit video" (moved out of ActionRunner2 kind 26; StreamUiLambda kind 3
 * builds it): closes the menu, then opens the recording in the editor.
 */
public final class RecordingEditAction implements Thunk {
    public final Object first;
    public final Object second;
    public final Object third;

    public RecordingEditAction(ComposeModifier navigator, DropFormState recording, MutableState menuOpen) {
        this.first = navigator;
        this.second = recording;
        this.third = menuOpen;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
                ComposeModifier navigator = (ComposeModifier) first;
                DropFormState recording = (DropFormState) second;
                ((MutableState) third).setValue(Boolean.FALSE);
                // The route uses only the file name, not its path.
                Constants.navigateWithId("editor/", recording.file.getName(), navigator);
                return unit;
    }
}
