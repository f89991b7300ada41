/*
 * Turns bytes into text at two alphabet characters per byte. The constructor fills a 512-entry
 * table from a 16-character alphabet, so appendHex needs only two array reads per byte.
 */
package unnamed;

import java.io.IOException;

public final class HexEncoder extends BaseEncoder {
   // Upper nibble digits at [0, 256), lower nibble digits at [256, 512).
   public final char[] hexDigits = new char[512];

   public HexEncoder(Alphabet h) {
      super(h, null);
      char[] chars = h.chars;
      Require.checkArgument(chars.length == 16);

      for (int i = 0; i < 256; ++i) {
         this.hexDigits[i] = chars[i >>> 4];
         // For byte 0xA7, this stores chars[10] at index 0xA7 and chars[7] at 0x1A7.
         this.hexDigits[i | 0x100] = chars[i & 15];
      }
   }

   @Override
   public final void appendHex(StringBuilder target, byte[] bytes, int len) throws IOException {
      Require.checkPositionIndexes(0, len, bytes.length);

      for (int i = 0; i < len; ++i) {
         int b = bytes[i] & 255;
         char[] digits = this.hexDigits;
         ((Appendable) target).append(digits[b]);
         ((Appendable) target).append(digits[b | 256]);
      }

   }
}
