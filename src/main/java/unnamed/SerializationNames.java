package unnamed;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/*
 * Hands the copy's names for kotlinx.serialization (core and json 1.8) on to the served library:
 * the built-in serializers, the serial kinds and the JsonPrimitive and JsonObject helpers. Where
 * the served class has the copy's name (GeneratedSerializer, StringSerializer, IntSerializer), the
 * file imports it instead.
 */

/** The served BooleanSerializer under the copy's name. */
final class BooleanKSerializer {
    static final KSerializer INSTANCE = BooleanSerializer.INSTANCE;

    private BooleanKSerializer() {
    }
}

/** The served StringSerializer under the copy's scrambled name (s67.a), delegating to it. */
interface s67 extends KSerializer<String> {
    s67 a = new StringSerializerHandle();
}

/** What s67.a is: the served StringSerializer under the copy's type. */
final class StringSerializerHandle implements s67 {
    @Override
    public SerialDescriptor getDescriptor() {
        return StringSerializer.INSTANCE.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, String value) {
        StringSerializer.INSTANCE.serialize(encoder, value);
    }

    @Override
    public String deserialize(Decoder decoder) {
        return StringSerializer.INSTANCE.deserialize(decoder);
    }
}

/** The served SerialKind constants under the copy's name. */
final class SerialKinds {
    static final SerialKind ENUM = SerialKind.ENUM.INSTANCE;

    private SerialKinds() {
    }
}

/** The served JsonPrimitive factories as ChatSettingUpdater names them. */
final class Descriptors {
    private Descriptors() {
    }

    static JsonPrimitive booleanPrimitive(Boolean value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    static JsonPrimitive numberPrimitive(Number value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    /** The served JsonUnquotedLiteral's descriptor, which reading a JSON number loads with its class. */
    static final kotlinx.serialization.internal.InlineClassDescriptor inlineDescriptor =
            (kotlinx.serialization.internal.InlineClassDescriptor) JsonElementKt.getJsonUnquotedLiteralDescriptor();
}

/** The served JsonPrimitive factories under another copy name. */
final class JsonValues {
    private JsonValues() {
    }

    static JsonPrimitive primitive(String value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    static JsonPrimitive number(Number value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    /** The app's whole-number read of a JSON field (JsonFields.getInteger). */
    static Integer readInt(kotlinx.serialization.json.JsonObject obj, String key) {
        return JsonFields.getInteger(obj, key);
    }
}

/** The served JsonPrimitive factory under another copy name. */
final class JsonElements {
    /** The served descriptor of an unquoted JSON literal. */
    static final kotlinx.serialization.internal.InlineClassDescriptor DESCRIPTOR =
            (kotlinx.serialization.internal.InlineClassDescriptor) kotlinx.serialization.json.JsonElementKt.getJsonUnquotedLiteralDescriptor();

    private JsonElements() {
    }

    static JsonPrimitive primitive(String value) {
        return JsonElementKt.JsonPrimitive(value);
    }
}

/** The served jsonObject accessor: the element as a JsonObject, or IllegalArgumentException. */
final class JsonHelpers {
    private JsonHelpers() {
    }

    static JsonObject asObject(JsonElement element) {
        return JsonElementKt.getJsonObject(element);
    }
}

/**
 * A JsonObject's content map being built: put(key, JsonPrimitive(value)), as the served
 * JsonObjectBuilder does, answering the element the key held before.
 */
final class JsonMaps {
    private JsonMaps() {
    }

    static JsonElement putString(String value, Map map, String key) {
        return (JsonElement) map.put(key, JsonElementKt.JsonPrimitive(value));
    }

    static JsonElement putPrimitive(String value, Map map, String key) {
        return putString(value, map, key);
    }
}

/** The served JsonObjectBuilder under the copy's other name: a JsonBodyBuilder, with its put. */
final class JsonFieldsBuilder extends JsonBodyBuilder {
    /** The served JsonObjectBuilder.put: the element under key, answering the one it held before. */
    JsonElement put(String key, JsonElement element) {
        return fields.put(key, element);
    }
}

/** The served JsonObjectBuilder's put of a number (JsonElementBuildersKt.put) under the copy's name. */
final class JsonBuilders {
    private JsonBuilders() {
    }

    static JsonElement putNumber(JsonBodyBuilder builder, String key, Number value) {
        return builder.fields.put(key, JsonElementKt.JsonPrimitive(value));
    }
}

/** The served IntSerializer under the copy's scrambled name (fk3.a), delegating to it. */
interface fk3 extends KSerializer<Integer> {
    fk3 a = new IntSerializerHandle();
}

/** What fk3.a is: the served IntSerializer under the copy's type. */
final class IntSerializerHandle implements fk3 {
    @Override
    public SerialDescriptor getDescriptor() {
        return kotlinx.serialization.internal.IntSerializer.INSTANCE.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Integer value) {
        kotlinx.serialization.internal.IntSerializer.INSTANCE.serialize(encoder, value);
    }

    @Override
    public Integer deserialize(Decoder decoder) {
        return kotlinx.serialization.internal.IntSerializer.INSTANCE.deserialize(decoder);
    }
}

/**
 * The served CompositeEncoder under the copy's name, with the copy's argument lists: each member
 * hands on to the served encoder. shouldEncodeElementDefault is called without the element's
 * index; the Json encoders answer from their encodeDefaults setting alone, so index 0 stands in
 * (as a61.B).
 */
final class StructuredEncoder {
    private final kotlinx.serialization.encoding.CompositeEncoder encoder;

    StructuredEncoder(kotlinx.serialization.encoding.CompositeEncoder encoder) {
        this.encoder = encoder;
    }

    boolean shouldEncodeElementDefault(SerialDescriptor descriptor) {
        return encoder.shouldEncodeElementDefault(descriptor, 0);
    }

    /** shouldEncodeElementDefault under the copy's scrambled name (as a61.B). */
    boolean B(SerialDescriptor descriptor) {
        return shouldEncodeElementDefault(descriptor);
    }

    void encodeIntElement(int index, int value, SerialDescriptor descriptor) {
        encoder.encodeIntElement(descriptor, index, value);
    }

    /** encodeIntElement under the copy's scrambled name (as a61.j). */
    void j(int index, int value, SerialDescriptor descriptor) {
        encodeIntElement(index, value, descriptor);
    }

    void encodeBooleanElement(SerialDescriptor descriptor, int index, boolean value) {
        encoder.encodeBooleanElement(descriptor, index, value);
    }

    void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, kotlinx.serialization.SerializationStrategy serializer, Object value) {
        encoder.encodeNullableSerializableElement(descriptor, index, serializer, value);
    }

    void encodeStringElement(SerialDescriptor descriptor, int index, String value) {
        encoder.encodeStringElement(descriptor, index, value);
    }

    void encodeSerializableElement(SerialDescriptor descriptor, int index, kotlinx.serialization.SerializationStrategy serializer, Object value) {
        encoder.encodeSerializableElement(descriptor, index, serializer, value);
    }

    void endStructure(SerialDescriptor descriptor) {
        encoder.endStructure(descriptor);
    }
}

/** The served Json under the copy's name: DEFAULT is Json.Default, and decodeFromString takes the text first. */
final class JsonFormat {
    static final JsonFormat DEFAULT = new JsonFormat(kotlinx.serialization.json.Json.Default);

    final kotlinx.serialization.json.Json served;

    private JsonFormat(kotlinx.serialization.json.Json served) {
        this.served = served;
    }

    Object decodeFromString(String text, kotlinx.serialization.DeserializationStrategy deserializer) {
        return served.decodeFromString(deserializer, text);
    }
}

