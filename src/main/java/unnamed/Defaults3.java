/*
 * Holds one shared ComposerEmpty instance, built with kind byte 4, as a constant.
 */
package unnamed;

public final class Defaults3 {
    public static final ComposerEmpty DEFAULT_CONFIG = new ComposerEmpty((byte) 4);
}
