package unnamed;

/** The editor's value setters on its view model, by kind: 1 sets the music's volume (0 to 1). */
public final class ViewModelValueAction implements ValueCallback {
    public final VideoEditorViewModel viewModel;
    public final byte kind;

    public ViewModelValueAction(VideoEditorViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind != 1) {
            throw new IllegalStateException("ViewModelValueAction kind " + kind);
        }
        viewModel.setMusicVolume(((Number) value).floatValue());
        return kotlin.Unit.INSTANCE;
    }
}
