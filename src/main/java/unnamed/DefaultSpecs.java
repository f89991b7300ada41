/*
 * Holds a single shared Spec, created once when the class loads.
 */
package unnamed;

public final class DefaultSpecs {
   public static final Spec DEFAULT_SPEC;

   static {
      DEFAULT_SPEC = new Spec((byte) 17);
   }
}
