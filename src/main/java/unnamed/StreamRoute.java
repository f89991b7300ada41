/*
 * Groups the state for a source/target pair. The source starts active at level 0 and the target
 * starts inactive at level 1. Both transitions are labelled from one base label, the clock starts
 * at 0, and four last-start and last-end times are kept.
 */
package unnamed;

public final class StreamRoute {
    public final LabeledTransition source;
    public final ObservableValue sourceActive;
    public long lastSourceStart;
    public long lastSourceEnd;
    public long lastTargetStart;
    public long lastTargetEnd;
    public final FloatCell targetLevel;
    public final PlaybackClock sourceTime;
    public final FloatCell sourceLevel;
    public final ObservableValue targetActive;
    public final LabeledTransition target;

    public StreamRoute(String label) {
        this.sourceActive = StateFactory.stateOf(Boolean.TRUE);
        this.targetActive = StateFactory.stateOf(Boolean.FALSE);
        this.sourceLevel = new FloatCell(0.0f);
        this.sourceTime = new PlaybackClock(0L);
        this.targetLevel = new FloatCell(1.0f);
        this.source = new LabeledTransition(label.concat(" source"));
        this.target = new LabeledTransition(label.concat(" target"));
        // All four recorded times start at -1.
        this.lastSourceStart = -1;
        this.lastSourceEnd = -1;
        this.lastTargetStart = -1;
        this.lastTargetEnd = -1;
    }
}
