package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionBase;

/**
 * Hands the copy's composable lambdas on to the served runtime: the block of a served composable
 * lambda made from a first-commit lambda. The served runtime calls it with its own composer, which
 * reaches the first-commit lambda as the Java UI's Composer (Composer.of); content with a scope
 * (a row's, a list item's) takes the scope first, and a list item its index after it. The
 * first-commit lambda is a ComposableFunction or a Kotlin function of the same arity.
 */
public final class ComposeLambdas implements Function2<androidx.compose.runtime.Composer, Integer, Unit>,
        Function3<Object, androidx.compose.runtime.Composer, Integer, Unit>,
        Function4<Object, Object, androidx.compose.runtime.Composer, Integer, Unit>, FunctionBase<Unit> {
    public final Object lambda;
    private final int arity;

    private ComposeLambdas(Object lambda) {
        this.lambda = lambda;
        this.arity = arityOf(lambda);
    }

    /**
     * The arity of the first-commit lambda's form: the served ComposableLambdaImpl casts its block
     * to the function type of the call, which Kotlin checks by the block's arity (a FunctionBase's,
     * else the lowest FunctionN that it implements). A ComposableFunction's is that of the invoke it
     * overrides.
     */
    private static int arityOf(Object lambda) {
        if (lambda instanceof ComposableFunction) {
            try {
                Class<?> owner = lambda.getClass().getMethod("invoke", Object.class, Object.class, Object.class).getDeclaringClass();
                return owner == ComposableFunction.class ? 2 : 3;
            } catch (NoSuchMethodException e) {
                return 2;
            }
        }
        if (lambda instanceof FunctionBase) {
            return ((FunctionBase<?>) lambda).getArity();
        }
        if (lambda instanceof Function2) {
            return 2;
        }
        if (lambda instanceof Function3) {
            return 3;
        }
        return lambda instanceof Function4 ? 4 : 2;
    }

    @Override
    public int getArity() {
        return arity;
    }

    /** The served composable content that runs the first-commit lambda. */
    public static Function2<androidx.compose.runtime.Composer, Integer, Unit> content(Object firstCommitLambda) {
        return new ComposeLambdas(firstCommitLambda);
    }

    /** The block of a served ComposableLambdaImpl: the content at every arity the copy uses. */
    public static Object block(Object firstCommitLambda) {
        return firstCommitLambda instanceof ComposeLambdas ? firstCommitLambda : new ComposeLambdas(firstCommitLambda);
    }

    /** Runs a first-commit lambda without a scope (content, or a recompose scope's block). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void invoke(Object lambda, Composer composer, int changed) {
        if (lambda instanceof ComposableFunction) {
            ((ComposableFunction) lambda).invoke(composer, changed);
        } else {
            ((Function2) lambda).invoke(composer, changed);
        }
    }

    @Override
    public Unit invoke(androidx.compose.runtime.Composer composer, Integer changed) {
        invoke(lambda, Composer.of(composer), changed);
        return Unit.INSTANCE;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Unit invoke(Object scope, androidx.compose.runtime.Composer composer, Integer changed) {
        if (lambda instanceof ComposableFunction) {
            ((ComposableFunction) lambda).invoke(UiHandles.scope(scope, composer), Composer.of(composer), changed);
        } else {
            ((Function3) lambda).invoke(UiHandles.scope(scope, composer), Composer.of(composer), changed);
        }
        return Unit.INSTANCE;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Unit invoke(Object scope, Object index, androidx.compose.runtime.Composer composer, Integer changed) {
        ((Function4) lambda).invoke(UiHandles.scope(scope, composer), index, Composer.of(composer), changed);
        return Unit.INSTANCE;
    }
}
