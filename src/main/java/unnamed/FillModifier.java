package unnamed;

/** The served fill modifiers under the copy's name. */
public interface FillModifier extends Modifier {
}
