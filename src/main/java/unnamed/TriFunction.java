package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * The served Function3 of scoped content (scope, composer, changed). Public in a file of its own, as
 * Kotlin code runs such content (SettingsScreenLambda's kinds from the written screens).
 */
public interface TriFunction extends Function3<Object, Object, Object, Object> {
}
