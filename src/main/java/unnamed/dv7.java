package unnamed;

/** The copy's kotlin.Unit under its scrambled name (dv7.a), as a coroutine's steps return it: KotlinNames.UNIT (see UnitValue). */
public interface dv7 extends UnitValue {
    dv7 a = KotlinNames.UNIT;
}
