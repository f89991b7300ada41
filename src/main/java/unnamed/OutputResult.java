/*
 * Wraps a single result value with value equality: two wrappers are equal when their results match
 * null-safely. The hash is 0 for a null result, and toString shows the result.
 */
package unnamed;

public final class OutputResult {
   public final Object result;

   public OutputResult(Object result) {
      this.result = result;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof OutputResult) {
         Object var3 = ((OutputResult)other).result;
         if (ApiRoutes.equalsNullSafe(this.result, var3)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      int var1;
      if (this.result == null) {
         var1 = 0;
      } else {
         var1 = this.result.hashCode();
      }

      return var1;
   }

   @Override
   public final String toString() {
      return "OutputResult(result=" + this.result + ")";
   }
}
