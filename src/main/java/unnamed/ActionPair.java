/*
 * Pairs a Subject with a Consumer2 observer; a null observer throws NullPointerException at
 * construction.
 */
package unnamed;

public final class ActionPair {

    public ActionPair( final Subject subject, Consumer2 onResult ) {
        onResult.getClass();
        this.subject  = subject;
        this.observer = onResult;
    }

    public final Subject subject;
    public final Consumer2 observer;
}
