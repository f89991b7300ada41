/*
 * A ResultType carrying a failure message. equals, hashCode and toString all derive from that
 * message, so instances with equal messages are interchangeable.
 */
package unnamed;

public final class FailedResult implements ResultType {
   public final String message;

   public FailedResult(String message) {
      this.message = message;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else {
         return obj instanceof FailedResult ? this.message.equals(((FailedResult) obj).message) : false;
      }
   }

   @Override
   public final int hashCode() {
      return this.message.hashCode();
   }

   @Override
   public final String toString() {
      return TextHashing.concat("Failed(message=", this.message, ")");
   }
}
