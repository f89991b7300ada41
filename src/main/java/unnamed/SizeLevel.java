/*
 * Four size levels, each a separate instance built with the same byte 10. Nothing passed to their
 * constructor tells them apart, so they differ as distinct objects.
 */
package unnamed;

public final class SizeLevel extends RandomSource {
   public static final SizeLevel SMALL;
   public static final SizeLevel MEDIUM;
   public static final SizeLevel LARGE;
   public static final SizeLevel XLARGE;

   static {
      SMALL = new SizeLevel((byte)10);
      MEDIUM = new SizeLevel((byte)10);
      LARGE = new SizeLevel((byte)10);
      XLARGE = new SizeLevel((byte)10);
   }

   public SizeLevel(byte var1) {
      super(var1);
   }
}
