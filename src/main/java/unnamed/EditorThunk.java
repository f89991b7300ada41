package unnamed;

/** The editor's panel actions on its view model, by kind: 13 shows or hides the trim's exact times (TimerIconPainter). */
public final class EditorThunk implements Thunk {
    public final VideoEditorViewModel viewModel;
    public final byte kind;

    public EditorThunk(VideoEditorViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 13) {
            throw new IllegalStateException("EditorThunk kind " + kind);
        }
        viewModel.showExactTimes();
        return kotlin.Unit.INSTANCE;
    }
}
