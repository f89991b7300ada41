/*
 * Exposes one mutable static boolean shared by every reader of enabled.
 */
package unnamed;

public abstract class GlobalFlags {
    public static boolean enabled;
}
