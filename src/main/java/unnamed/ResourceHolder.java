/*
 * Groups a resource source with a SelectionHolder of kind 2 kept as mutex, a volatile cached
 * channel and a listener job.
 */
package unnamed;

public final class ResourceHolder {
   public final ResourceSource source;
   public final SelectionHolder mutex;
   public volatile DataChannel2 cachedValue;
   public Job listener;

   public ResourceHolder(ResourceSource source) {
      this.source = source;
      this.mutex = new SelectionHolder((byte) 2);
   }
}
