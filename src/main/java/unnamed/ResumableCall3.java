/*
 * Continuation that re-enters TextStyleHolder.execute when resumed, keeping the resumed value and
 * the suspend state.
 */
package unnamed;

import java.util.Iterator;

public final class ResumableCall3 extends Continuation2 {
    public Object result;
    public final TextStyleHolder owner;
    public TextStyleHolder stateMachine;
    public Iterator iterator;
    public int label;

    public ResumableCall3(TextStyleHolder textStyleHolder, Continuation2 continuation2) {
        super(continuation2);
        this.owner = textStyleHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, which execute can test to tell a resumption from a first
        // call.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.execute(null, null, this);
        // A suspension marker passes through unchanged; any other outcome is wrapped in ResultKt.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new ResultKt(outcome);
    }
}
