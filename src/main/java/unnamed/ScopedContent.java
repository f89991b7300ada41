package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The served content lambdas of Row, Column, Box and BoxWithConstraints (a scope, the composer,
 * changed) for the copy's content lambdas: each runs the copy's lambda with the scope under the copy's names and
 * the Java UI's Composer.
 */
public final class ScopedContent {
    private ScopedContent() {
    }

    public static Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Integer, Unit> row(Object content) {
        return (scope, composer, changed) -> run(content, scope, composer, changed);
    }

    public static Function3<androidx.compose.foundation.layout.ColumnScope, androidx.compose.runtime.Composer, Integer, Unit> column(Object content) {
        return (scope, composer, changed) -> run(content, scope, composer, changed);
    }

    public static Function3<androidx.compose.foundation.layout.BoxScope, androidx.compose.runtime.Composer, Integer, Unit> box(Object content) {
        return (scope, composer, changed) -> run(content, scope, composer, changed);
    }

    public static Function3<androidx.compose.foundation.layout.BoxWithConstraintsScope, androidx.compose.runtime.Composer, Integer, Unit> boxWithConstraints(Object content) {
        return (scope, composer, changed) -> run(content, scope, composer, changed);
    }

    private static Unit run(Object content, Object scope, androidx.compose.runtime.Composer composer, int changed) {
        UiHandles.invoke(content, UiHandles.scope(scope, composer), Composer.of(composer), changed);
        return Unit.INSTANCE;
    }
}
