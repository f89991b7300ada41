/*
 * Shared EMPTY constant, a TypedDelegate created with kind code 13.
 */
package unnamed;

public interface OverlayDefaults {
    public static final TypedDelegate EMPTY = new TypedDelegate((byte) 13);
}
