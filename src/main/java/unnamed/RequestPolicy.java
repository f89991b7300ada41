/*
 * Three constants with ordinals NONE 0, OPTIONAL 1 and REQUIRED 2.
 */
package unnamed;

public enum RequestPolicy {
    NONE, OPTIONAL, REQUIRED
}
