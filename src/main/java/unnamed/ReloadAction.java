/*
 * Runs prepare, then reloads the inherited target, which must implement Reloadable.
 */
package unnamed;

public final class ReloadAction extends ActionBase {
    public final void reload() {
        prepare();
        ((Reloadable) target).reload();
    }

    public ReloadAction(ActionHost host) {
        super(host);
    }
}
