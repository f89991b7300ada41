/*
 * Sets DEFAULT_INDEX to zero and calls Bootstrap.INSTANCE.ensureLoaded during class
 * initialization.
 */
package unnamed;

public abstract class Defaults {
   public static final int DEFAULT_INDEX;

   static {
      DEFAULT_INDEX = 0;
      Bootstrap.INSTANCE.ensureLoaded();
   }
}
