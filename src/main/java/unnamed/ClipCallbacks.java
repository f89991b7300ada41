package unnamed;

/**
 * The editor's pickers as its panels take them (ClipSourcesContent): choosing music from Files and
 * adding videos from Files, each started by a tap.
 */
public final class ClipCallbacks {
    public final Thunk onChooseAudio;
    public final Thunk onAddVideos;

    public ClipCallbacks(Thunk onChooseAudio, Thunk onAddVideos) {
        this.onChooseAudio = onChooseAudio;
        this.onAddVideos = onAddVideos;
    }
}
