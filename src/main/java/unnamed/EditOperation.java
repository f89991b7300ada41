/*
 * Value object for one list edit: a command byte plus source and destination indices. Equality
 * treats a move between adjacent positions as equal to the same move reversed.
 */
package unnamed;

public final class EditOperation {
   /**
    * Command codes as printed by toString: 1 is add, 2 is rm, 4 is up, 8 is mv, and any other
    * value prints as ??.
    */
   public byte cmd;
   public int destIdx;
   public int srcIdx;

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof EditOperation)) {
         return false;
      } else {
         EditOperation operation = (EditOperation)o;
         if (this.cmd != operation.cmd) {
            return false;
         } else if (this.cmd == 8 && Math.abs(this.destIdx - this.srcIdx) == 1 && this.destIdx == operation.srcIdx && this.srcIdx == operation.destIdx) {
            // a one-step move equals the same move in reverse
            return true;
         } else {
            return this.destIdx == operation.destIdx && this.srcIdx == operation.srcIdx;
         }
      }
   }

   @Override
   public final int hashCode() {
      // For adjacent moves the smaller index goes first, so a move and its reverse hash alike, as
      // equals requires. Example: mv 3→4 and mv 4→3 both hash as (8*31+3)*31+4.
      if (this.cmd == 8 && Math.abs(this.destIdx - this.srcIdx) == 1) {
         return (this.cmd * 31 + Math.min(this.srcIdx, this.destIdx)) * 31 + Math.max(this.srcIdx, this.destIdx);
      }
      return (this.cmd * 31 + this.srcIdx) * 31 + this.destIdx;
   }

   @Override
   public final String toString() {
      // Starts with the identity hash in hex, so two equal operations still print differently.
      StringBuilder builder = new StringBuilder().append(Integer.toHexString(System.identityHashCode(this))).append("[");
      byte cmd = this.cmd;
      return StringBuilders.appendTail(builder.append(cmd != 1 ? cmd != 2 ? cmd != 4 ? cmd != 8 ? "??" : "mv" : "up" : "rm" : "add").append(",s:").append(this.srcIdx).append("c:"), this.destIdx, ",p:null]");
   }
}
