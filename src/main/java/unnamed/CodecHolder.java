/*
 * Holds one Encoder2, created when the class first loads and shared by every caller.
 */
package unnamed;

public final class CodecHolder {
   public static final Encoder2 encoder = new Encoder2((byte) 3);
}
