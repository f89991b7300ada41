package unnamed;

public final class SerialErrors {
    private SerialErrors() {
    }

    public static void failUnknownIndex(int index) {
        Assertions.throwUnknownIndex(index);
    }
}
