package unnamed;

/** The served Unit under the name that BidParamsWriter returns. */
public final class UnitResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitResult() {
    }
}
