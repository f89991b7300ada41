/*
 * Three levels whose declared order, LOW before MEDIUM before HIGH, is their ordinal and compareTo
 * order.
 */
package unnamed;

public enum Level2 {
    LOW,
    MEDIUM,
    HIGH
}
