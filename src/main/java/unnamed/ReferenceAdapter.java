/*
 * A MethodHandleBase function reference whose asScope returns itself. callSelf forwards to the
 * target's callSelf, and invoke never returns normally: after calling callSelf it throws.
 */
package unnamed;

public final class ReferenceAdapter extends MethodHandleBase implements ScopeOwner, Function2 {
    @Override
    public final Call asScope() {
        Kotlin.instance.getClass();
        return this;
    }

    public final void callSelf() {
        ((ReferenceAdapter) getTarget()).callSelf();
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        callSelf();
        throw null;
    }

    public ReferenceAdapter(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
