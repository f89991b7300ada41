package unnamed;

import java.util.List;

import androidx.compose.runtime.MutableState;

/**
 * Opens a link's route (a LinkResult of LinkParser or of a tapped notification).
 */
public final class NavigationSections {
    /** The routes that need an account, by their first segment: a link to one waits for sign-in. */
    public static final List sections = CollectionUtils.listOf(new String[]{
        "support", "sparks", "earnings", "videoRequests", "videoRequest", "boosts", "giveaway"
    });

    private NavigationSections() {
    }

    /**
     * Opens link's route when every feature it names is on in the remote config, else its
     * fallback; with neither, nothing opens. A route that needs an account, while no one is
     * signed in, is kept in the graph's pending link and the sign-in opens.
     */
    public static void navigateToSection(ComposeModifier navigator, AppContainer container, LinkResult link) {
        String route = link.route;
        AppConfig config = container.getAppConfig().getValue();
        if (link.features != null) {
            for (String feature : link.features) {
                if (!config.isFeatureEnabled(feature)) {
                    route = link.fallback;
                    break;
                }
            }
        }
        if (route == null) {
            return;
        }
        MutableState pending = container.getPendingLink();
        if (sections.contains(route.split("/")[0]) && !container.getSession().isActive()) {
            pending.setValue(link);
            navigator.navigate("signin", null, null);
            return;
        }
        pending.setValue(null);
        navigator.navigate(route, null, null);
    }
}
