/*
 * Serializes a value that has no content as an empty structure. serialize opens a structure and
 * closes it at once. deserialize accepts only a structure with no elements and returns
 * UnitValue.INSTANCE. The descriptor comes from UnitDescriptorInit and is built lazily.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UnitSerializer implements KSerializer {
   public final LazyValue descriptor;

   public UnitSerializer() {
      UnitDescriptorInit init = new UnitDescriptorInit(this);
      // Built on the first getDescriptor call, not here; the initializer receives this serializer.
      this.descriptor = LazyFactory.lazy(LazyMode.PUBLICATION, init);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return (SerialDescriptor) this.descriptor.getValue();
   }

   // The value has no elements, so the structure must end right away.
   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
      int index = composite.decodeElementIndex(this.getDescriptor());
      // decodeElementIndex returns -1 (CompositeDecoder.DECODE_DONE) when no element remains; any
      // other index throws a SerializationError that names it.
      if (index != -1) {
         throw new SerializationError(FormatHelpers.joinInt(index, "Unexpected index "));
      }
      composite.endStructure(serialDescriptor);
      return UnitValue.INSTANCE;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // Writes the empty structure that deserialize expects to read back.
      encoder.beginStructure(this.getDescriptor()).endStructure(this.getDescriptor());
   }
}
