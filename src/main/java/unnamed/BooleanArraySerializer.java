/*
 * Serializes boolean arrays through a growable builder: toBuilder wraps an existing array,
 * readElement appends each decoded boolean at the builder's write position, and collectionSize
 * reports the array length.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/** Serializer for boolean arrays, built element by element. */
public final class BooleanArraySerializer extends ArrayCollectionSerializer {
    /**
     * Shared instance built on the boolean element serializer.
     */
    public static final BooleanArraySerializer INSTANCE = new BooleanArraySerializer(BoolElementSerializer.INSTANCE);

    @Override
    public final int collectionSize(Object collection) {
        boolean[] array = (boolean[]) collection;
        return array.length;
    }

    @Override
    public final void readElement(ElementDecoder decoder, int index, Object builder) {
        BoolArrayBuilder arrayBuilder = (BoolArrayBuilder) builder;
        boolean value = decoder.readBoolean(descriptor, index);
        ArrayBuilderBase.ensureDefaultCapacity(arrayBuilder);
        arrayBuilder.buffer[arrayBuilder.position++] = value;
    }

    @Override
    public final Object toBuilder(Object collection) {
        boolean[] array = (boolean[]) collection;
        BoolArrayBuilder builder = new BoolArrayBuilder();
        builder.buffer = array;
        builder.position = array.length;
        builder.ensureCapacity(10);
        return builder;
    }

    public BooleanArraySerializer(KSerializer serializer) {
        super(serializer);
    }
}
