package unnamed;

/** The copy's Modifier under its scrambled name. */
public interface rp4 extends Modifier {
}
