/*
 * Implements Provider2 by returning the SourceHandle given at construction.
 */
package unnamed;

public final class SourceWrapper implements Provider2 {
   public final SourceHandle source;

   public SourceWrapper(SourceHandle source) {
      this.source = source;
   }

   @Override
   public final SourceHandle getSource() {
      return this.source;
   }
}
