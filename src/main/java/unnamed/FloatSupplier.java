/*
 * Returns the current value of an AnimatedValue as a boxed Float. Both branches of the kind switch
 * convert the same way, and a value that is not a Number throws ClassCastException.
 */
package unnamed;

public final class FloatSupplier implements Thunk {
   public final byte kind;
   public final AnimatedValue source;

   public FloatSupplier(AnimatedValue source, byte kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      AnimatedValue source = this.source;
      float result;
      switch(kind) {
      case 0:
         result = ((Number)source.value()).floatValue();
         break;
      default:
         result = ((Number)source.value()).floatValue();
      }

      return Float.valueOf(result);
   }
}
