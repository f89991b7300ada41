/*
 * Static access to two ThreadLocalHolder instances. getContext lazily creates an empty Sink in
 * contextHolder and returns the stored one on later calls; newScope wraps a Thunk.
 */
package unnamed;

public abstract class ContextHolder2 {

    public static final ThreadLocalHolder defaultHolder;
    public static final ThreadLocalHolder contextHolder;

    static {
        defaultHolder = new ThreadLocalHolder((byte) 2);
        contextHolder = new ThreadLocalHolder((byte) 2);
    }

    public static final Sink getContext() {
        ThreadLocalHolder holder = contextHolder;
        Sink sink = (Sink) holder.get();
        // On the first call the holder has no Sink, so one with an empty element array is created
        // and stored. Later calls return that stored instance.
        if (sink == null) {
            Sink newSink = new Sink(new ContextElement[0]);
            holder.set(newSink);
            sink = newSink;
        }
        return sink;
    }

    public static final ThunkWrapper newScope(Thunk block) {
        return new ThunkWrapper(block, null);
    }
}
