/*
 * Resume frame for PriorityHolder.read. invokeSuspend records the resumed result, sets the top bit
 * of label and calls read again with this frame so it can continue from the saved state.
 */
package unnamed;

import java.io.IOException;

public final class ByteArrayContinuation extends Continuation2 {
    public byte[] buffer;
    public Object result;
    public int label;
    public final PriorityHolder source;

    public ByteArrayContinuation(PriorityHolder stream, Continuation2 continuation) {
        super(continuation);
        this.source = stream;
    }

    @Override
    public final Object invokeSuspend(Object result) throws IOException {
        this.result = result;
        // ORing in the top bit leaves the lower bits of label unchanged.
        this.label = this.label | 0x80000000;
        return this.source.read(null, this);
    }
}
