/*
 * Continuation state holder for BufferOwner.process. It keeps the owner, a SuspendLambda, a
 * ByteBuffer, a byte, an offset and suspend flags, and on resume calls back into process with
 * itself.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferContinuation2 extends Continuation2 {

    public final BufferOwner owner;
    public SuspendLambda lambda;
    public ByteBuffer buffer;
    public byte byteValue;
    public long offset;
    public Object resumeValue;
    public int suspendFlags;

    public ByteBufferContinuation2(BufferOwner owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed result and sets the sign bit of suspendFlags, keeping the lower bits.
        // It then re-enters process with null for the first two arguments and this object as the
        // continuation.
        this.resumeValue = obj;
        suspendFlags |= Integer.MIN_VALUE;
        return owner.process(null, null, this);
    }
}
