/*
 * Two shared ThreadLocal slots; the static initializer sets the flag to false on the initializing
 * thread.
 */
package unnamed;

public abstract class ThreadLocals {
    public static final ThreadLocal threadCache = new ThreadLocal();
    public static final ThreadLocal threadFlag;

    static {
        ThreadLocal local = new ThreadLocal();

        Boolean initial = false;
        local.set (initial);

        threadFlag = local;

    }


}
