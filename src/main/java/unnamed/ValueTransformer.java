/*
 * BaseFunction that transforms a value using the given Density.
 */
package unnamed;

public interface ValueTransformer extends BaseFunction {
    Object transform(final Density density, final Object value);
}
