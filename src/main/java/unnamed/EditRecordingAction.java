package unnamed;

/**
 * A recording's "Edit video": opens the editor at "editor/" and the recording's file name (kind 5
 * of the first commit's TaskDispatcher, moved out; the rest of that file stays out). No running
 * screen builds it: the recording's screen opens the editor from its menu (RecordingEditAction,
 * StreamUiLambda kind 3). first is the navigator, second the recording (its FileItem is the
 * build's DropFormState).
 */
public final class EditRecordingAction implements Thunk {
    public final Object first;
    public final Object second;

    public EditRecordingAction(ScreenNavigator navigator, DropFormState recording) {
        this.first = navigator;
        this.second = recording;
    }

    @Override
    public final Object compute() {
        Object prev;
        ScreenNavigator myController = (ScreenNavigator) first;
        DropFormState file = (DropFormState) second;
        NavigationHelper.navigate("editor/", file.file.getName(), myController);
        prev = UnitValue.INSTANCE;
        return prev;
    }
}
