/*
 * Callback with one required start hook. The count, value, event and delay hooks default to doing
 * nothing or returning zero.
 */
package unnamed;

public interface ProgressListener {
    void onStart();

    default int getCount() {
        return 0;
    }

    default void onValue(int i, long value) {
    }

    default void onEvent(ProgressEvent event) {
    }

    default long getDelay(int i) {
        return 0L;
    }
}
