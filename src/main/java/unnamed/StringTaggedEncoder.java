/*
 * Writes one value under key into the parent TreeEncoder, in one of two modes fixed by the
 * constructor. Kind 0 stores strings as a JsonPrimitive tagged with the descriptor and passes
 * other types to the superclass. Kind 1 writes byte, int and long as unsigned decimal strings and
 * short through ShortValue.toString. The descriptor field holds a SerialDescriptor in kind 0 and
 * the parent's serializers module in kind 1, which getSerializersModule relies on.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class StringTaggedEncoder extends UserUtils {
   // 0: strings are tagged with the descriptor; 1: unsigned numbers are written as strings.
   public final byte kind;
   public final TreeEncoder parent;
   public final String key;
   public final Object descriptor;

   public StringTaggedEncoder(TreeEncoder parent, String key, SerialDescriptor descriptor) {
      super();
      this.kind = 0;
      this.parent = parent;
      this.key = key;
      this.descriptor = descriptor;
   }

   public StringTaggedEncoder(TreeEncoder parent, String key) {
      super();
      this.kind = 1;
      this.parent = parent;
      this.key = key;
      this.descriptor = parent.config.serializersModule;
   }

   @Override
   public void encodeString(String value) {
      switch(this.kind) {
      case 0:
         JsonPrimitive primitive = new JsonPrimitive(value, false, (SerialDescriptor) this.descriptor);
         this.parent.putElement(this.key, primitive);
         return;
      default:
         super.encodeString(value);
         return;
      }
   }

   @Override
   public final SerializersModule getSerializersModule() {
      switch(this.kind) {
      case 0:
         return this.parent.config.serializersModule;
      default:
         // The cast holds because the kind-1 constructor stored parent.config.serializersModule in
         // this field.
         return (SerializersModule) this.descriptor;
      }
   }

   public void putString(String s) {
      JsonPrimitive primitive = new JsonPrimitive(s, false, null);
      this.parent.putElement(this.key, primitive);
   }

   @Override
   public void encodeShort(short y) {
      switch(this.kind) {
      case 1:
         this.putString(ShortValue.toString(y));
         return;
      default:
         super.encodeShort(y);
         return;
      }
   }

   @Override
   public void encodeByte(byte b) {
      switch(this.kind) {
      case 1:
         // Masking gives the unsigned value, so byte -1 is written as "255".
         this.putString(String.valueOf(b & 255));
         return;
      default:
         super.encodeByte(b);
         return;
      }
   }

   @Override
   public void encodeInt(int value) {
      switch(this.kind) {
      case 1:
         // For example, int -1 is written as "4294967295".
         this.putString(Integer.toUnsignedString(value));
         return;
      default:
         super.encodeInt(value);
         return;
      }
   }

   @Override
   public void encodeLong(long value) {
      switch(this.kind) {
      case 1:
         this.putString(Long.toUnsignedString(value));
         return;
      default:
         super.encodeLong(value);
         return;
      }
   }
}
