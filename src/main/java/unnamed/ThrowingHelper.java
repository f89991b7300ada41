/*
 * One class, steered by a kind byte fixed at construction, acts as an extractor factory, a value
 * mapper and a frame-id filter. createExtractors and convert switch on kind, while matches ignores
 * it. A set of static helpers build messages and throw standard runtime exceptions.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ThrowingHelper implements ValueMapper, EventCallback, FrameIdPredicate, ExtractorProvider, InstanceFactory {
    /**
     * Chooses what createExtractors and convert produce; matches does not read it.
     */
    public final byte kind;

    public ThrowingHelper(byte kind) {
        this.kind = kind;
    }

    public ThrowingHelper(InitOptions options) {
        // The options are ignored, and this constructor gives kind 24, which falls to the default
        // branches of both createExtractors and convert.
        this.kind = 24;
    }

    /**
     * Every static helper below throws unconditionally, so none returns normally despite its void
     * type.
     */
    public static void failClassCast() {
        throw new ClassCastException();
    }

    public static void failNullSubfield(int index, Object value) {
        // The index and value are concatenated into the message, so a null value prints as null.
        throw new IllegalStateException("Source subfield " + index + " is present but null: " + value);
    }

    public static void failIllegalArgument(Object first, Object second) {
        // Both objects are turned into text by string concatenation, so a null one appears as the
        // text null.
        throw new IllegalArgumentException("" + first + second);
    }

    public static void failWithCause(Object first, Object second, Object third, Throwable cause) {
        // Keeps the given cause attached to the thrown IllegalStateException.
        throw new IllegalStateException("" + first + second + third, cause);
    }

    public static void failWithDetail(String s, Object o) {
        // StringBuilder.append(Object) goes through String.valueOf, so a null detail prints as
        // null rather than throwing.
        throw new IllegalArgumentException(new StringBuilder(s).append(o).toString());
    }

    public static void failWithTwoDetails(String s, Object o1, Object o2) {
        throw new IllegalArgumentException(new StringBuilder(s).append(o1).append(o2).toString());
    }

    public static void failStateWithThree(String s, Object o1, Object o2, Object o3) {
        throw new IllegalStateException(new StringBuilder(s).append(o1).append(o2).append(o3).toString());
    }

    public static void failStateWithFour(String s, Object o1, Object o2, Object o3, Object o4) {
        throw new IllegalStateException(new StringBuilder(s).append(o1).append(o2).append(o3).append(o4).toString());
    }

    public static void failArgumentWithFive(String s, Object o1, Object o2, Object o3, Object o4, Object o5) {
        throw new IllegalArgumentException(new StringBuilder(s).append(o1).append(o2).append(o3).append(o4).append(o5).toString());
    }

    public static void failRuntime(String s, Throwable cause) {
        // Wraps the cause unchanged in an unchecked RuntimeException.
        throw new RuntimeException(s, cause);
    }

    public static void failStateWithDetail(String s, Object o) {
        throw new IllegalStateException(new StringBuilder(s).append(o).toString());
    }

    public static void failArgumentWithTwo(String s, Object o1, Object o2) {
        throw new IllegalArgumentException(new StringBuilder(s).append(o1).append(o2).toString());
    }

    public static void failStateWithTriple(String s, Object o1, Object o2, Object o3) {
        throw new IllegalStateException(new StringBuilder(s).append(o1).append(o2).append(o3).toString());
    }

    public static void failArgumentWithFour(String s, Object o1, Object o2, Object o3, Object o4) {
        throw new IllegalArgumentException(new StringBuilder(s).append(o1).append(o2).append(o3).append(o4).toString());
    }

    public static void failArgumentWithDetail(String s, Object o) {
        throw new IllegalArgumentException(new StringBuilder(s).append(o).toString());
    }

    public static void failArgumentWithTriple(String s, Object o1, Object o2, Object o3) {
        throw new IllegalArgumentException(new StringBuilder(s).append(o1).append(o2).append(o3).toString());
    }

    public static void failArgumentWithQuad(String s, Object o1, Object o2, Object o3, Object o4) {
        throw new IllegalArgumentException(new StringBuilder(s).append(o1).append(o2).append(o3).append(o4).toString());
    }

    public static void failStateWithMessage(String s, Object o) {
        throw new IllegalStateException(new StringBuilder(s).append(o).toString());
    }

    public static void failStateWithText(String s, Object o) {
        throw new IllegalStateException(new StringBuilder(s).append(o).toString());
    }

    @Override
    public MediaExtractor[] createExtractors() {
        // Kind 4 gives a stream extractor built with the default payload readers and 16, kind 17 a
        // container extractor, and any other kind a raw extractor; each call returns a new
        // one-element array.
        switch (this.kind) {
            case 4:
                StreamExtractor streamExtractor = new StreamExtractor(PayloadReaders.DEFAULT, 16);
                return new MediaExtractor[]{streamExtractor};
            case 17:
                ContainerExtractor containerExtractor = new ContainerExtractor();
                return new MediaExtractor[]{containerExtractor};
            default:
                RawExtractor rawExtractor = new RawExtractor();
                return new MediaExtractor[]{rawExtractor};
        }
    }

    // Accepts the frame ids "COMM" and "MLLT" (the fourth byte may be anything when major version is 2).
    @Override // unnamed.FrameIdPredicate
    public boolean matches(int majorVersion, int id0, int id1, int id2, int id3) {
        if (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)) {
            return true;
        }
        return id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
    }

    @Override // unnamed.ValueMapper
    public Object convert(Object obj) {
        int i = this.kind;
        if (i == 0) {
            // Copies the entries of the source's groups into an immutable sequence, passing each
            // through a MappingFunction of kind 21.
            return ImmutableSeq.copyOf(IterableUtils.transform(((GroupSource) obj).groups().entries, new MappingFunction((byte) 21)));
        } else if (i != 2) {
            // Only null passes this cast, because no object is an instance of Void, so any other
            // argument throws ClassCastException.
            Void ignored = (Void) obj;
            return Results.DONE;
        } else {
            MessagePayload payload = (MessagePayload) obj;
            StreamEncoder encoder = Codecs.ENCODER;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                // If encoding throws IOException, the bytes written before the failure are still
                // returned.
                encoder.encode(payload, byteArrayOutputStream);
            } catch (IOException ignored) {
            }
            return byteArrayOutputStream.toByteArray();
        }
    }

}
