/*
 * Immutable holder for one ConfigData reference, set once in the constructor.
 */
package unnamed;

public final class ConfigWrapper {
    public final ConfigData config;

    public ConfigWrapper(ConfigData config) {
        this.config = config;
    }
}
