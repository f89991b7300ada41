package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Hands the copy's composable lambdas on to the served runtime: the block of a served composable
 * lambda made from a first-commit lambda. The served runtime calls it with its own composer, which
 * reaches the first-commit lambda as the Java UI's Composer (Composer.of); content with a scope
 * (a row's, a list item's) takes the scope first, and a list item its index after it. The
 * first-commit lambda is a ComposableFunction or a Kotlin function of the same arity.
 */
public final class ComposeLambdas implements Function2<androidx.compose.runtime.Composer, Integer, Unit>,
        Function3<Object, androidx.compose.runtime.Composer, Integer, Unit>,
        Function4<Object, Object, androidx.compose.runtime.Composer, Integer, Unit> {
    public final Object lambda;

    private ComposeLambdas(Object lambda) {
        this.lambda = lambda;
    }

    /** The served composable content that runs the first-commit lambda. */
    public static Function2<androidx.compose.runtime.Composer, Integer, Unit> content(Object firstCommitLambda) {
        return new ComposeLambdas(firstCommitLambda);
    }

    /** The block of a served ComposableLambdaImpl: the content at every arity the copy uses. */
    public static Object block(Object firstCommitLambda) {
        if (firstCommitLambda instanceof ComposeLambdas || firstCommitLambda instanceof Scoped || firstCommitLambda instanceof Indexed) {
            return firstCommitLambda;
        }
        // Kotlin's cast of a block (the served lambda's, a slot's) reads one arity of its class,
        // the first it has: content that takes a scope, or a scope and an index, gets a block of
        // that arity only.
        switch (arityOf(firstCommitLambda)) {
            case 3:
                return new Scoped(firstCommitLambda);
            case 4:
                return new Indexed(firstCommitLambda);
            default:
                return new ComposeLambdas(firstCommitLambda);
        }
    }

    /**
     * The arity of a first-commit lambda counting the composer and the changed flags: a
     * ComposableFunction's is that of the invoke it overrides, a Kotlin function's its own.
     */
    private static int arityOf(Object lambda) {
        if (lambda instanceof kotlin.jvm.internal.FunctionBase) {
            return ((kotlin.jvm.internal.FunctionBase<?>) lambda).getArity();
        }
        if (lambda instanceof ComposableFunction) {
            try {
                Class<?> owner = lambda.getClass().getMethod("invoke", Object.class, Object.class, Object.class).getDeclaringClass();
                return owner == ComposableFunction.class ? 2 : 3;
            } catch (NoSuchMethodException e) {
                return 2;
            }
        }
        if (lambda instanceof Function2) {
            return 2;
        }
        if (lambda instanceof Function3) {
            return 3;
        }
        return lambda instanceof Function4 ? 4 : 2;
    }

    /** The block of content that takes a scope, at that arity only. */
    static final class Scoped implements Function3<Object, androidx.compose.runtime.Composer, Integer, Unit> {
        final ComposeLambdas content;

        Scoped(Object lambda) {
            this.content = new ComposeLambdas(lambda);
        }

        @Override
        public Unit invoke(Object scope, androidx.compose.runtime.Composer composer, Integer changed) {
            return content.invoke(scope, composer, changed);
        }
    }

    /** The block of content that takes two values first (a list item's scope and index, a slot's modifier and alignment), at that arity only. */
    static final class Indexed implements Function4<Object, Object, androidx.compose.runtime.Composer, Integer, Unit> {
        final ComposeLambdas content;

        Indexed(Object lambda) {
            this.content = new ComposeLambdas(lambda);
        }

        @Override
        public Unit invoke(Object scope, Object index, androidx.compose.runtime.Composer composer, Integer changed) {
            return content.invoke(scope, index, composer, changed);
        }
    }

    /**
     * Runs a first-commit lambda without a scope (content, or a recompose scope's block); a cw2 (the
     * copy's Function2, LabelledActionContent's labels) through its o.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void invoke(Object lambda, Composer composer, int changed) {
        if (lambda instanceof ComposableFunction) {
            ((ComposableFunction) lambda).invoke(composer, changed);
        } else if (lambda instanceof cw2 && !(lambda instanceof Function2)) {
            ((cw2) lambda).o(composer, changed);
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
