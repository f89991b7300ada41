/*
 * Immutable value describing drop eligibility. Its constructor takes a bit mask saying which
 * arguments were really supplied, and defaults fill the rest. equals, hashCode and toString all
 * cover the same five fields. childSerializers holds a lazily built serializer only in its third
 * slot.
 */
package unnamed;

import java.util.List;

public final class DropEligibility {
   public static final DropEligibilityCompanion Companion = new DropEligibilityCompanion();
   public static final LazyValue[] childSerializers;
   public final boolean eligible;
   public final String reason;
   public final List regions;
   public final int minCodes;
   public final int maxActive;

   public DropEligibility(int mask, boolean eligible, String reason, List regions, int minCodes, int maxActive) {
      // Bits 1, 2, 4, 8 and 16 mark eligible, reason, regions, minCodes and maxActive as supplied.
      // A clear bit discards that argument and uses false, null, the empty list, 10 or 3 instead.
      // For example, mask 5 keeps eligible and regions and gives reason null, minCodes 10 and
      // maxActive 3.
      this.eligible = (mask & 1) != 0 ? eligible : false;
      if ((mask & 2) == 0) {
         reason = null;
      }

      this.reason = reason;
      if ((mask & 4) == 0) {
         regions = (List)EmptyList.INSTANCE;
      }

      this.regions = regions;
      if ((mask & 8) == 0) {
         minCodes = 10;
      }

      this.minCodes = minCodes;
      if ((mask & 16) == 0) {
         maxActive = 3;
      }

      this.maxActive = maxActive;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         DropEligibility that;
         if (other instanceof DropEligibility) {
            that = (DropEligibility)other;
         } else {
            that = null;
         }

         boolean sameType;
         if (that == null) {
            sameType = false;
         } else {
            sameType = true;
         }

         if (!sameType) {
            return false;
         } else if (this.eligible != that.eligible) {
            return false;
         } else if (!EffectRunner.equalsNullSafe(this.reason, that.reason)) {
            return false;
         } else if (!EffectRunner.equalsNullSafe(this.regions, that.regions)) {
            return false;
         } else if (this.minCodes != that.minCodes) {
            return false;
         } else {
            return this.maxActive == that.maxActive;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = Boolean.hashCode(this.eligible) * 31;
      String reason = this.reason;
      int reasonHash;
      // A null reason adds 0. Regions, minCodes and maxActive are then folded in through HashMix
      // with multiplier 31.
      if (reason == null) {
         reasonHash = 0;
      } else {
         reasonHash = reason.hashCode();
      }

      int mixed = HashMix.mixInt(this.minCodes, HashMix.mixList((result + reasonHash) * 31, 31, this.regions), 31);
      return Integer.hashCode(this.maxActive) + mixed;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("DropEligibility(eligible=");
      builder.append(this.eligible);
      builder.append(", reason=");
      builder.append(this.reason);
      builder.append(", regions=");
      builder.append(this.regions);
      builder.append(", minCodes=");
      builder.append(this.minCodes);
      builder.append(", maxActive=");
      return NavigationHelper.finish(builder, this.maxActive, ")");
   }

   static {
      // Of the five slots, only the third gets a serializer, built lazily by a
      // SerializerInitializer of kind 10. The other slots stay null.
      SerializerInitializer initializer = new SerializerInitializer((byte)10);
      LazyMode mode = LazyMode.PUBLICATION;
      childSerializers = new LazyValue[]{null, null, LazyUtils.lazy(mode, initializer), null, null};
   }
}
