/*
 * A ValueSource built on MethodHandleBase for a member named by type, name and signature, with no
 * receiver. refresh forwards to the object getReflected returns, and computeReflected supplies
 * this same instance as that object.
 */
package unnamed;

public final class ProxyMethodInvoker extends MethodHandleBase implements ValueSource {

    public ProxyMethodInvoker(Class type, String name, String signature) {
        super(Lookups.NO_RECEIVER, type, name, signature, 0);
    }

    @Override
    public final void refresh() {
        ((ValueSource) getReflected()).refresh();
    }

    @Override
    public final Object get(Object obj) {
        throw null;
    }

    @Override
    public final Call computeReflected() {
        Kotlin.factory.getClass();
        return this;
    }

    @Override
    public final Object invoke(Object obj) {
        refresh();
        throw null;
    }
}
