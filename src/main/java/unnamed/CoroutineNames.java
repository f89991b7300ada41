package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.Sequence;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.selects.SelectClause0;

/*
 * Hands the copy's names for kotlinx.coroutines and Kotlin's coroutine machinery on to the served
 * libraries (kotlin-stdlib 2.2, kotlinx-coroutines 1.10).
 *
 * The copy's continuation bases are the served ones: Continuation2 (and SuspendFrame) a
 * ContinuationImpl, SuspendLambda (and SuspendBlock) a ContinuationImpl and SuspendFunction as the
 * served SuspendLambda is, so the served runtime resumes
 * a first-commit state machine through its own resumeWith, and a first-commit suspend lambda goes to
 * served code as it is. The copy named invokeSuspend resume in some state machines, and its create
 * takes the completion first.
 *
 * The served CoroutineScope and Job are interfaces, so the copy's names for them (cc1, TaskScope,
 * LaunchScope; CancellableJob, LaunchedJob) are interfaces extending them, and one handle of each
 * (CoroutineScopeHandle, JobHandle) implements all the names and delegates to the served object. The
 * served runtime hands a first-commit coroutine its scope as the receiver: the launchers here run
 * the block with the scope's handle, and CoroutineNames.block does the same for other hand-ons.
 */

/** What other hand-ons (Compose effects, remembered scopes) call to hand a served scope in. */
public final class CoroutineNames {
    private CoroutineNames() {
    }

    /** The served scope under every copy name of it (a CoroutineScopeHandle). */
    public static CoroutineScope scope(CoroutineScope served) {
        return CoroutineScopeHandle.of(served);
    }

    /**
     * A served suspend block (CoroutineScope receiver) that runs a first-commit coroutine lambda,
     * a served Function2 or the copy's cw2, with the receiver's handle.
     */
    public static Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> block(Object lambda) {
        return new ScopedBlock(lambda);
    }
}

/** The block that CoroutineNames.block makes. */
final class ScopedBlock implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    private final Object lambda;

    ScopedBlock(Object lambda) {
        this.lambda = lambda;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        CoroutineScope receiver = CoroutineScopeHandle.of(scope);
        if (lambda instanceof cw2) {
            return ((cw2) lambda).o(receiver, ra1.of((Continuation<Object>) continuation));
        }
        return ((Function2) lambda).invoke(receiver, continuation);
    }
}

/** The served Job under every copy name, delegating every member. */
final class JobHandle implements LaunchedJob {
    final Job served;

    private JobHandle(Job served) {
        this.served = served;
    }

    static JobHandle of(Job served) {
        return served instanceof JobHandle ? (JobHandle) served : new JobHandle(served);
    }

    @Override
    public Job getParent() {
        return served.getParent();
    }

    @Override
    public boolean isActive() {
        return served.isActive();
    }

    @Override
    public boolean isCompleted() {
        return served.isCompleted();
    }

    @Override
    public boolean isCancelled() {
        return served.isCancelled();
    }

    @Override
    public CancellationException getCancellationException() {
        return served.getCancellationException();
    }

    @Override
    public boolean start() {
        return served.start();
    }

    @Override
    public void cancel(CancellationException cause) {
        served.cancel(cause);
    }

    @Override
    public Sequence<Job> getChildren() {
        return served.getChildren();
    }

    @Override
    public ChildHandle attachChild(ChildJob child) {
        return served.attachChild(child);
    }

    @Override
    public Object join(Continuation<? super kotlin.Unit> continuation) {
        return served.join(continuation);
    }

    @Override
    public SelectClause0 getOnJoin() {
        return served.getOnJoin();
    }

    @Override
    public DisposableHandle invokeOnCompletion(Function1<? super Throwable, kotlin.Unit> handler) {
        return served.invokeOnCompletion(handler);
    }

    @Override
    public DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Function1<? super Throwable, kotlin.Unit> handler) {
        return served.invokeOnCompletion(onCancelling, invokeImmediately, handler);
    }

    @Override
    public Job plus(Job other) {
        return other;
    }

    @Override
    public CoroutineContext.Key<?> getKey() {
        return served.getKey();
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return key == Job.Key ? (E) this : served.get(key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return key == Job.Key ? served.minusKey(key) : this;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return served.plus(context);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof JobHandle ? served.equals(((JobHandle) other).served) : served.equals(other);
    }

    @Override
    public int hashCode() {
        return served.hashCode();
    }

    @Override
    public String toString() {
        return served.toString();
    }
}

/**
 * The served launch, as its launch$default takes it: the copy passes the scope, the context, the start,
 * the block and the mask of arguments left to their defaults (bit 0 the context, bit 1 the start).
 * The block runs with the scope's handle as receiver. J is the copy's scrambled name for it.
 */
final class Builders {
    private Builders() {
    }

