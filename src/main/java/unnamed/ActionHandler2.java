/*
 * Callback that stores an action row's label, description, enabled state, controller and presence
 * flags, and on each call renders that row through FutureFactory.actionRow with the composer
 * argument.
 */
package unnamed;

public final class ActionHandler2 implements cw2 {
    public final String label;
    public final String description;
    public final boolean enabled;
    public final Action controller;
    public final short presentFlags;

    public ActionHandler2(String label, String description, boolean enabled, Action controller, int presentFlags) {
        this.label = label;
        this.description = description;
        this.enabled = enabled;
        this.controller = controller;
        // Narrowed to short, so bits above the low 16 are dropped; for example 0x10001 becomes 1.
        this.presentFlags = (short) presentFlags;
    }

    @Override
    public final Object o(Object obj, Object obj2) {
        ox2 composer = (ox2) obj;
        ((Integer) obj2).getClass();
        FutureFactory.actionRow(this.label, this.description, this.enabled, this.controller, composer, BackHandlerKey.updateFlags(this.presentFlags | 1));
        return dv7.a;
    }
}
