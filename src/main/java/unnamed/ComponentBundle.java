/*
 * Groups a component node with its theme and scope in three final, public fields.
 */
package unnamed;

public final class ComponentBundle {
    public final ComponentNode node;
    public final Theme theme;
    public final Scope2 scope;

    public ComponentBundle(ComponentNode node, Theme theme, Scope2 scope) {
        this.node = node;
        this.theme = theme;
        this.scope = scope;
    }
}
