package unnamed;

import java.util.List;

/**
 * A route that a link or a tapped notification opens (LinkParser, EventRouter kind 2). The route
 * opens only while every feature in features is on in the remote config; otherwise fallback opens,
 * and with no fallback the link is ignored (NavigationSections.navigateToSection). Serialized
 * (LinkResultSerializer), it is its url, the route, alone.
 */
public final class LinkResult implements LinkTarget {
    public final String route;
    public final List<String> features;
    public final String fallback;
    /** The route under the name that LinkResultSerializer writes it. */
    public final String url;

    public LinkResult(String route, String fallback, List<String> features) {
        this.route = route;
        this.fallback = fallback;
        this.features = features;
        this.url = route;
    }

    /** The callers' form with Kotlin's mask of defaulted arguments first: no fallback. */
    public LinkResult(int defaults, String route, List<String> features) {
        this(route, null, features);
    }

    /** LinkResultSerializer's: the bits of seen say which elements were read; url must be. */
    public LinkResult(int seen, String url) {
        this(url, null, null);
        if ((seen & 1) != 1) {
            DelayUtils.throwMissingFields(seen, 1, LinkResultSerializer.INSTANCE.getDescriptor());
        }
    }
}
