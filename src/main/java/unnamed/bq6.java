package unnamed;

/**
 * The copy's base of its read-only state view (ObservableValue extends it): the value only. The
 * state names (qt4 and the others) extend ObservableValue, so each state handle is one.
 */
public interface bq6 {
    Object getValue();
}
