/*
 * Reads and writes doubles, floats and booleans at raw offsets through sun.misc.Unsafe. Doubles
 * and floats travel as their raw long and int bits. Booleans go through UnsafeHelpers, which picks
 * the big- or little-endian helper from a shared flag. In every shown method the variant-0 branch
 * and the default branch run the same code, so the variant does not change the result. Getters
 * take offset before target, while putters take target before offset.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeAccessor {
   public final byte variant;

   public UnsafeMemoryAccessor(Unsafe unsafe, byte variant) {
      super(unsafe, (byte) 2);
      this.variant = variant;
   }

   @Override
   public final double getDouble(long offset, Object target) {
      byte variant = this.variant;
      Unsafe unsafe = this.unsafe;
      switch(variant) {
      case 0:
         // Reads the 8 bytes as a long and reinterprets the bits, so whatever putDouble stored
         // comes back bit for bit.
         return Double.longBitsToDouble(unsafe.getLong(target, offset));
      default:
         return Double.longBitsToDouble(unsafe.getLong(target, offset));
      }
   }

   @Override
   public final float getFloat(long offset, Object target) {
      byte variant = this.variant;
      Unsafe unsafe = this.unsafe;
      switch(variant) {
      case 0:
         return Float.intBitsToFloat(unsafe.getInt(target, offset));
      default:
         return Float.intBitsToFloat(unsafe.getInt(target, offset));
      }
   }

   @Override
   public final void putBoolean(Object target, long offset, boolean value) {
      switch(variant) {
      case 0:
         // UnsafeHelpers.bigEndian is read on each call, so both writes and reads follow its
         // current value.
         if(UnsafeHelpers.bigEndian) {
            UnsafeHelpers.putBooleanBigEndian(target, offset, value);
         } else {
            UnsafeHelpers.putBooleanLittleEndian(target, offset, value);
         }
         return;
      default:
         if(UnsafeHelpers.bigEndian) {
            UnsafeHelpers.putBooleanBigEndian(target, offset, value);
         } else {
            UnsafeHelpers.putBooleanLittleEndian(target, offset, value);
         }
         return;
      }
   }

   @Override
   public final void putDouble(Object target, long offset, double value) {
      switch(variant) {
      case 0:
         {
            // doubleToLongBits collapses every NaN to one canonical bit pattern, so a NaN payload
            // is not kept through this write.
            long bits = Double.doubleToLongBits(value);
            unsafe.putLong(target, offset, bits);
            return;
         }
      default:
         {
            long bits = Double.doubleToLongBits(value);
            unsafe.putLong(target, offset, bits);
            return;
         }
      }
   }

   @Override
   public final void putFloat(Object target, long offset, float value) {
      byte variant = this.variant;
      Unsafe unsafe = this.unsafe;
      switch(variant) {
      case 0:
         unsafe.putInt(target, offset, Float.floatToIntBits(value));
         return;
      default:
         unsafe.putInt(target, offset, Float.floatToIntBits(value));
         return;
      }
   }

   @Override
   public final boolean getBoolean(long offset, Object target) {
      switch(variant) {
      case 0:
         return UnsafeHelpers.bigEndian ? UnsafeHelpers.getBooleanBigEndian(offset, target) : UnsafeHelpers.getBooleanLittleEndian(offset, target);
      default:
         return UnsafeHelpers.bigEndian ? UnsafeHelpers.getBooleanBigEndian(offset, target) : UnsafeHelpers.getBooleanLittleEndian(offset, target);
      }
   }
}
