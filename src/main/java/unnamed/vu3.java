package unnamed;

/**
 * kotlin.Lazy under its scrambled name. LazyValue is the implementation that LazyUtils.lazy and
 * my7.I hand out.
 */
public interface vu3<T> extends kotlin.Lazy<T> {
}
