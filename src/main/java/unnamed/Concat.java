package unnamed;

/** String concatenation of a fixed number of parts. */
public final class Concat {
    private Concat() {
    }

    public static String of3(String a, String b, String c) {
        return a + b + c;
    }

    public static String of5(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /** prefix then the number (":" and a port). */
    public static String prefixNumber(int number, String prefix) {
        return prefix + number;
    }

    public static String join(String a, String b, String c, String d, String e) {
        return of5(a, b, c, d, e);
    }
}
