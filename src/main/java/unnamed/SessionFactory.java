/*
 * Factory that builds a DualSession from the primary and secondary parts set when create is
 * called.
 */
package unnamed;

public final class SessionFactory extends FactoryBase {
   public PrimaryPart primary;
   public SecondaryPart secondary;

   @Override
   public final SessionBase create() {
      return new DualSession(this.primary, this.secondary);
   }
}
