package unnamed;

/** The editor's actions on its view model, by kind: 10 removes the music. */
public final class ViewModelAction implements Thunk {
    public final VideoEditorViewModel viewModel;
    public final byte kind;

    public ViewModelAction(VideoEditorViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 10) {
            // The audio tab's kinds (3, 4: ClipAudioContent) are not written yet.
            throw new IllegalStateException("ViewModelAction kind " + kind);
        }
        viewModel.removeMusic();
        return kotlin.Unit.INSTANCE;
    }
}
