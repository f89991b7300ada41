/*
 * Clamps a requested position into a valid trim start (kind 0) or trim end (any other kind) for an
 * AudioState. It returns a copy in which only that one field changes. The allowed range comes from
 * the opposite endpoint and the view model's total duration.
 */
package unnamed;

import java.util.List;

public final class ClipRangeFunction implements Action {
    public final byte kind;
    public final double position;
    public final VideoEditorViewModel viewModel;

    public ClipRangeFunction(double position, VideoEditorViewModel viewModel, byte kind) {
        this.kind = kind;
        this.position = position;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        byte b = this.kind;
        VideoEditorViewModel videoEditorViewModel = this.viewModel;
        switch (b) {
            case 0: {
                AudioState it = (AudioState) o;
                it.getClass();
                List list = ClipList.items;
                // The start may be no earlier than 0 and no later than end minus a gap of at most
                // 0.1 s. For example, end 5.0 with total 10 gives a gap of 0.1 and a maximum start
                // of 4.9.
                double max = Math.max(0.0d, it.end - Math.min(0.1d, Math.max(0.0d, videoEditorViewModel.totalDurationSeconds() - 0.0d)));
                return AudioState.copy$default(it, LazyFactory.clamp(this.position, 0.0d, max), 0.0d, 0.0d, 0.0d, 0, false, false, 0.0f, 0.0d, 0.0d, null, 0.0f, null, 0, null, 0, null, 0, 262142);
            }
            default: {
                AudioState it = (AudioState) o;
                it.getClass();
                List list2 = ClipList.items;
                double start = it.start;
                double total = videoEditorViewModel.totalDurationSeconds();
                // The end must lie at least the same gap after start and never past the total. For
                // example, start 2.0 with total 10 allows ends from 2.1 to 10.
                double min = Math.min(total, Math.min(0.1d, Math.max(0.0d, total - 0.0d)) + start);
                return AudioState.copy$default(it, 0.0d, LazyFactory.clamp(this.position, min, total), 0.0d, 0.0d, 0, false, false, 0.0f, 0.0d, 0.0d, null, 0.0f, null, 0, null, 0, null, 0, 262141);
            }
        }
    }
}
