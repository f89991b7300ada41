/*
 * Converts SparksCatalog to and from any kotlinx.serialization format through a descriptor of 18
 * optional elements. deserialize reads elements in whatever order the decoder yields them, records
 * each one seen in a bitmask and hands the values plus the mask to the SparksCatalog constructor.
 * serialize writes each element only when the format asks for defaults or the value differs from
 * its default. Both directions, childSerializers and the descriptor share one index numbering, and
 * the lazy element serializers come from SparksCatalog.childSerializers at those same indices.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SparksCatalogSerializer implements GeneratedSerializer {

  /**
   * Declared before the static block because the descriptor is built with this instance; by Java's
   * textual initialization order, a later declaration would hand the descriptor null.
   */
  public static final SparksCatalogSerializer INSTANCE = new SparksCatalogSerializer();
  /**
   * Built once in the static block below and shared by every serialize and deserialize call.
   */
  private static final SerialDescriptor descriptor;


  @Override
  public KSerializer[] childSerializers() {
    // The returned array is positional: entry k must serialize element k of the descriptor.
    // Indices 0, 1, 3, 4, 6, 7, 8 and 12 come from the lazy table, element 2 is a nullable
    // CreatorShare, and the rest are plain int, boolean or string serializers.
    LazyValue[] lazySerializers = SparksCatalog.childSerializers;
    return new KSerializer[] {(KSerializer) lazySerializers[0].getValue(),
        (KSerializer) lazySerializers[1].getValue(),
        InviteStateProvider.nullable(CreatorShareSerializer.INSTANCE),
        (KSerializer) lazySerializers[3].getValue(),
        (KSerializer) lazySerializers[4].getValue(),
        IntSerializer.INSTANCE,
        (KSerializer) lazySerializers[6].getValue(),
        (KSerializer) lazySerializers[7].getValue(),
        (KSerializer) lazySerializers[8].getValue(),
        BooleanSerializer.INSTANCE,
        IntSerializer.INSTANCE,
        IntSerializer.INSTANCE,
        (KSerializer) lazySerializers[12].getValue(),
        StringSerializer.INSTANCE,
        StringSerializer.INSTANCE,
        StringSerializer.INSTANCE,
        StringSerializer.INSTANCE,
        StringSerializer.INSTANCE};
  }


  @Override
  public SparksCatalog deserialize(Decoder decoder) {
    SerialDescriptor desc = descriptor;
    // Opens the catalog's element scope; the loop below drains it until the decoder reports the
    // end.
    CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
    // Bit i is set when element i was present in the input.
    int mask = 0;
    // Absent elements leave these locals at null, 0 or false; only the mask tells that apart from
    // input that really held those values.
    List list = null;
    List list2 = null;
    CreatorShare shape = null;
    List list3 = null;
    Map map = null;
    int intValue = 0;
    List list4 = null;
    List list5 = null;
    List list6 = null;
    boolean booleanValue = false;
    int intValue2 = 0;
    int intValue3 = 0;
    List list7 = null;
    String string = null;
    String string2 = null;
    String string3 = null;
    String string4 = null;
    String string5 = null;
    // Fetched once, outside the loop; each getValue call resolves its element serializer lazily.
    LazyValue[] lazySerializers = SparksCatalog.childSerializers;

    while (true) {
      boolean keepGoing = true;
      // Yields the next element present in the input, or -1 (DECODE_DONE) once the structure is
      // finished; elements may arrive in any order.
      int index = compositeDecoder.decodeElementIndex(desc);
      switch (index) {
        case -1:
          keepGoing = false;
          break;
        case 0:
          // The current value is passed back as the previous value, so a repeated key hands the
          // decoder the earlier result; each case sets bit 1 << index, here 1.
          list = (List) compositeDecoder.decodeSerializableElement(desc, 0,
              (KSerializer) lazySerializers[0].getValue(),
              list);
          mask |= 1;
          break;
        case 1:
          list2 = (List) compositeDecoder.decodeSerializableElement(desc, 1,
              (KSerializer) lazySerializers[1].getValue(),
              list2);
          mask |= 2;
          break;
        case 2:
          // Decoded as nullable, so an explicit null still sets bit 4 and is recorded as present.
          shape = (CreatorShare) compositeDecoder.decodeNullableSerializableElement(desc, 2,
              CreatorShareSerializer.INSTANCE, shape);
          mask |= 4;
          break;
        case 3:
          list3 = (List) compositeDecoder.decodeSerializableElement(desc, 3,
              (KSerializer) lazySerializers[3].getValue(),
              list3);
          mask |= 8;
          break;
        case 4:
          map = (Map) compositeDecoder.decodeSerializableElement(desc, 4,
              (KSerializer) lazySerializers[4].getValue(),
              map);
          mask |= 16;
          break;
        case 5:
          // Primitive elements are read directly, so a repeated key just overwrites the earlier
          // value.
          intValue = compositeDecoder.decodeIntElement(desc, 5);
          mask |= 32;
          break;
        case 6:
          list4 = (List) compositeDecoder.decodeSerializableElement(desc, 6,
              (KSerializer) lazySerializers[6].getValue(),
              list4);
          mask |= 64;
          break;
        case 7:
          list5 = (List) compositeDecoder.decodeSerializableElement(desc, 7,
              (KSerializer) lazySerializers[7].getValue(),
              list5);
          mask |= 128;
          break;
        case 8:
          list6 = (List) compositeDecoder.decodeSerializableElement(desc, 8,
              (KSerializer) lazySerializers[8].getValue(),
              list6);
          mask |= 256;
          break;
        case 9:
          booleanValue = compositeDecoder.decodeBooleanElement(desc, 9);
          mask |= 512;
          break;
        case 10:
          intValue2 = compositeDecoder.decodeIntElement(desc, 10);
          mask |= 1024;
          break;
        case 11:
          intValue3 = compositeDecoder.decodeIntElement(desc, 11);
          mask |= 2048;
          break;
        case 12:
          list7 = (List) compositeDecoder.decodeSerializableElement(desc, 12,
              (KSerializer) lazySerializers[12].getValue(),
              list7);
          mask |= 4096;
          break;
        case 13:
          string = compositeDecoder.decodeStringElement(desc, 13);
          mask |= 8192;
          break;
        case 14:
          string2 = compositeDecoder.decodeStringElement(desc, 14);
          mask |= 16384;
          break;
        case 15:
          string3 = compositeDecoder.decodeStringElement(desc, 15);
          mask |= 32768;
          break;
        case 16:
          string4 = compositeDecoder.decodeStringElement(desc, 16);
          mask |= 65536;
          break;
        case 17:
          string5 = compositeDecoder.decodeStringElement(desc, 17);
          mask |= 131072;
          break;
        // Any index outside 0 to 17 is rejected through SerialErrors.failUnknownIndex; the return
        // after it only ends the method if that call comes back.
        default:
          SerialErrors.failUnknownIndex(index);
          return null;
      }

      if (!keepGoing) {
        compositeDecoder.endStructure(desc);
        // For example, an input holding only messageMaxChars and helpUrl ends with mask = 32 |
        // 131072 = 131104.
        return new SparksCatalog(mask, list, list2, shape, list3, map, intValue, list4, list5, list6,
            booleanValue, intValue2, intValue3, list7, string, string2, string3, string4, string5);
      }
    }
  }


  static {
    // The names and their order fix indices 0 to 17 for every method; passing true to addElement
    // marks each element optional, so inputs may omit any of them.
    PluginGeneratedSerialDescriptor serialDescriptor =
        new PluginGeneratedSerialDescriptor("com.braviza.everycord.data.SparksCatalog",
            INSTANCE, 18);
    serialDescriptor.addElement("products", true);
    serialDescriptor.addElement("googleProducts", true);
    serialDescriptor.addElement("creatorShare", true);
    serialDescriptor.addElement("sendAmounts", true);
    serialDescriptor.addElement("pinSeconds", true);
    serialDescriptor.addElement("messageMaxChars", true);
    serialDescriptor.addElement("levels", true);
    serialDescriptor.addElement("nameColors", true);
    serialDescriptor.addElement("supporterReactions", true);
    serialDescriptor.addElement("styleMotion", true);
    serialDescriptor.addElement("holdDays", true);
    serialDescriptor.addElement("minimumPayoutCents", true);
    serialDescriptor.addElement("payoutCountries", true);
    serialDescriptor.addElement("termsVersion", true);
    serialDescriptor.addElement("creatorTermsVersion", true);
    serialDescriptor.addElement("termsUrl", true);
    serialDescriptor.addElement("creatorTermsUrl", true);
    serialDescriptor.addElement("helpUrl", true);
    descriptor = serialDescriptor;
  }


  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }


  @Override
  public void serialize(Encoder encoder, Object value) {
    // Takes Object as the interface requires and casts it, so any other type fails with
    // ClassCastException, and a null catalog throws at getClass before anything is written.
    SparksCatalog sparksCatalog = (SparksCatalog) value;
    sparksCatalog.getClass();
    SerialDescriptor desc = descriptor;
    CompositeEncoder structuredEncoder = encoder.beginStructure(desc);
    LazyValue[] lazySerializers = SparksCatalog.childSerializers;
    // Elements equal to their defaults are skipped unless the format asks for them.
    boolean complete = structuredEncoder.shouldEncodeElementDefault(desc, 0);
    List list = sparksCatalog.products;
    // products, googleProducts, levels, nameColors, supporterReactions and payoutCountries all
    // default to the empty list, so each is written only when it differs from it.
    if (complete || !ApiRoutes.equalsNullSafe(list, EmptyList.INSTANCE)) {
      structuredEncoder.encodeSerializableElement(desc, 0,
          (KSerializer) lazySerializers[0].getValue(), list);
    }

    boolean complete2 = structuredEncoder.shouldEncodeElementDefault(desc, 1);
    List list2 = sparksCatalog.googleProducts;
    if (complete2 || !ApiRoutes.equalsNullSafe(list2, EmptyList.INSTANCE)) {
      structuredEncoder.encodeSerializableElement(desc, 1,
          (KSerializer) lazySerializers[1].getValue(), list2);
    }

    boolean complete3 = structuredEncoder.shouldEncodeElementDefault(desc, 2);
    CreatorShare shape = sparksCatalog.creatorShare;
    // creatorShare defaults to null, so any non-null value is written, and null is written only
    // when defaults are requested.
    if (complete3 || shape != null) {
      structuredEncoder.encodeNullableSerializableElement(desc, 2, CreatorShareSerializer.INSTANCE,
          shape);
    }

    boolean complete4 = structuredEncoder.shouldEncodeElementDefault(desc, 3);
    List list3 = sparksCatalog.sendAmounts;
    // The sendAmounts default is the ordered list 10, 50, 100, 500, 1000; list equality depends on
    // order, so 10, 50, 100, or the same five values reordered, would be written.
    if (complete4 || !ApiRoutes.equalsNullSafe(list3,
        CollectionUtils.listOf(new Integer[]{10, 50, 100, 500, 1000}))) {
      structuredEncoder.encodeSerializableElement(desc, 3,
          (KSerializer) lazySerializers[3].getValue(), list3);
    }

    boolean complete5 = structuredEncoder.shouldEncodeElementDefault(desc, 4);
    Map map = sparksCatalog.pinSeconds;
    // pinSeconds defaults to an empty map.
    if (complete5 || !ApiRoutes.equalsNullSafe(map, EmptyMapObject.INSTANCE)) {
      structuredEncoder.encodeSerializableElement(desc, 4,
          (KSerializer) lazySerializers[4].getValue(), map);
    }

    boolean complete6 = structuredEncoder.shouldEncodeElementDefault(desc, 5);
    int intValue = sparksCatalog.messageMaxChars;
    // The int defaults are messageMaxChars 100, holdDays 30 and minimumPayoutCents 5000; for
    // example holdDays 14 is written and 30 is skipped.
    if (complete6 || intValue != 100) {
      structuredEncoder.encodeIntElement(desc, 5, intValue);
    }

    boolean complete7 = structuredEncoder.shouldEncodeElementDefault(desc, 6);
    List list4 = sparksCatalog.levels;
    if (complete7 || !ApiRoutes.equalsNullSafe(list4, EmptyList.INSTANCE)) {
      structuredEncoder.encodeSerializableElement(desc, 6,
          (KSerializer) lazySerializers[6].getValue(), list4);
    }

    boolean complete8 = structuredEncoder.shouldEncodeElementDefault(desc, 7);
    List list5 = sparksCatalog.nameColors;
    if (complete8 || !ApiRoutes.equalsNullSafe(list5, EmptyList.INSTANCE)) {
      structuredEncoder.encodeSerializableElement(desc, 7,
          (KSerializer) lazySerializers[7].getValue(), list5);
    }

    boolean complete9 = structuredEncoder.shouldEncodeElementDefault(desc, 8);
    List list6 = sparksCatalog.supporterReactions;
    if (complete9 || !ApiRoutes.equalsNullSafe(list6, EmptyList.INSTANCE)) {
      structuredEncoder.encodeSerializableElement(desc, 8,
          (KSerializer) lazySerializers[8].getValue(), list6);
    }

    boolean complete10 = structuredEncoder.shouldEncodeElementDefault(desc, 9);
    boolean boolValue = sparksCatalog.styleMotion;
    // styleMotion defaults to true, so it is written only when false or when defaults are
    // requested.
    if (complete10 || !boolValue) {
      structuredEncoder.encodeBooleanElement(desc, 9, boolValue);
    }

    boolean complete11 = structuredEncoder.shouldEncodeElementDefault(desc, 10);
    int intValue2 = sparksCatalog.holdDays;
    if (complete11 || intValue2 != 30) {
      structuredEncoder.encodeIntElement(desc, 10, intValue2);
    }

    boolean complete12 = structuredEncoder.shouldEncodeElementDefault(desc, 11);
    int intValue3 = sparksCatalog.minimumPayoutCents;
    if (complete12 || intValue3 != 5000) {
      structuredEncoder.encodeIntElement(desc, 11, intValue3);
    }

    boolean complete13 = structuredEncoder.shouldEncodeElementDefault(desc, 12);
    List list7 = sparksCatalog.payoutCountries;
    if (complete13 || !ApiRoutes.equalsNullSafe(list7, EmptyList.INSTANCE)) {
      structuredEncoder.encodeSerializableElement(desc, 12,
          (KSerializer) lazySerializers[12].getValue(), list7);
    }

    boolean complete14 = structuredEncoder.shouldEncodeElementDefault(desc, 13);
    String string = sparksCatalog.termsVersion;
    // Both version strings are skipped when they equal their default text, and the three link
    // fields below each compare against their own fixed default.
    if (complete14 || !ApiRoutes.equalsNullSafe(string, "")) {
      structuredEncoder.encodeStringElement(desc, 13, string);
    }

    boolean complete15 = structuredEncoder.shouldEncodeElementDefault(desc, 14);
    String string2 = sparksCatalog.creatorTermsVersion;
    if (complete15 || !ApiRoutes.equalsNullSafe(string2, "")) {
      structuredEncoder.encodeStringElement(desc, 14, string2);
    }

    boolean complete16 = structuredEncoder.shouldEncodeElementDefault(desc, 15);
    String string3 = sparksCatalog.termsUrl;
    if (complete16 || !ApiRoutes.equalsNullSafe(string3,
        "https://app.example/sparks-terms")) {
      structuredEncoder.encodeStringElement(desc, 15, string3);
    }

    boolean complete17 = structuredEncoder.shouldEncodeElementDefault(desc, 16);
    String string4 = sparksCatalog.creatorTermsUrl;
    if (complete17 || !ApiRoutes.equalsNullSafe(string4,
        "https://app.example/creator-terms")) {
      structuredEncoder.encodeStringElement(desc, 16, string4);
    }

    boolean complete18 = structuredEncoder.shouldEncodeElementDefault(desc, 17);
    String string5 = sparksCatalog.helpUrl;
    if (complete18 || !ApiRoutes.equalsNullSafe(string5, "https://app.example/sparks")) {
      structuredEncoder.encodeStringElement(desc, 17, string5);
    }

    // Pairs with beginStructure above; every element write has to come before this call.
    structuredEncoder.endStructure(desc);
  }
}
