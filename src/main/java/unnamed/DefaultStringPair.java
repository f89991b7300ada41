/*
 * Holds one shared StringPair constant, built once with WireTypes.STRING for both of its parts.
 */
package unnamed;

public abstract class DefaultStringPair {
    public static final StringPair EMPTY_PAIR = new StringPair(WireTypes.STRING, "", WireTypes.STRING, "");
}
