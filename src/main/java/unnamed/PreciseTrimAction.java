package unnamed;

import kotlin.Unit;

/**
 * The editor's "Apply" under its exact start and end fields (moved out of ActionRunner2 kind 9;
 * its check is PreciseTrim): when the view model is ready, the typed times become the trim of the
 * sequence, else the view model's error says they are not valid.
 */
public final class PreciseTrimAction implements Thunk {
    public final Object first;
    public final Object second;
    public final Object third;

    public PreciseTrimAction(VideoEditorViewModel viewModel, ObservableValue startState, ObservableValue endState) {
        this.first = viewModel;
        this.second = startState;
        this.third = endState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        VideoEditorViewModel viewModel = (VideoEditorViewModel) first;
        ObservableValue startState = (ObservableValue) second;
        ObservableValue endState = (ObservableValue) third;
        String startText = (String) startState.getValue();
        String endText = (String) endState.getValue();
        // When the view model is not ready, nothing is dispatched and no error is set.
        if (viewModel.isReady()) {
            double duration = viewModel.duration();
            android.util.Pair range = PreciseTrim.rangeOf(startText, endText, duration);
            // Unparseable, out-of-range and too-short inputs all produce the same message.
            if (range == null) {
                viewModel.setError(new EditorError(PreciseTrim.INVALID_RANGE));
            } else {
                viewModel.setError(null);
                viewModel.dispatch(new EditorEvent(range, (byte) 0));
            }
        }
        return unit;
    }
}
