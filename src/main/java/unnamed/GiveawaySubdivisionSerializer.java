/*
 * kotlinx.serialization serializer for GiveawaySubdivision with three elements: code at index 0
 * (required), name at 1 and minAge at 2 (a nullable int), the last two optional. Decoding records
 * which elements appeared in a bit mask, which the GiveawaySubdivision constructor receives.
 * Encoding leaves optional elements out when they hold their skipped values.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class GiveawaySubdivisionSerializer implements GeneratedSerializer {
   public static final GiveawaySubdivisionSerializer INSTANCE = new GiveawaySubdivisionSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // Array order must match the descriptor indices: two string serializers, then a nullable int
      // serializer.
      return new KSerializer[]{stringSerializer, stringSerializer, InviteStateProvider.nullable(IntSerializer.INSTANCE)};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder structured = decoder.beginStructure(serialDescriptor);
      boolean decodeSequentially = true;
      int seenMask = 0;
      String code = null;
      String name = null;
      Integer minAge = null;

      // Elements may arrive in any order. The loop runs until decodeElementIndex returns -1, and
      // an index outside 0 to 2 goes to Assertions.throwUnknownElement.
      while (decodeSequentially) {
         int index = structured.decodeElementIndex(serialDescriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     Assertions.throwUnknownElement(index);
                     return null;
                  }

                  // Bits 1, 2 and 4 mark code, name and minAge. A repeated element overwrites the
                  // earlier value, and the prior minAge is passed as the old value. Input holding
                  // only code gives mask 1.
                  minAge = (Integer)structured.decodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, minAge);
                  seenMask |= 4;
               } else {
                  name = structured.decodeStringElement(serialDescriptor, 1);
                  seenMask |= 2;
               }
            } else {
               code = structured.decodeStringElement(serialDescriptor, 0);
               seenMask |= 1;
            }
         } else {
            decodeSequentially = false;
         }
      }

      structured.endStructure(serialDescriptor);
      return new GiveawaySubdivision(seenMask, code, name, minAge);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      GiveawaySubdivision subdivision = (GiveawaySubdivision)value;
      // getClass() only makes a null value fail with NullPointerException.
      subdivision.getClass();
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder structured = encoder.beginStructure(serialDescriptor);
      String code = subdivision.code;
      Integer minAge = subdivision.minAge;
      String name = subdivision.name;
      structured.encodeStringElement(serialDescriptor, 0, code);
      // code is always written. name is written unless it is empty, and minAge unless it is null,
      // or in either case whenever the format asks for defaults.
      if (structured.shouldEncodeElementDefault(serialDescriptor, 1) || !EffectRunner.equalsNullSafe(name, "")) {
         structured.encodeStringElement(serialDescriptor, 1, name);
      }

      if (structured.shouldEncodeElementDefault(serialDescriptor, 2) || minAge != null) {
         structured.encodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, minAge);
      }

      structured.endStructure(serialDescriptor);
   }

   static {
      // Element order and optional flags must stay in step with the indices in deserialize,
      // serialize and childSerializers.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.braviza.everycord.data.GiveawaySubdivision", INSTANCE, 3);
      generatedDescriptor.addElement("code", false);
      generatedDescriptor.addElement("name", true);
      generatedDescriptor.addElement("minAge", true);
      descriptor = generatedDescriptor;
   }
}
