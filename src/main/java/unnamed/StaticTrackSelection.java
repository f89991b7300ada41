/*
 * Fixed track selection over TrackChooserBase. updateSelection does nothing, so the selected index
 * and selection reason stay 0 and there is no selection data. Group, tracks and index come only
 * from the constructor.
 */
package unnamed;

import java.util.List;

public final class StaticTrackSelection extends TrackChooserBase
{
    public StaticTrackSelection(final int n, final TrackSet group, final int[] array) {
        super(n, group, array);
    }

    @Override
    public final void updateSelection(final long n, final long n2, final long n3, final List list, final ChunkCursor[] array) {
    }

    @Override
    public final int getSelectedIndex() {
        return 0;
    }

    @Override
    public final int getSelectionReason() {
        return 0;
    }

    @Override
    public final Object getSelectionData() {
        return null;
    }
}
