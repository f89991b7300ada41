/*
 * Resumes a suspended fetchCurrentUser call: resume stores the result in value, sets the top bit
 * of state, and calls fetchCurrentUser again with this object.
 */
package unnamed;

public final class ResumableCall2 extends Continuation2
{
    public Object value;
    public int state;
    public final ApiClient this$0;

    public ResumableCall2(ApiClient client, Continuation2 continuation)
    {
        super(continuation);
        this$0 = client;
    }

    @Override
    public final Object resume(Object result)
    {
        value = result;
        state |= 0x80000000;
        return this$0.fetchCurrentUser(this);
    }
}
