package unnamed;

/**
 * The editor's timeline under the name its audio tab reads it (ClipAudioContent kind 0): whether
 * the original audio is muted and its volume (0 to 1). AudioState, the timeline, extends it.
 * Public in a file of its own, as Kotlin extends it.
 */
public class Timeline {
    public final boolean muted;
    public final float volume;

    public Timeline(boolean muted, float volume) {
        this.muted = muted;
        this.volume = volume;
    }
}
