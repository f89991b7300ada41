/*
 * Declares the integer height, padding and width an implementing class supplies.
 */
package unnamed;

public interface MetricsProvider {
    int getHeight();

    int getPadding();

    int getWidth();
}
