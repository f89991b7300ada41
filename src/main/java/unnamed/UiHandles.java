/*
 * Converts Compose layout objects into the app's handle types and back, and runs composable
 * lambdas whatever interface they implement. of tests an object's type in a fixed order and wraps
 * it on the first match, returning anything unmatched as it is. served unwraps a handle to the
 * Compose object it holds and also passes other values through. invoke swaps Composer wrappers for
 * the runtime composer when the lambda is a Compose ComposableLambda. It then calls a Function2 or
 * Function3 directly, or else a method found by reflection and cached per class in invokers.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Where the served library hands one of its layout objects to the copy's code, of gives it under
 * the copy's names (a Modifier, a MeasurePolicy, an arrangement, an alignment, a Row/Column/Box
 * scope); served takes a handle back to the served object for a served call. invoke runs a copy's
 * composable lambda, whatever interface of the copy it implements.
 */
public final class UiHandles {
    /**
     * Keyed by class alone, so the argument count of the first reflective call for a class decides
     * which method is kept for it.
     */
    private static final ConcurrentHashMap<Class<?>, Method> invokers = new ConcurrentHashMap<>();

    private UiHandles() {
    }

    public static Object of(Object served) {
        // The tests run in this order, so an object implementing several of these types gets the
        // handle of the first one it matches.
        if (served instanceof androidx.compose.ui.Modifier) {
            return ModifierHandle.of((androidx.compose.ui.Modifier) served);
        }
        if (served instanceof androidx.compose.ui.layout.MeasurePolicy) {
            return MeasurePolicyHandle.of((androidx.compose.ui.layout.MeasurePolicy) served);
        }
        // The three layout scopes share one handle type.
        if (served instanceof androidx.compose.foundation.layout.RowScope || served instanceof androidx.compose.foundation.layout.ColumnScope
                || served instanceof androidx.compose.foundation.layout.BoxScope) {
            return LayoutScopeHandle.of(served);
        }
        if (served instanceof androidx.compose.ui.layout.MeasureScope) {
            return MeasureContext.of((androidx.compose.ui.layout.MeasureScope) served);
        }
        if (served instanceof androidx.compose.ui.layout.Placeable.PlacementScope) {
            return PlacementContext.of((androidx.compose.ui.layout.Placeable.PlacementScope) served);
        }
        if (served instanceof androidx.compose.ui.layout.Measurable) {
            return Lifecycled.of((androidx.compose.ui.layout.Measurable) served);
        }
        if (served instanceof androidx.compose.ui.unit.IntRect) {
            return IntRect.of((androidx.compose.ui.unit.IntRect) served);
        }
        if (served instanceof androidx.compose.ui.unit.Constraints) {
            return LayoutConstraints.of((androidx.compose.ui.unit.Constraints) served);
        }
        if (served instanceof androidx.compose.foundation.layout.PaddingValues) {
            return Insets.of((androidx.compose.foundation.layout.PaddingValues) served);
        }
        if (served instanceof androidx.compose.ui.unit.Density) {
            return DensityHandle.of((androidx.compose.ui.unit.Density) served);
        }
        // Anything else, null included, comes back unchanged.
        return served;
    }

    /**
     * A content lambda's scope under the copy's names, read as its content composes: a
     * BoxWithConstraints scope gets the composition's density (LocalDensity).
     */
    public static Object scope(Object scope, androidx.compose.runtime.Composer composer) {
        // BoxWithConstraintsScope is tested before of because it is also a BoxScope, which of
        // would wrap as a plain layout scope without the density.
        if (scope instanceof androidx.compose.foundation.layout.BoxWithConstraintsScope) {
            // consume reads LocalDensity from the composer, so this call belongs inside
            // composition.
            return BoxConstraintsScope.of((androidx.compose.foundation.layout.BoxWithConstraintsScope) scope,
                    (androidx.compose.ui.unit.Density) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity()));
        }
        return of(scope);
    }

    /**
     * Each handle type yields the Compose object it wraps, and values that are not handles, null
     * included, are returned as they are.
     */
    public static Object served(Object value) {
        if (value instanceof ModifierHandle) {
            return ((ModifierHandle) value).served;
        }
        if (value instanceof MeasurePolicyHandle) {
            return ((MeasurePolicyHandle) value).served;
        }
        if (value instanceof ArrangementHandle) {
            return ((ArrangementHandle) value).served;
        }
        if (value instanceof VerticalAlignment) {
            return ((VerticalAlignment) value).served;
        }
        if (value instanceof HorizontalBias) {
            return ((HorizontalBias) value).served;
        }
        if (value instanceof BiasAlignment) {
            return ((BiasAlignment) value).served;
        }
        if (value instanceof LayoutScopeHandle) {
            return ((LayoutScopeHandle) value).served;
        }
        if (value instanceof Insets) {
            return ((Insets) value).served;
        }
        if (value instanceof DensityHandle) {
            return ((DensityHandle) value).served;
        }
        return value;
    }

    /** Runs a copy's lambda with these arguments: a Kotlin function's invoke, else the one method of its interface that takes them. */
    public static Object invoke(Object lambda, Object... arguments) {
        if (lambda instanceof androidx.compose.runtime.internal.ComposableLambda) {
            // A served composable lambda (the copy's ComposableLambdaImpl is one) takes the served
            // composer, not the Java UI's.
            for (int i = 0; i < arguments.length; i++) {
                // The arguments array is changed in place, so a caller passing its own array sees
                // the runtime composer in it afterwards.
                if (arguments[i] instanceof Composer) {
                    arguments[i] = ((Composer) arguments[i]).served;
                }
            }
        }
        // Kotlin lambdas taking two or three arguments are called directly, without reflection.
        if (arguments.length == 2 && lambda instanceof Function2) {
            return ((Function2) lambda).invoke(arguments[0], arguments[1]);
        }
        if (arguments.length == 3 && lambda instanceof Function3) {
            return ((Function3) lambda).invoke(arguments[0], arguments[1], arguments[2]);
        }
        // For example, a lambda whose interface declares a four-argument method with all Object
        // parameters, called with four arguments, reaches this line, and invoker finds that method
        // once for its class.
        Method method = invokers.computeIfAbsent(lambda.getClass(), type -> invoker(type, arguments.length));
        try {
            return method.invoke(lambda, arguments);
        } catch (ReflectiveOperationException e) {
            // An InvocationTargetException carries the lambda's own exception as its cause.
            // Unchecked ones are rethrown as they are, and checked ones are wrapped in
            // IllegalStateException.
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }

    /**
     * Only interfaces the class declares directly are searched. The first non-default method whose
     * arity parameters are all Object wins, so erased generic methods such as invoke(Object,
     * Object) match.
     */
    private static Method invoker(Class<?> type, int arity) {
        for (Class<?> face : type.getInterfaces()) {
            for (Method method : face.getMethods()) {
                if (!method.isDefault() && method.getParameterCount() == arity && allObjects(method.getParameterTypes())) {
                    return method;
                }
            }
        }
        // Thrown inside computeIfAbsent, so nothing is cached and the next call for the class
        // searches again.
        throw new IllegalArgumentException("Not a composable lambda of " + arity + " arguments: " + type);
    }

    /**
     * True for an empty array, so a call with no arguments matches any abstract method that has no
     * parameters.
     */
    private static boolean allObjects(Class<?>[] types) {
        for (Class<?> type : types) {
            if (type != Object.class) {
                return false;
            }
        }
        return true;
    }
}
