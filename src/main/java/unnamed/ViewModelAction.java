package unnamed;

import kotlin.jvm.internal.FunctionBase;

/**
 * The editor's actions on its view model, by kind: 3 mutes the recording's own sound (the audio
 * tab's switch hands it the Boolean), 4 sets its volume (the slider hands it the Float), 10 removes
 * the music. Kinds 3 and 4 take a value, 10 none: its arity says which (Kotlin's casts read it).
 */
public final class ViewModelAction implements Thunk, Action, FunctionBase<Object> {
    public final VideoEditorViewModel viewModel;
    public final byte kind;

    public ViewModelAction(VideoEditorViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public int getArity() {
        return kind == 10 ? 0 : 1;
    }

    @Override
    public Object invoke() {
        if (kind != 10) {
            throw new IllegalStateException("ViewModelAction kind " + kind + " takes a value");
        }
        viewModel.removeMusic();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 3:
                viewModel.setMuted((Boolean) value);
                break;
            case 4:
                viewModel.setVolume((Float) value);
                break;
            default:
                throw new IllegalStateException("ViewModelAction kind " + kind + " takes no value");
        }
        return kotlin.Unit.INSTANCE;
    }
}
