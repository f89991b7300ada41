package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Serializer for UnsignedShortArray. Encoding writes each short through an inline element encoder.
 * Decoding adds shorts to an UnsignedShortArrayBuilder, which is grown before every write.
 */
public final class gu7 extends PrimitiveArrayCodec {
    public static final gu7 c;

    static {
        c = new gu7(UnsignedShortCodec.INSTANCE);
    }

    public gu7(KSerializer kSerializer0) {
        super(kSerializer0);
    }

    @Override
    public final int d(Object object0) {
        return ((UnsignedShortArray)object0).storage.length;
    }

    @Override
    public final void f(StructuredDecoder decoder, int index, Object object0) {
        UnsignedShortArrayBuilder builder = (UnsignedShortArrayBuilder)object0;
        short value = decoder.decodeInlineElement(this.descriptor, index).decodeShort();
        // Grows the buffer before writing, so position never goes past its end.
        ArrayBuilderSupport.ensureExtraCapacity(builder);
        int position = builder.position;
        builder.position = position + 1;
        builder.buffer[position] = value;
    }

    @Override
    public final Object g(Object object0) {
        short[] storage = ((UnsignedShortArray)object0).storage;
        UnsignedShortArrayBuilder builder = new UnsignedShortArrayBuilder();
        builder.buffer = storage;
        builder.position = storage.length;
        // Seeds the builder with the existing storage, with position at its end so that decoded
        // elements are appended, and then reserves capacity.
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object j() {
        return new UnsignedShortArray(new short[0]);
    }

    @Override
    public final void k(StructuredEncoder encoder, Object object0, int size) {
        short[] storage = ((UnsignedShortArray)object0).storage;
        // Writes only the first size elements, each at its own index.
        for(int index = 0; index < size; ++index) {
            encoder.encodeInlineElement(this.descriptor, index).encodeShort(storage[index]);
        }
    }
}
