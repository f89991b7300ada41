/*
 * Both methods pass an unexpected index straight to Assertions.throwUnknownIndex, under two names
 * for callers.
 */
package unnamed;

public final class SerialErrors {
    private SerialErrors() {
    }

    public static void failUnknownIndex(int index) {
        Assertions.throwUnknownIndex(index);
    }

    public static void unknownField(int index) {
        Assertions.throwUnknownIndex(index);
    }
}
