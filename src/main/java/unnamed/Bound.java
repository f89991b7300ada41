/*
 * Enum with two constants, Min declared before Max, so Min has ordinal 0 and Max ordinal 1.
 */
package unnamed;

public enum Bound {
    Min, Max
}
