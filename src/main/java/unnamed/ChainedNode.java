/*
 * Abstract node holding a duration and a public next link; spawn returns a new SpawnedNode of the
 * given duration.
 */
package unnamed;

public abstract class ChainedNode {
    public ChainedNode next;
    public long duration;

    public ChainedNode(long duration) {
        this.duration = duration;
    }

    public abstract void attach(ChainedNode next);

    public ChainedNode spawn(long duration) {
        return new SpawnedNode(duration);
    }
}
