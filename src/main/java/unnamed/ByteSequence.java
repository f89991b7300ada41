package unnamed;

import com.google.protobuf.ByteString;

/** protobuf's ByteString under the copy's name (DropUi.escapeBytes reads it): its size and its bytes. */
public final class ByteSequence {
    public final ByteString served;

    public ByteSequence(ByteString served) {
        this.served = served;
    }

    public int size() {
        return served.size();
    }

    public byte byteAt(int index) {
        return served.byteAt(index);
    }
}
