/*
 * Callback that receives playback time updates as a long and a signal when playback finishes.
 */
package unnamed;

public interface PlaybackListener2 {
    void onTimeUpdate(final long p0);

    void onFinished();
}
