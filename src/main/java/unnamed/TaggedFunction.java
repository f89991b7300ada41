package unnamed;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

/** One-argument functions chosen by kind; kind 25 writes a byte as two hex digits. */
public final class TaggedFunction implements Function1 {
    private final byte kind;

    public TaggedFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 25:
                return String.format(Locale.US, "%02x", (Byte) value);
            default:
                throw new IllegalStateException("No function of kind " + kind);
        }
    }
}
