/*
 * Schema for messages whose content lives in their unknown-field set. Merging, sizing, hashing and
 * equality all work on the message's UnknownFieldSet, and new instances come from the stored
 * default message. The helper objects are null-checked with getClass before use.
 */
package unnamed;

public final class UnknownFieldsSchema implements WireSchema {
    public final UnknownFieldsHelper unknownFieldHelper;
    public final ExtensionsHelper extensionSchema;
    public final MessageBase defaultInstance;

    public UnknownFieldsSchema(UnknownFieldsHelper unknownFieldsHelper, ExtensionsHelper extensionsHelper, MessageBase messageBase) {
        this.unknownFieldHelper = unknownFieldsHelper;
        // A null extensions helper fails here, at construction.
        extensionsHelper.getClass();
        this.extensionSchema = extensionsHelper;
        this.defaultInstance = messageBase;
    }

    @Override
    public final void merge(Object object, Object object2) {
        SchemaSupport.mergeUnknownFields(this.unknownFieldHelper, object, object2);
    }

    @Override
    public final void makeImmutable(Object object) {
        this.unknownFieldHelper.getClass();
        UnknownFieldSet unknownFields = ((MutableMessage) object).unknownFields;
        // Marks the message's unknown fields immutable. A set that is already immutable is left as
        // it is.
        if (unknownFields.isMutable) {
            unknownFields.isMutable = false;
        }
        this.extensionSchema.getClass();
        ExtensionSupport.combine(object);
        throw null;
    }

    @Override
    public final boolean isInitialized(Object object) {
        this.extensionSchema.getClass();
        ExtensionSupport.combine(object);
        throw null;
    }

    @Override
    public final MutableMessage newInstance() {
        MessageBase object = this.defaultInstance;
        // A MutableMessage default yields a fresh instance through newMutableInstance.
        if (object instanceof MutableMessage) {
            return ((MutableMessage) object).newMutableInstance();
        }
        return ((MessageBuilder) ((MutableMessage) object).dynamicMethod(5)).buildPartial();
    }

    @Override
    public final void readFrom(Object object, Row row, ExtensionRegistry extensionRegistry) {
        this.unknownFieldHelper.getClass();
        UnknownFieldsHelper.fromMessage(object);
        this.extensionSchema.getClass();
        object.getClass();
        throw new ClassCastException();
    }

    @Override
    public final int getSerializedSize(MutableMessage message) {
        this.unknownFieldHelper.getClass();
        UnknownFieldSet unknownFields = message.unknownFields;
        // -1 means the size has not been computed yet. Once computed it is cached and returned as
        // is, so the set must not change afterwards unless the cache is reset to -1.
        int n = unknownFields.memoizedSerializedSize;
        if (n != -1) {
            return n;
        }
        n = 0;
        // Each entry is sized as a group holding a type id (field 2) and a bytes payload (field 3).
        for (int n2 = 0; n2 < unknownFields.count; ++n2) {
            // The entry's type id is the stored tag without its low three bits.
            int typeId = unknownFields.tags[n2] >>> 3;
            ByteSequence bytes = (ByteSequence) unknownFields.objects[n2];
            int groupTagsSize = CodedOutputSizes.computeTagSize(1) * 2;
            int typeIdTagSize = CodedOutputSizes.computeTagSize(2);
            int headerSize = CodedOutputSizes.computeUInt32SizeNoTag(typeId) + typeIdTagSize + groupTagsSize;
            int bytesTagSize = CodedOutputSizes.computeTagSize(3);
            int size = bytes.size();
            // For example, with one-byte tags, type id 10 and a 5-byte payload, the entry costs 2
            // group tags + 1 + 1 + 1 for the id, plus 1 + 1 + 5 for the bytes, which is 11 bytes.
            n += CodedOutputSizes.computeUInt32SizeNoTag(size) + size + bytesTagSize + headerSize;
        }
        unknownFields.memoizedSerializedSize = n;
        return n;
    }

    @Override
    public final void writeTo(Object object, FieldWriter fieldWriter) {
        this.extensionSchema.getClass();
        ExtensionSupport.combine(object);
        throw null;
    }

    @Override
    public final int computeHash(MutableMessage message) {
        this.unknownFieldHelper.getClass();
        // The hash covers only the unknown fields.
        return message.unknownFields.hashCode();
    }

    @Override
    public final void mergeFromBytes(Object object, byte[] bytes, int n, int n2, ParseState parseState) {
        MutableMessage message = (MutableMessage) object;
        // The shared EMPTY set is swapped for a fresh set owned by this message. The method then
        // throws the exception built by ParseErrors.unsupportedMessage.
        if (message.unknownFields == UnknownFieldSet.EMPTY) {
            message.unknownFields = UnknownFieldSet.create();
        }
        throw ParseErrors.unsupportedMessage(object);
    }

    @Override
    public final boolean unknownFieldsEqual(MutableMessage message, MutableMessage other) {
        this.unknownFieldHelper.getClass();
        // Two messages count as equal here when their unknown-field sets are equal, whatever else
        // they hold.
        return message.unknownFields.equals(other.unknownFields);
    }
}
