/*
 * Exposes one shared h42 instance, built once from fz.Z.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final h42 DEFAULT_CONFIG;

    static {
        fz defaultFactory = fz.Z;
        DEFAULT_CONFIG = new h42(defaultFactory, (byte) 0);
    }
}
