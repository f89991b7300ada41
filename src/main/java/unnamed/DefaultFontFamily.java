/*
 * Font family type whose only shown behavior is fixed text.
 */
package unnamed;

public final class DefaultFontFamily extends FontFamilyType {

   @Override
   public final String toString() {
      return "FontFamily.Default";
   }
}
