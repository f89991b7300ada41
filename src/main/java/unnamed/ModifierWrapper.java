/*
 * Modifier element that carries one ModifierData into a DataNode. create builds a fresh node, and
 * update re-points an existing node at the current data. Equality and hashing both follow data
 * alone.
 */
package unnamed;

final class ModifierWrapper extends ModifierElement {
    public final ModifierData data;

    public ModifierWrapper(ModifierData data) {
        this.data = data;
    }

    @Override
    public final ModifierNode create() {
        DataNode node = new DataNode();
        node.data = this.data;
        return node;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any object that is not a ModifierWrapper becomes null, so equals returns false for it.
        if (!(obj instanceof ModifierWrapper)) {
            obj = null;
        }
        ModifierWrapper modifierWrapper = (ModifierWrapper) obj;
        return modifierWrapper != null && ComposeUtils.areEqual(this.data, modifierWrapper.data);
    }

    @Override
    public final void update(ModifierNode node) {
        ((DataNode) node).data = this.data;
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }
}
