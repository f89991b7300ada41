/*
 * Wraps a track under a unique id built from the track id and a random UUID. adjust subtracts
 * offset from the delegate's translation and normalizes the result, and current is adjust(0).
 */
package unnamed;

import java.util.UUID;

public final class VirtualTrack extends TrackWrapper {
   public int offset;
   public final String identifier;

   public VirtualTrack(Track track) {
      super(track);
      // The UUID makes every wrapper's id distinct, even when two wrappers share a track.
      this.identifier = "virtual-" + track.getId() + "-" + UUID.randomUUID().toString();
   }

   @Override
   public int current() {
      return this.adjust(0);
   }

   @Override
   public String id() {
      return this.identifier;
   }

   @Override
   public int adjust(int value) {
      return Normalizer.normalize(this.delegate.translate(value) - this.offset);
   }
}
