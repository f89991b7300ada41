package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class Assertions {
    private Assertions() {
    }

    /**
     * What a generated deserializer does with an element index its descriptor does not hold.
     */
    public static void throwUnknownIndex(int index) {
        throw new UnknownFieldException(index);
    }

    public static void unknownField(int index) {
        throwUnknownIndex(index);
    }

    public static void throwUnknownElement(int index) {
        throwUnknownIndex(index);
    }

    /** Kotlin's error(message): an IllegalStateException with the message. */
    public static void fail(Object message) {
        throw new IllegalStateException(String.valueOf(message));
    }

    public static void failUnknown(int index) {
        throwUnknownIndex(index);
    }

    /** An iterator's next() past its end. */
    public static void noMoreElements() {
        throw new java.util.NoSuchElementException();
    }
}
