package unnamed;

/**
 * A function from one value to another.
 */
public interface Mapper {
    Object map(Object value);
}
