/*
 * Callback that receives a result together with an xn2 status in one call.
 */
package unnamed;

public interface ResultCallback {
    void onResult(Object result, xn2 status);
}
