/*
 * Holds a message structure with its info string and objects, and decodes a flags integer from the
 * leading chars of info. getSyntaxValue maps those flags to a syntax number.
 */
package unnamed;

public final class RawMessageInfo {
   public final MessageStructure structure;
   public final String info;
   public final Object[] objects;
   public final int flags;

   public RawMessageInfo(MessageStructureBuilder structure, String info, Object[] objects) {
      this.structure = structure;
      this.info = info;
      this.objects = objects;
      // info must not be empty, and a value spread over several chars must end with a char below
      // U+D800. Example: U+E005 then U+0002 give 5 | 2 << 13 = 16389.
      char first = info.charAt(0);
      if (first < '\ud800') {
         this.flags = first;
      } else {
         // values at or above U+D800 carry 13 bits each and continue into the next char
         int value = first & 8191;
         int shift = 13;
         int index = 1;

         char next;
         while ((next = info.charAt(index)) >= '\ud800') {
            value |= (next & 8191) << shift;
            shift += 13;
            ++index;
         }

         this.flags = value | next << shift;
      }
   }

   public final int getSyntaxValue() {
      int flags = this.flags;
      int syntax;
      // Bit 1 wins: flags 5 gives 1, flags 4 gives 3 and flags 0 gives 2.
      if ((flags & 1) != 0) {
         syntax = 1;
      } else if ((flags & 4) == 4) {
         syntax = 3;
      } else {
         syntax = 2;
      }

      return syntax;
   }
}
