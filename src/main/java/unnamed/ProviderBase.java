/*
 * Subclasses supply createProvider, and accepts admits every request unless overridden. Each
 * construction wraps this object in a ProviderFactory that is given to a new LazyHolder.
 */
package unnamed;

public abstract class ProviderBase {
   public abstract Provider createProvider();

   public boolean accepts(RequestInfo request, Filter filter) {
      return true;
   }

   static {
      new ProviderA();
      new ProviderB();
      new ProviderC();
      new ProviderD();
   }

   public ProviderBase() {
      ProviderFactory factory = new ProviderFactory(this, (byte)28);
      new LazyHolder(factory);
   }
}
