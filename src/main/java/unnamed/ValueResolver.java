/*
 * Callback that computes a value from a ResolveContext in one call.
 */
package unnamed;

public interface ValueResolver {
    Object resolve(final ResolveContext context);
}
