/*
 * Maps an int to one of three i21 constants by sign: negative gives b, positive gives c and zero
 * gives a.
 */
package unnamed;

public final class SignResolver extends i21 {
   public static i21 fromSign(int value) {
      if (value < 0) {
         return i21.b;
      } else {
         return value > 0 ? i21.c : i21.a;
      }
   }
}
