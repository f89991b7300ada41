/*
 * Receives the result of a finished operation.
 */
package unnamed;

public interface Callback {
    void onComplete(CompletionResult result);
}
