package unnamed;

/** The copy's kotlin.Unit under the name that BidParamsWriter returns: KotlinNames.UNIT (see UnitValue). */
public interface UnitResult extends UnitValue {
    UnitResult INSTANCE = KotlinNames.UNIT;
    UnitResult VALUE = KotlinNames.UNIT;
}
