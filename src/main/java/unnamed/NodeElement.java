/*
 * Modifier element that creates a text style node from its params. On update, it resolves the
 * params against the owner's layout direction, hands the result and the current density to the
 * node, refreshes the node's min-size state with that style, and then invalidates layout. Equality
 * and the hash code use only the params.
 */
package unnamed;

final class NodeElement extends NodeElementBase {

    public final TextStyle2 params;

    public NodeElement(TextStyle2 params) {
        this.params = params;
    }

    @Override
    public final ModifierNode create() {
        return new TextStyleNode(this.params);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NodeElement)) {
            return false;
        }
        TextStyle2 otherParams = ((NodeElement) object).params;
        return EffectRunner.areEqual(this.params, otherParams);
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        TextStyleNode node = (TextStyleNode) modifierNode;
        LayoutDir layoutDirection = NamedNodeUtilsKt.requireOwner(node).layoutDirection;
        TextStyle2 resolved = Bits.resolve(this.params, layoutDirection);
        node.setStyle(resolved, (ScreenDensity) LocalReader.currentValueOf(node, Locals.localDensity));
        MinSizeState minSize = node.minSize;
        // The node's min-size state must already be set; when it is null, update throws the
        // exception built by illegalState, before any min-size or layout work.
        if (minSize == null) {
            throw StringHelpers.illegalState("Min size state is not set.");
        }
        MinSizeState.update(minSize, null, null, resolved, 23);
        CoroutineLauncher.invalidateLayout(node);
    }

    @Override
    public final int hashCode() {
        return this.params.hashCode();
    }
}
