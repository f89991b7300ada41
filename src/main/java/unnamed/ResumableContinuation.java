/*
 * Continuation frame for a suspending call on its owner: resuming stores the result, sets the sign
 * bit of flags, and re-enters owner.i with this frame.
 */
package unnamed;

public final class ResumableContinuation extends Continuation2
{
	public xb6 flowA;

	public LayoutDetacher flowB;

	public cp6 flowC;

	public Object result;

	public int flags;

	public final CoroutineOwner owner;

	public ResumableContinuation(final CoroutineOwner owner, final Continuation2 continuation2) {
		super(continuation2);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		this.flags |= Integer.MIN_VALUE;
		return this.owner.i(null, (Continuation2)this);
	}
}
