/*
 * Encodes bytes as Base64 text with '=' padding: each full 3-byte group becomes four alphabet
 * characters here, and any 1 or 2 trailing bytes go to the inherited encodeRemainder.
 */
package unnamed;

import java.io.IOException;

/**
 * A Base64 encoding scheme.
 */
public final class Base64Encoder extends BaseEncoder {

  public Base64Encoder(String name, String alphabetChars) {
    super(new Alphabet(name, alphabetChars.toCharArray()), Character.valueOf('='));
    Assertions2.checkArgument(alphabetChars.length() == 64);
  }

  @Override
  public final void encode(StringBuilder target, byte[] bytes, int numBytes) throws IOException {
    int off = 0;
    Assertions2.checkPositionIndexes(0, numBytes, bytes.length);
    for (int i = numBytes; i >= 3; i -= 3) {
      // Masking with 0xFF stops negative bytes from sign-extending; e.g. 0x4D 0x61 0x6E form
      // 0x4D616E, read as 6-bit indices 19, 22, 5 and 46.
      int chunk = (bytes[off] & 0xFF) << 16 | (bytes[off + 1] & 0xFF) << 8 | bytes[off + 2] & 0xFF;
      off += 3;
      char[] chars = this.alphabet.chars;
      target.append(chars[chunk >>> 18]);
      target.append(chars[chunk >>> 12 & 0x3F]);
      target.append(chars[chunk >>> 6 & 0x3F]);
      target.append(chars[chunk & 0x3F]);
    }
    if (off < numBytes) {
      encodeRemainder(target, bytes, off, numBytes - off);
    }
  }
}
