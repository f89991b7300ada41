package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.reflect.KCallable;

/**
 * kotlin's bound method reference (arity, receiver, owner, name, signature, flags, as
 * FunctionReferenceImpl takes them) as a tap's action; the kind picks the method it calls on the
 * receiver: 8 the editor's showLibrary, 9 its removeLastClip, 13 and 14 EarningStatusSync's
 * keepEarning and earnHere (the drop list's hint buttons).
 */
public final class MethodReference extends CallableReference implements Thunk, FunctionRef {
    public final int arity;
    public final int flags;
    public final byte kind;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.arity = arity;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    protected KCallable computeReflected() {
        return new FunctionReferenceImpl(arity, getBoundReceiver(), getOwner() == null ? null : ((kotlin.jvm.internal.ClassBasedDeclarationContainer) getOwner()).getJClass(), getName(), getSignature(), flags);
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 8:
                ((VideoEditorViewModel) getBoundReceiver()).showLibrary();
                return kotlin.Unit.INSTANCE;
            case 9:
                ((VideoEditorViewModel) getBoundReceiver()).removeLastClip();
                return kotlin.Unit.INSTANCE;
            case 13:
                ((EarningStatusSync) getBoundReceiver()).keepEarning();
                return kotlin.Unit.INSTANCE;
            case 14:
                ((EarningStatusSync) getBoundReceiver()).earnHere();
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("MethodReference kind " + kind);
        }
    }
}
