/*
 * Passes the FeatureHost to BaseViewModel, then keeps a SettingsOptions made with 7 and the shared
 * KeyEvents.content value.
 */
package unnamed;

public final class CommentStateHolder extends BaseViewModel {
    public final SettingsOptions cache;
    public final b41 coroutineScope;

    public CommentStateHolder(FeatureHost fv) {
        super(fv);
        SettingsOptions gv = new SettingsOptions(7);
        this.cache = gv;
        this.coroutineScope = KeyEvents.content;
    }
}