    static LaunchedJob launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int defaults) {
        if ((defaults & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((defaults & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return JobHandle.of(BuildersKt.launch(scope, context, start, new ScopedBlock(block)));
    }

    static LaunchedJob launch$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int defaults) {
        return launch(scope, context, start, block, defaults);
    }

    static LaunchedJob J(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int defaults) {
        return launch(scope, context, start, block, defaults);
    }

    /** The sign-in prompt's button content: "Sign in" (SignInLabels kind 3). */
    static final SignInLabels signInContent = new SignInLabels((byte) 3);

    /** The served Modifier.clip under the copy's scrambled name (TierLabel's rounded tag). */
    static UiModifier l(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) {
        return Launchers.clip(modifier, shape);
    }

    /** The served Modifier.clip under this name too (LabelledActionContent's round "Post" box). */
    static UiModifier clip(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) {
        return Launchers.clip(modifier, shape);
    }

    /** The served Modifier.clip under the name DropUi's drop card calls (its rounded card, its Details link). */
    static UiModifier padding(androidx.compose.ui.Modifier modifier, ShapeSpec shape) {
        return Launchers.clip(modifier, shape);
    }

    /** The viewer drop list's button labels and the age panel's slots (DropLabels, SectionContent). */
    static final Effect keepEarningLabel = new Effect(-1461842305, false, new DropLabels((byte) 0));
    static final Effect earnHereLabel = new Effect(-1461842304, false, new DropLabels((byte) 1));
    static final Effect actionPanelTitle = new Effect(-1461842303, false, new SectionContent(null, (byte) 10));
    static final Effect actionPanelButton = new Effect(-1461842302, false, new SectionContent(null, (byte) 11));
}

/** The served launch under another copy name (see Builders). */
final class Launchers {
    private Launchers() {
    }

    static LaunchedJob launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int defaults) {
        return Builders.launch(scope, context, start, block, defaults);
    }

    /** The served Modifier.clip (the name also holds it). */
    static UiModifier clip(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) {
        return ModifierHandle.of(androidx.compose.ui.draw.ClipKt.clip(modifier, shape));
    }
}

/** The served launch under another copy name (see Builders). */
final class CoroutineHelpers {
    private CoroutineHelpers() {
    }

    static LaunchedJob launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int defaults) {
        return Builders.launch(scope, context, start, block, defaults);
    }
}

/** The served COROUTINE_SUSPENDED marker under the copy's name. */
final class SuspendState {
    static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private SuspendState() {
    }
}

/** The served CoroutineStart's UNDISPATCHED under the copy's name. */
final class DispatchersContextWrapper {
    static final CoroutineStart UNDISPATCHED = CoroutineStart.UNDISPATCHED;

    private DispatchersContextWrapper() {
    }
}

/** The served ContinuationImpl under another copy name (see Continuation2). */
abstract class SuspendFrame extends Continuation2 {
    SuspendFrame(Continuation completion) {
        super(completion);
    }
}

/** The served ContinuationImpl under another copy name (see Continuation2). */
abstract class AbstractStreamArgs extends Continuation2 {
    AbstractStreamArgs(Continuation completion) {
        super(completion);
    }
}

/**
 * The served SuspendLambda: a suspend lambda written as a state machine, whose invoke makes a copy
 * bound to its argument with create and runs its first step. The copy's create takes the
 * completion first; the served runtime's create (value first), which starts a coroutine from the
 * lambda, hands on to it. It is the served ContinuationImpl and SuspendFunction with an arity, as
 * the served SuspendLambda is, but not a parameterized kotlin.Function, so that a lambda may
 * implement the raw Function2 as the copy's do.
 */
abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.ContinuationImpl implements SuspendFunction {
    private final int arity;

    SuspendLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }

    public Continuation create(Continuation completion, Object value) {
        throw new UnsupportedOperationException(getClass().getName() + " has no create");
    }

    @Override
    public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return create((Continuation) completion, value);
    }
}

/** The served SuspendLambda under another copy name (see SuspendLambda). */
abstract class SuspendBlock extends SuspendLambda {
    SuspendBlock(int arity, Continuation completion) {
        super(arity, completion);
    }
}

/** The served Lambda: a lambda class of the given arity. */
abstract class LambdaBase extends Lambda<Object> {
    LambdaBase(int arity) {
        super(arity);
    }
}

/** The served FunctionReferenceImpl under the copy's scrambled name: a reference to a function. */
abstract class ow2 extends FunctionReferenceImpl {
    ow2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    ow2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}

/** The served FunctionReferenceImpl of a bound reference (see ow2). */
abstract class Invocation extends ow2 {
    Invocation(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}

/**
 * The served ContinuationImpl in the copy's own coroutines (ra1, dc7, under scrambled names): the
 * continuation of one suspend call, whose step s re-enters the call with it. A step that does not
 * suspend again resumes the completion with its outcome, as dc7 does.
 */
abstract class ta1 implements ra1 {
    final ra1 completion;

    ta1(ra1 completion) {
        this.completion = completion;
    }

    public abstract Object s(Object result);

    @Override
    public CoroutineContext coroutineContext() {
        return completion.coroutineContext();
    }

    @Override
    public void resume(Object result) {
        Object outcome;
        try {
            outcome = s(result);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return;
            }
        } catch (Throwable e) {
            outcome = new m76(e);
        }
        completion.resume(outcome);
    }
}

/** The served launch under another copy name (see Builders). */
final class BuildExtKt {
    private BuildExtKt() {
    }

    static LaunchedJob launch$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int defaults) {
        return Builders.launch(scope, context, start, block, defaults);
    }
}
