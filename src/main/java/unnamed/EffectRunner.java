package unnamed;

import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class EffectRunner {
    /** The served RectangleShape, background's default shape, under the copy's names for it. */
    public static final ShapeSpec defaultShape = CommonUtils.RectangleShape;
    public static final ShapeSpec DEFAULT_SHAPE = CommonUtils.RectangleShape;
    public static final ShapeSpec rectangleShape = CommonUtils.RectangleShape;

    private EffectRunner() {
    }

    public static boolean equalsNullSafe(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    // The copy's effects (Compose runtime): the served LaunchedEffect, its block a suspend
    // Function2 of the effect's CoroutineScope, restarted when a key changes; DisposableEffect, its
    // effect a Function1 of the DisposableEffectScope; the scope of rememberCoroutineScope.

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void launchedEffect(Object block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, CoroutineNames.block(block), composer.served, 0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void launchedEffect(Object key1, Object key2, Object block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, CoroutineNames.block(block), composer.served, 0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void launchedEffectWithKeys(Object key1, Object key2, Object key3, Object block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, key3, CoroutineNames.block(block), composer.served, 0);
    }

    public static void rememberEffect(Object block, Composer composer, Object key) {
        launchedEffect(block, composer, key);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void rememberCallback(Object key, Object effect, Composer composer) {
        EffectsKt.DisposableEffect(key, (Function1) effect, composer.served, 0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void disposableEffect(Object[] keys, Object effect, Composer composer) {
        EffectsKt.DisposableEffect(keys, (Function1) effect, composer.served, 0);
    }

    public static Object createCoroutineScope(Composer composer) {
        return rememberScope(composer);
    }

    /** The scope the copy's rememberCoroutineScope remembers: the composition's, cancelled when it is forgotten. */
    public static Object rememberScope(Composer composer) {
        return new RememberedScope(composer);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** The failure of a lateinit property read before it is set. */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Kotlin's minOf of two comparables (the first when they are equal). */
    public static Comparable minOf(Comparable first, Comparable second) {
        return kotlin.comparisons.ComparisonsKt.minOf(first, second);
    }

    /** The served ApiExceptionUtil.fromStatus: a failed Status as its ApiException. */
    public static Exception fromStatus(com.google.android.gms.common.api.Status status) {
        return com.google.android.gms.common.internal.ApiExceptionUtil.fromStatus(status);
    }
}
