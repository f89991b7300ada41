package unnamed;

/** The served Result's exceptionOrNull under the copy's scrambled name (n76.a): an m76 outcome's exception, else null. */
public final class n76 {
    private n76() {
    }

    public static Throwable a(Object outcome) {
        return outcome instanceof m76 ? ((m76) outcome).exception : null;
    }
}
