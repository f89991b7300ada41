/*
 * Connection quality levels, plus one shared ComposerEmpty instance built with byte 8.
 */
package unnamed;

public enum SignalQuality {
   EXCELLENT,
   GOOD,
   POOR,
   UNKNOWN,
   LOST;

   public static final ComposerEmpty converter = new ComposerEmpty((byte)8);

   SignalQuality() {}
}
