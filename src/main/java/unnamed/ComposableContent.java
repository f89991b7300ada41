package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The block of a served ComposableLambda made from the Java UI's content (Dimens.X): the served
 * runtime calls it with its own composer, which reaches the content wrapped as the Java UI's
 * Composer. Content with a scope (a row's or a button's) takes it first.
 */
public final class ComposableContent implements Function2<androidx.compose.runtime.Composer, Integer, Unit>,
        Function3<Object, androidx.compose.runtime.Composer, Integer, Unit> {
    public final ComposableFunction content;

    public ComposableContent(ComposableFunction content) {
        this.content = content;
    }

    @Override
    public final Unit invoke(androidx.compose.runtime.Composer composer, Integer changed) {
        this.content.invoke(Composer.of(composer), changed);
        return Unit.INSTANCE;
    }

    @Override
    public final Unit invoke(Object scope, androidx.compose.runtime.Composer composer, Integer changed) {
        this.content.invoke(scope, Composer.of(composer), changed);
        return Unit.INSTANCE;
    }
}
