package unnamed;

/**
 * The remote config's features as the free plan banner reads them (FeatureComposables): contains
 * a feature while the config turns it on; two sets are equal when their configs list the same
 * features. A new FeatureSet is the defaults' (no features).
 */
public final class FeatureSet {
    public final AppConfig config;

    public FeatureSet() {
        this(new AppConfig());
    }

    public FeatureSet(AppConfig config) {
        this.config = config;
    }

    public boolean contains(String name) {
        return this.config.isFeatureEnabled(name);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FeatureSet && this.config.features.equals(((FeatureSet) other).config.features);
    }

    @Override
    public int hashCode() {
        return this.config.features.hashCode();
    }
}
