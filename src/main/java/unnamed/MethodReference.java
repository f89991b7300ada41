package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.reflect.KCallable;

/**
 * kotlin's bound method reference (arity, receiver, owner, name, signature, flags, as
 * FunctionReferenceImpl takes them) as a tap's action; the kind picks the method it calls on the
 * receiver: 8 the editor's showLibrary, 9 its removeLastClip.
 */
public final class MethodReference extends CallableReference implements Thunk {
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
        VideoEditorViewModel viewModel = (VideoEditorViewModel) getBoundReceiver();
        if (kind == 8) {
            viewModel.showLibrary();
        } else {
            viewModel.removeLastClip();
        }
        return kotlin.Unit.INSTANCE;
    }
}
