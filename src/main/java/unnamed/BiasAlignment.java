/*
 * Places a packed content size inside a packed space using a horizontal and a vertical bias, and
 * returns the packed offset. A bias of -1 gives offset 0, a bias of 0 centers the content and a
 * bias of 1 pushes it to the far edge.
 */
package unnamed;

public final class BiasAlignment implements Alignment {
   public final float horizontalBias;
   public final float verticalBias;

   public BiasAlignment(float horizontalBias, float verticalBias) {
      this.horizontalBias = horizontalBias;
      this.verticalBias = verticalBias;
   }

   @Override
   public long a(long size, long space, LayoutDirection layoutDirection) {
      // sizes and the result keep x in the high and y in the low 32 bits
      float centerY = (float)((int)(space & 0xffffffffL) - (int)(size & 0xffffffffL)) / 2.0F;
      LayoutDirection ltr = LayoutDirection.Ltr;
      float bias = this.horizontalBias;
      // For any direction other than Ltr the horizontal bias is negated, so start and end swap.
      if (layoutDirection != ltr) {
         bias *= -1.0F;
      }

      // With space width 100, size width 40 and bias 0.5, x is 1.5 times 30, so 45.
      float x = (bias + 1.0F) * ((float)((int)(space >> 32) - (int)(size >> 32)) / 2.0F);
      float y = (1.0F + this.verticalBias) * centerY;
      int roundedX = Math.round(x);
      // Each axis is rounded separately, and y is masked to 32 bits so a negative y cannot
      // overwrite the x half.
      return Math.round(y) & 0xffffffffL | (long)roundedX << 32;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BiasAlignment)) {
         return false;
      } else {
         BiasAlignment that = (BiasAlignment)other;
         if (Float.compare(this.horizontalBias, that.horizontalBias) != 0) {
            return false;
         } else {
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, and
            // hashCode follows the same rules.
            int comparison = Float.compare(this.verticalBias, that.verticalBias);
            boolean result = false;
            return comparison == 0 ? true : result;
         }
      }
   }

   public int hashCode() {
      return Float.hashCode(this.horizontalBias) * 31 + Float.hashCode(this.verticalBias);
   }

   @Override
   public String toString() {
      return "BiasAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=" + this.verticalBias + ')';
   }
}
