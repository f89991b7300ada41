/*
 * Semantics node whose render and reset both traverse under TraversalKeys.DEFAULT: render with a
 * writer-bound SemanticsAction, reset with a new ShapeKey.
 */
package unnamed;

public final class NodeContent extends NodeBase implements SemanticsProvider {

    public ShapeKey content;

    @Override
    public final void onRender(SemanticsSink writer) {
        Lazies.traverse(this, TraversalKeys.DEFAULT, new SemanticsAction(writer, (byte) 0));
        content.getClass();
    }

    @Override
    public final void onReset() {
        Lazies.traverse(this, TraversalKeys.DEFAULT, new ShapeKey((byte) 9));
    }
}
