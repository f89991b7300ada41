/*
 * Single-method contract mapping an Input to any result object.
 */
package unnamed;

public interface Transform {
    Object apply(Input input);
}
