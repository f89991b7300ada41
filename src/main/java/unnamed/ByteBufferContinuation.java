/*
 * Resume frame for BufferOwner.process: the public fields hold values kept across suspension.
 * invokeSuspend stores the result, sets the top bit of flags and calls process again with null
 * arguments and this frame.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferContinuation extends Continuation2 {
    public MediaSample keyStore;
    public SuspendLambda cipher;
    public ByteBuffer buffer;
    public ListState channel;
    public long offset;
    public int label;
    public Object result;
    public int flags;
    public final BufferOwner owner;

    public ByteBufferContinuation(BufferOwner processor, Continuation2 continuation) {
        super(continuation);
        this.owner = processor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Here flags, not label, receives the top bit; this method leaves label untouched.
        this.flags = this.flags | 0x80000000;
        return this.owner.process(null, null, this);
    }
}
