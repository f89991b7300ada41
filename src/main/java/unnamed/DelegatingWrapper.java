/*
 * Wraps one WrappedTarget as a WrapperSource and adds no behaviour of its own.
 */
package unnamed;

public final class DelegatingWrapper
implements WrapperSource {
    public final WrappedTarget delegate;

    public DelegatingWrapper(WrappedTarget wrappedTarget) {
        this.delegate = wrappedTarget;
    }
}
