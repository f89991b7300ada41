/*
 * Capability whose isEnabled defaults to false unless an implementer overrides it.
 */
package unnamed;

public interface DisabledCapability extends Capability {
   @Override
   default boolean isEnabled() {
      return false;
   }
}
