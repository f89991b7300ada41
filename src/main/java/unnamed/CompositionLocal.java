package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;

import kotlin.jvm.functions.Function0;

/**
 * The copy's composition local: a served local (a ProvidableCompositionLocal, static: a provided
 * value is read where it is consumed, as staticCompositionLocalOf's), made from its default factory
 * (a Function0) and the copy's kind byte. LocalKey, CompositionLocalKey, CompositionKey, h42 and
 * StateFactory are its other names, most derived last; a holder makes the most derived it needs.
 */
public class CompositionLocal<T> extends ProvidableCompositionLocal<T> {
    public final byte kind;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public CompositionLocal(Object defaultFactory, byte kind) {
        super((Function0) defaultFactory);
        this.kind = kind;
    }

    @Override
    public ProvidedValue<T> defaultProvidedValue$runtime(T value) {
        return new ProvidedValue<>(this, value, value == null, null, null, null, false);
    }
}
