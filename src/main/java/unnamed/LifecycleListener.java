/*
 * Three callbacks an implementer receives: start, reset, stop.
 */
package unnamed;

public interface LifecycleListener {

    void onStart();

    void onReset();

    void onStop();

}
