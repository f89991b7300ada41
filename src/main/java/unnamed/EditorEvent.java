package unnamed;

import android.util.Pair;

/**
 * An edit of the editor's timeline, which VideoEditorViewModel.dispatch applies (applyEdit): kind 0
 * trims the sequence to a range of start and end seconds (PreciseTrimAction, the trim's handles).
 */
public final class EditorEvent implements Action {
    public final Object value;
    public final byte kind;

    public EditorEvent(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object state) {
        switch (kind) {
            case 0: {
                Pair<?, ?> range = (Pair<?, ?>) value;
                double start = (Double) range.first;
                double end = (Double) range.second;
                // Every value but the trim's start and end (bits 0 and 1) stays.
                return AudioState.copy((AudioState) state, start, end, 0.0, 0.0, 0, false, false, 0.0F, 0.0, 0.0, null, 0.0F, null, 0, null, 0, null, 0, 262140);
            }
            default:
                throw new IllegalStateException("No editor event of kind " + kind);
        }
    }
}
