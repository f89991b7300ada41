package unnamed;

/**
 * A navigation route's content: its animated-content scope, back-stack entry, the Java UI's
 * Composer and the changed flags. b41 hands the served composer on to it wrapped.
 */
public interface RouteContent {
    Object dispatch(Object scope, Object entry, Object composer, Object changed);
}
