/*
 * A continuation that resumes body: it saves the resumed value in input, sets the sign bit of
 * label, and calls body again with null and itself.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationImpl {

  public Receiver receiver;

  public final BodyFunction body;

  public Object input;

  public int label;


  public SuspendContinuation2(BodyFunction function, Continuation continuation) {
    super(continuation);
    this.body = function;
  }


  @Override
  public Object invokeSuspend(Object input) {
    this.input = input;
    this.label |= Integer.MIN_VALUE;
    return this.body.invoke(null, this);
  }
}
