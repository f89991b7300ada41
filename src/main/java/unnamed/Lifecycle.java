/*
 * Optional callbacks: start and onRelease do nothing by default, and onBind returns Unit.
 */
package unnamed;

public interface Lifecycle {
    default void start() {
    }

    default void onRelease() {
    }

    default Object onBind(Session session) {
        return Unit.INSTANCE;
    }
}
