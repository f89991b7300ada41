package unnamed;

/** The copy's Marker where it names the recompose scope (see RecomposeScope). */
public class Marker extends Key {
    Marker() {
    }
}
