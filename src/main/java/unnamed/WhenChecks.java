package unnamed;

/** Reached by a value that no branch of a closed set of cases names; the caller goes on. */
public final class WhenChecks {
    private WhenChecks() {
    }

    public static void unmatched() {
    }
}
