/*
 * Reports errors to a callback: canRetry always answers false, and onFailure hands each error to
 * the stored action unchanged.
 */
package unnamed;

public final class ErrorForwarder extends ErrorSource
{
    public final Action callback;

    public ErrorForwarder(Action callback)
    {
        this.callback = callback;
    }

    @Override
    public final boolean canRetry()
    {
        return false;
    }

    @Override
    public final void onFailure(Throwable error)
    {
        callback.invoke(error);
    }
}
