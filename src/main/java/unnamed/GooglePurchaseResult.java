/*
 * Immutable value for a purchase reply: a status text, spark and balance counts, a credited flag,
 * a reference and a consume flag. A bit-mask constructor fills absent fields with defaults. equals
 * compares every field, and hashCode and toString cover all seven fields, so two results with the
 * same field values act as equal keys.
 */
package unnamed;

public final class GooglePurchaseResult {
   public static final GooglePurchaseResultCompanion Companion = new GooglePurchaseResultCompanion();
   public final String status;
   public final int sparks;
   public final int balance;
   public final int testBalance;
   public final boolean creditedToYou;
   public final String reference;
   public final boolean consume;

   // Each bit of mask marks a field that was present; absent fields take their defaults.
   public GooglePurchaseResult(final int mask, String status, final int sparks, final int balance, final int testBalance, final boolean creditedToYou, final String reference, final boolean consume) {
      // Example: mask 3 keeps the status and sparks arguments, sets balance, testBalance and
      // reference to their defaults, sets creditedToYou to true and sets consume to false.
      if ((mask & 1) == 0) {
         status = "";
      }

      this.status = status;
      if ((mask & 2) == 0) {
         this.sparks = 0;
      } else {
         this.sparks = sparks;
      }

      if ((mask & 4) == 0) {
         this.balance = 0;
      } else {
         this.balance = balance;
      }

      if ((mask & 8) == 0) {
         this.testBalance = 0;
      } else {
         this.testBalance = testBalance;
      }

      // creditedToYou is the only field whose default is true, so an absent flag counts as
      // credited.
      if ((mask & 16) == 0) {
         this.creditedToYou = true;
      } else {
         this.creditedToYou = creditedToYou;
      }

      if ((mask & 32) == 0) {
         this.reference = "";
      } else {
         this.reference = reference;
      }

      if ((mask & 64) == 0) {
         this.consume = false;
      } else {
         this.consume = consume;
      }

   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GooglePurchaseResult)) {
         return false;
      } else {
         GooglePurchaseResult result = (GooglePurchaseResult)other;
         // Strings go through equalsNullSafe so that a null status or reference compares equal to
         // another null rather than failing.
         if (!ApiRoutes.equalsNullSafe(this.status, result.status)) {
            return false;
         } else if (this.sparks != result.sparks) {
            return false;
         } else if (this.balance != result.balance) {
            return false;
         } else if (this.testBalance != result.testBalance) {
            return false;
         } else if (this.creditedToYou != result.creditedToYou) {
            return false;
         } else if (!ApiRoutes.equalsNullSafe(this.reference, result.reference)) {
            return false;
         } else {
            return this.consume == result.consume;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Each helper folds in one more field with multiplier 31, in the same order as equals,
      // starting from status; consume is added last.
      int hash = HashCombiner.g(tp2.c(HashMix.b(this.testBalance, HashMix.b(this.balance, HashMix.b(this.sparks, this.status.hashCode() * 31, 31), 31), 31), 31, this.creditedToYou), 31, this.reference);
      return Boolean.hashCode(this.consume) + hash;
   }

   @Override
   public final String toString() {
      // The builder is filled in turn by three helpers: the status and sparks, then the balance
      // and testBalance, then the rest.
      StringBuilder builder = NavigationHelper.r(this.sparks, "GooglePurchaseResult(status=", this.status, ", sparks=", ", balance=");
      tp2.r(this.balance, this.testBalance, ", testBalance=", ", creditedToYou=", builder);
      return NavigationHelper.p(builder.append(this.creditedToYou).append(", reference=").append(this.reference).append(", consume="), this.consume, ")");
   }

   /** creditedToYou under the name SparksPurchaseManager reads: whether this account got the Sparks. */
   public final boolean getGranted() {
      return this.creditedToYou;
   }
}
