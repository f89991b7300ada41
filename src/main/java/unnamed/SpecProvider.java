package unnamed;

/**
 * Provides a {@link Spec}.
 */
public interface SpecProvider extends Provider2 {

    /**
     * Creates a {@link Spec}.
     * @return A {@link Spec} object.
     */
    Spec createSpec();
}
