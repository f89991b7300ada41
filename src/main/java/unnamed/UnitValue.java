package unnamed;

/**
 * The copy's kotlin.Unit under the name that most of the first commit declares it by (KotlinNames
 * says why it can't be the served Unit): every name of Unit extends this one and reaches the one
 * object KotlinNames.UNIT. Its instance is INSTANCE or instance.
 */
public interface UnitValue {
    UnitValue INSTANCE = KotlinNames.UNIT;
    UnitValue instance = KotlinNames.UNIT;
}
