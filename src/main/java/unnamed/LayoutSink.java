/*
 * Interface for a sink that exposes its current node and accepts nodes through apply.
 */
package unnamed;

public interface LayoutSink {
    ChainedNode current();

    /**
     * Returns null unless an implementation overrides it.
     */
    default ChainedNode resolve(ChainedNode chainedNode, ChainedNode chainedNode2, ChainedNode chainedNode3) {
        return null;
    }

    void apply(ChainedNode chainedNode);
}
