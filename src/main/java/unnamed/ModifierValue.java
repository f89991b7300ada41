package unnamed;

/** A served Modifier under the copy's name. */
public interface ModifierValue extends Modifier {
}
