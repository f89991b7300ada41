/*
 * Modifier element that creates or updates a SourceNode, copying source and always setting shared
 * to true. Equality and hashing depend only on source.
 */
package unnamed;

public final class ModifierElement extends BaseModifierElement {
    public final SourceRef source;

    public ModifierElement(SourceRef source) {
        this.source = source;
    }

    @Override
    public final NodeBase create() {
        SourceNode node = new SourceNode();
        node.source = this.source;
        node.shared = true;
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ModifierElement) {
            SourceRef otherSource = ((ModifierElement) other).source;
            if (EffectRunner.equalsNullSafe(this.source, otherSource)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void update(NodeBase node) {
        // Reuses an existing node instead of creating one; the node must be a SourceNode or the
        // cast fails.
        SourceNode sourceNode = (SourceNode) node;
        sourceNode.source = this.source;
        sourceNode.shared = true;
    }

    @Override
    public final int hashCode() {
        // Mixes source's hash with the constant true, which every instance shares, so only source
        // distinguishes hashes.
        int hash = StringFormatter.hashCombine(this.source.hashCode() * 31, 31, false);
        return Boolean.hashCode(true) + hash;
    }
}
