/*
 * Converts AppConfig to and from a kotlinx.serialization structure of 19 named, optional elements.
 * The static block builds the single instance and the shared descriptor. childSerializers,
 * serialize and deserialize all address elements by the same positions 0 to 18, so the
 * descriptor's name order, the serializer array, the encode calls and the decode cases must stay
 * aligned. Encoding writes a field only when it differs from its default or when the format asks
 * for defaults. Decoding accepts elements in any order and records which ones it saw in a bitmask,
 * which it passes with the values to AppConfig's constructor.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class AppConfigSerializer implements GeneratedSerializer {
  /**
   * The one shared serializer; it is assigned in the static block before the descriptor is built,
   * because the descriptor's constructor takes it.
   */
  public static final AppConfigSerializer INSTANCE;
  /**
   * Built once in the static block; every method here reads this same descriptor.
   */
  private static final SerialDescriptor descriptor;

  @Override
  public final KSerializer[] childSerializers() {
    // Slots 6 and 13 of AppConfig.serializers hold lazily built serializers for the reactions list
    // and the features map. Only these two slots are read here, in serialize and in deserialize.
    LazyValue[] kSerializerArr = AppConfig.serializers;
    BooleanSerializer BOOLEANSERIALIZER = BooleanSerializer.INSTANCE;
    LongSerializer LONGSERIALIZER = LongSerializer.INSTANCE;
    IntSerializer INTSERIALIZER = IntSerializer.INSTANCE;
    StringSerializer STRINGSERIALIZER = StringSerializer.INSTANCE;
    // Nullable wrappers are used for the fields whose empty value is null: drops, boosts,
    // analytics, sparks, videoRequests, playbackAdaptation and the two minimum-client values.
    KSerializer b1 = InviteStateProvider.nullable(DropsConfig2Serializer.INSTANCE);
    JsonSectionSerializer JSONSECTIONSERIALIZER = JsonSectionSerializer.INSTANCE;
    KSerializer b2 = InviteStateProvider.nullable(JSONSECTIONSERIALIZER);
    KSerializer b3 = InviteStateProvider.nullable(JSONSECTIONSERIALIZER);
    KSerializer b4 = InviteStateProvider.nullable(SparksCatalogSerializer.INSTANCE);
    KSerializer b5 = InviteStateProvider.nullable(JSONSECTIONSERIALIZER);
    KSerializer b6 = InviteStateProvider.nullable(JSONSECTIONSERIALIZER);
    JsonValueSerializer JSONVALUESERIALIZER = JsonValueSerializer.INSTANCE;
    // Array position i must be the serializer for descriptor element i. For example, position 4 is
    // the long serializer for maxClipBytes and position 5 is the int serializer for
    // maxClipSeconds. Reordering only one side would pair values with the wrong serializers.
    return new KSerializer[] { BOOLEANSERIALIZER, BOOLEANSERIALIZER, BOOLEANSERIALIZER, BOOLEANSERIALIZER, LONGSERIALIZER, INTSERIALIZER, (KSerializer) kSerializerArr[6].getValue(), STRINGSERIALIZER, STRINGSERIALIZER, STRINGSERIALIZER, b1, b2, b3, (KSerializer) kSerializerArr[13].getValue(), b4, b5, b6, InviteStateProvider.nullable(JSONVALUESERIALIZER), InviteStateProvider.nullable(JSONVALUESERIALIZER) };
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public final void serialize(Encoder encoder, Object obj) {
    AppConfig appConfig = (AppConfig) obj;
    SerialDescriptor serialDesc = descriptor;
    // Every element write goes through this composite encoder, and endStructure must close it
    // after the last write.
    CompositeEncoder localEnd = encoder.beginStructure(serialDesc);
    LazyValue[] kSerializerArr = AppConfig.serializers;
    // Each field follows the same rule: write it when the format asks to encode defaults,
    // otherwise only when it differs from its default. appleSignIn defaults to false, so with
    // defaults off a true value is written and a false one is left out.
    if (localEnd.shouldEncodeElementDefault(serialDesc, 0) || appConfig.appleSignIn) {
      localEnd.encodeBooleanElement(serialDesc, 0, appConfig.appleSignIn);
    }
    if (localEnd.shouldEncodeElementDefault(serialDesc, 1) || appConfig.googleSignIn) {
      localEnd.encodeBooleanElement(serialDesc, 1, appConfig.googleSignIn);
    }
    // emailSignIn is the only boolean whose default is true, so the test is inverted: unless
    // defaults are requested, it is written only when it is false.
    if (localEnd.shouldEncodeElementDefault(serialDesc, 2) || !appConfig.emailSignIn) {
      localEnd.encodeBooleanElement(serialDesc, 2, appConfig.emailSignIn);
    }
    if (localEnd.shouldEncodeElementDefault(serialDesc, 3) || appConfig.cohosting) {
      localEnd.encodeBooleanElement(serialDesc, 3, appConfig.cohosting);
    }
    // maxClipBytes is compared against 99614720 and maxClipSeconds against 180. A config holding
    // 180 seconds with defaults off therefore omits element 5 entirely.
    if (localEnd.shouldEncodeElementDefault(serialDesc, 4) || appConfig.maxClipBytes != 99614720L) {
      localEnd.encodeLongElement(serialDesc, 4, appConfig.maxClipBytes);
    }
    if (localEnd.shouldEncodeElementDefault(serialDesc, 5) || appConfig.maxClipSeconds != 180) {
      localEnd.encodeIntElement(serialDesc, 5, appConfig.maxClipSeconds);
    }
    // The default reactions list has four items and is compared by value with Intrinsics.areEqual,
    // so an equal list built elsewhere is still omitted.
    if (localEnd.shouldEncodeElementDefault(serialDesc, 6) || !Intrinsics.areEqual(appConfig.reactions, java.util.Arrays.asList(new String[]{"heart", "fire", "clap", "star"}))) {
      localEnd.encodeSerializableElement(serialDesc, 6, (KSerializer) kSerializerArr[6].getValue(), appConfig.reactions);
    }
    // The three strings are compared by value with their fixed default text and written only when
    // they differ from it.
    if (localEnd.shouldEncodeElementDefault(serialDesc, 7) || !Intrinsics.areEqual(appConfig.supportEmail, "services@company.example")) {
      localEnd.encodeStringElement(serialDesc, 7, appConfig.supportEmail);
    }
    if (localEnd.shouldEncodeElementDefault(serialDesc, 8) || !Intrinsics.areEqual(appConfig.termsUrl, "https://company.example/terms-of-service.html")) {
      localEnd.encodeStringElement(serialDesc, 8, appConfig.termsUrl);
    }
    if (localEnd.shouldEncodeElementDefault(serialDesc, 9) || !Intrinsics.areEqual(appConfig.privacyUrl, "https://app.example/privacy")) {
      localEnd.encodeStringElement(serialDesc, 9, appConfig.privacyUrl);
    }
    // The nullable sections have null as their default, so each is written only when present,
    // through the nullable encode call.
    if (localEnd.shouldEncodeElementDefault(serialDesc, 10) || appConfig.drops != null) {
      localEnd.encodeNullableSerializableElement(serialDesc, 10, DropsConfig2Serializer.INSTANCE, appConfig.drops);
    }
    if (localEnd.shouldEncodeElementDefault(serialDesc, 11) || appConfig.boosts != null) {
      localEnd.encodeNullableSerializableElement(serialDesc, 11, JsonSectionSerializer.INSTANCE, appConfig.boosts);
    }
    if (localEnd.shouldEncodeElementDefault(serialDesc, 12) || appConfig.analytics != null) {
      localEnd.encodeNullableSerializableElement(serialDesc, 12, JsonSectionSerializer.INSTANCE, appConfig.analytics);
    }
    // features is omitted when areEqual finds it equal to EmptyMapObject.INSTANCE.
    if (localEnd.shouldEncodeElementDefault(serialDesc, 13) || !Intrinsics.areEqual(appConfig.features, EmptyMapObject.INSTANCE)) {
      localEnd.encodeSerializableElement(serialDesc, 13, (KSerializer) kSerializerArr[13].getValue(), appConfig.features);
    }
    if (localEnd.shouldEncodeElementDefault(serialDesc, 14) || appConfig.sparks != null) {
      localEnd.encodeNullableSerializableElement(serialDesc, 14, SparksCatalogSerializer.INSTANCE, appConfig.sparks);
    }
    if (localEnd.shouldEncodeElementDefault(serialDesc, 15) || appConfig.videoRequests != null) {
      localEnd.encodeNullableSerializableElement(serialDesc, 15, JsonSectionSerializer.INSTANCE, appConfig.videoRequests);
    }
    if (localEnd.shouldEncodeElementDefault(serialDesc, 16) || appConfig.playbackAdaptation != null) {
      localEnd.encodeNullableSerializableElement(serialDesc, 16, JsonSectionSerializer.INSTANCE, appConfig.playbackAdaptation);
    }
    if (localEnd.shouldEncodeElementDefault(serialDesc, 17) || appConfig.minClientVersion != null) {
      localEnd.encodeNullableSerializableElement(serialDesc, 17, JsonValueSerializer.INSTANCE, appConfig.minClientVersion);
    }
    if (localEnd.shouldEncodeElementDefault(serialDesc, 18) || appConfig.minClientOS != null) {
      localEnd.encodeNullableSerializableElement(serialDesc, 18, JsonValueSerializer.INSTANCE, appConfig.minClientOS);
    }
    localEnd.endStructure(serialDesc);
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    SerialDescriptor serialDesc = descriptor;
    // The composite decoder reports element indices in whatever order the input holds them, not in
    // descriptor order.
    CompositeDecoder composite = decoder.beginStructure(serialDesc);
    LazyValue[] kSerializerArr = AppConfig.serializers;
    // z2 keeps the loop running until decodeElementIndex returns -1.
    boolean z2 = true;
    // Every slot starts as null, false or 0, so a missing element leaves its slot at that value.
    // The mask records which elements were actually read.
    List<String> list = null;
    SparksCatalog sparksCatalog = null;
    boolean z3 = false;
    boolean z4 = false;
    DropsConfig2 dropsConfig2 = null;
    JsonObject jsonElementHolder = null;
    JsonObject jsonElementHolder2 = null;
    String str = null;
    String str2 = null;
    String str3 = null;
    JsonObject jsonElementHolder3 = null;
    JsonObject jsonElementHolder4 = null;
    JsonElement jsonObjectHolder = null;
    JsonElement jsonObjectHolder2 = null;
    Map map = null;
    int index = 0;
    int index2 = 0;
    long index3 = 0;
    // index5 is the presence mask, with bit i set when element i is decoded. Reading only elements
    // 0 and 4, for example, gives 1 | 16 = 17.
    int index5 = 0;
    boolean z7 = false;
    boolean z8 = false;
    while (z2) {
      int index6 = composite.decodeElementIndex(serialDesc);
      switch (index6) {
        case -1:
          z2 = false;
          continue;
        case 0:
          // Local names do not follow element order: z3, z4, z7 and z8 hold elements 0 to 3,
          // index3 holds maxClipBytes and index2 holds maxClipSeconds. The constructor call at the
          // end puts them back in order.
          z3 = composite.decodeBooleanElement(serialDesc, 0);
          index5 |= 1;
          continue;
        case 1:
          z4 = composite.decodeBooleanElement(serialDesc, 1);
          index5 |= 2;
          continue;
        case 2:
          z7 = composite.decodeBooleanElement(serialDesc, 2);
          index5 |= 4;
          continue;
        case 3:
          z8 = composite.decodeBooleanElement(serialDesc, 3);
          index5 |= 8;
          continue;
        case 4:
          index3 = composite.decodeLongElement(serialDesc, 4);
          index5 |= 16;
          continue;
        case 5:
          index2 = composite.decodeIntElement(serialDesc, 5);
          index5 |= 32;
          continue;
        case 6:
          // The value decoded so far is passed back as the previous value, so if the key repeats,
          // the serializer has the earlier result available.
          list = (List) composite.decodeSerializableElement(serialDesc, 6, (KSerializer) kSerializerArr[6].getValue(), list);
          index5 |= 64;
          continue;
        case 7:
          str3 = composite.decodeStringElement(serialDesc, 7);
          index5 |= 128;
          continue;
        case 8:
          str = composite.decodeStringElement(serialDesc, 8);
          index5 |= 256;
          continue;
        case 9:
          str2 = composite.decodeStringElement(serialDesc, 9);
          index5 |= 512;
          continue;
        case 10:
          dropsConfig2 = (DropsConfig2) composite.decodeNullableSerializableElement(serialDesc, 10, DropsConfig2Serializer.INSTANCE, dropsConfig2);
          index5 |= 1024;
          continue;
        case 11:
          jsonElementHolder3 = (JsonObject) composite.decodeNullableSerializableElement(serialDesc, 11, JsonSectionSerializer.INSTANCE, jsonElementHolder3);
          index5 |= 2048;
          continue;
        case 12:
          jsonElementHolder2 = (JsonObject) composite.decodeNullableSerializableElement(serialDesc, 12, JsonSectionSerializer.INSTANCE, jsonElementHolder2);
          index5 |= 4096;
          continue;
        case 13:
          map = (Map) composite.decodeSerializableElement(serialDesc, 13, (KSerializer) kSerializerArr[13].getValue(), map);
          index5 |= 8192;
          continue;
        case 14:
          // Cases 14 to 18 store their bit in index and break, so the shared OR after the switch
          // adds that bit. Cases 0 to 13 set their bit inline and continue, skipping the OR. For
          // example, element 16 sets index to 65536 and then index5 |= 65536.
          index = 16384;
          sparksCatalog = (SparksCatalog) composite.decodeNullableSerializableElement(serialDesc, 14, SparksCatalogSerializer.INSTANCE, sparksCatalog);
          break;
        case 15:
          index = 32768;
          jsonElementHolder = (JsonObject) composite.decodeNullableSerializableElement(serialDesc, 15, JsonSectionSerializer.INSTANCE, jsonElementHolder);
          break;
        case 16:
          index = 65536;
          jsonElementHolder4 = (JsonObject) composite.decodeNullableSerializableElement(serialDesc, 16, JsonSectionSerializer.INSTANCE, jsonElementHolder4);
          break;
        case 17:
          index = 131072;
          jsonObjectHolder = (JsonElement) composite.decodeNullableSerializableElement(serialDesc, 17, JsonValueSerializer.INSTANCE, jsonObjectHolder);
          break;
        case 18:
          index = 262144;
          jsonObjectHolder2 = (JsonElement) composite.decodeNullableSerializableElement(serialDesc, 18, JsonValueSerializer.INSTANCE, jsonObjectHolder2);
          break;
        default:
          // Any index outside 0 to 18 (other than -1) is passed to failUnknownIndex. The return
          // null runs only if that call returns normally.
          SerialErrors.failUnknownIndex(index6);
          return null;
      }
      // Only cases 14 to 18 reach this line, and each of them overwrites index first, so a stale
      // bit from an earlier element is never added.
      index5 |= index;
    }
    composite.endStructure(serialDesc);
    // Arguments, in order: mask, the four booleans, the long, the int, reactions, the three
    // strings (support, terms, privacy), drops, boosts, analytics, features, sparks,
    // videoRequests, playbackAdaptation, and the two minimum-client values.
    return new AppConfig(index5, z3, z4, z7, z8, index3, index2, list, str3, str, str2, dropsConfig2, jsonElementHolder3, jsonElementHolder2, map, sparksCatalog, jsonElementHolder, jsonElementHolder4, jsonObjectHolder, jsonObjectHolder2);
  }

  static {
    AppConfigSerializer localSerializer = new AppConfigSerializer();
    INSTANCE = localSerializer;
    // 19 is the element count. It must match the number of addElement calls below and the length
    // of the childSerializers array.
    PluginGeneratedSerialDescriptor localPlugin = new PluginGeneratedSerialDescriptor("com.braviza.everycord.data.AppConfig", localSerializer, 19);
    // The true flag marks each element as optional, so input that lacks any of these keys still
    // decodes.
    localPlugin.addElement("appleSignIn", true);
    localPlugin.addElement("googleSignIn", true);
    localPlugin.addElement("emailSignIn", true);
    localPlugin.addElement("cohosting", true);
    localPlugin.addElement("maxClipBytes", true);
    localPlugin.addElement("maxClipSeconds", true);
    localPlugin.addElement("reactions", true);
    localPlugin.addElement("supportEmail", true);
    localPlugin.addElement("termsUrl", true);
    localPlugin.addElement("privacyUrl", true);
    localPlugin.addElement("drops", true);
    localPlugin.addElement("boosts", true);
    localPlugin.addElement("analytics", true);
    localPlugin.addElement("features", true);
    localPlugin.addElement("sparks", true);
    localPlugin.addElement("videoRequests", true);
    localPlugin.addElement("playbackAdaptation", true);
    localPlugin.addElement("minClientVersion", true);
    localPlugin.addElement("minClientOS", true);
    descriptor = localPlugin;
  }
}
