package unnamed;

/**
 * A kotlin.Lazy built by the Kotlin library (LazyKt.lazy) and handed on unchanged.
 */
public final class LazyValue<T> implements vu3<T> {
    private final kotlin.Lazy<T> lazy;

    public LazyValue(kotlin.Lazy<T> lazy) {
        this.lazy = lazy;
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
