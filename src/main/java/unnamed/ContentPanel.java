/*
 * A Panel that also holds one PluginSource, fixed at construction.
 */
package unnamed;

public final class ContentPanel extends Panel {
    public final PluginSource pluginSource;

    public ContentPanel(PanelId id, PluginSource pluginSource) {
        super(id);
        this.pluginSource = pluginSource;
    }
}
