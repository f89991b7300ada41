/*
 * Holds the suspended state of Engine.process between resumptions; on resume it stores the
 * incoming value and calls process again with itself.
 */
package unnamed;

public final class EngineContinuation extends Continuation2 {
    public final Engine engine;
    public int resumeLabel;
    public DataSource dataSource;
    public Object input;

    public EngineContinuation(Engine engine, Continuation2 continuation) {
        super(continuation);
        this.engine = engine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Setting the sign bit of the label tells process that it is resuming this continuation.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.engine.process(null, this);
    }
}
