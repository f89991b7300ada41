/*
 * kotlinx.serialization serializer for NotificationPrefs with six optional boolean elements. They
 * are liveAlerts, cohostInvites, follows, comments, likes and news at indices 0 to 5. deserialize
 * gathers the elements that appear into a bit mask and passes it, with the values, to the
 * NotificationPrefs constructor. serialize leaves out each element holding the value it treats as
 * omitted.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class NotificationPrefsSerializer implements GeneratedSerializer {
   public static final NotificationPrefsSerializer INSTANCE = new NotificationPrefsSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
      // One boolean serializer per descriptor index, 0 to 5.
      return new KSerializer[]{booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder structured = decoder.beginStructure(serialDescriptor);
      boolean decodeSequentially = true;
      // Each element sets its own bit, from 1 for liveAlerts up to 32 for news. Absent elements
      // stay false here, and their clear bit tells the constructor they were missing. Input
      // holding only follows and news gives mask 4 | 32 = 36.
      int seenMask = 0;
      boolean news = false;
      boolean likes = false;
      boolean comments = false;
      boolean follows = false;
      boolean cohostInvites = false;
      boolean liveAlerts = false;

      while (decodeSequentially) {
         int index = structured.decodeElementIndex(serialDescriptor);
         switch (index) {
            case -1:
               decodeSequentially = false;
               break;
            case 0:
               // Locals are filled by index rather than declaration order: index 0 is liveAlerts
               // and index 5 is news, matching the descriptor.
               liveAlerts = structured.decodeBooleanElement(serialDescriptor, 0);
               seenMask |= 1;
               break;
            case 1:
               cohostInvites = structured.decodeBooleanElement(serialDescriptor, 1);
               seenMask |= 2;
               break;
            case 2:
               follows = structured.decodeBooleanElement(serialDescriptor, 2);
               seenMask |= 4;
               break;
            case 3:
               comments = structured.decodeBooleanElement(serialDescriptor, 3);
               seenMask |= 8;
               break;
            case 4:
               likes = structured.decodeBooleanElement(serialDescriptor, 4);
               seenMask |= 16;
               break;
            case 5:
               news = structured.decodeBooleanElement(serialDescriptor, 5);
               seenMask |= 32;
               break;
            default:
               Assertions.throwUnknownElement(index);
               return null;
         }
      }

      structured.endStructure(serialDescriptor);
      // The constructor takes the mask first, then the values in descriptor order rather than in
      // the order the locals were declared.
      return new NotificationPrefs(seenMask, liveAlerts, cohostInvites, follows, comments, likes, news);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      NotificationPrefs prefs = (NotificationPrefs)value;
      // getClass() only makes a null value fail with NullPointerException.
      prefs.getClass();
      boolean news = prefs.news;
      boolean likes = prefs.likes;
      boolean comments = prefs.comments;
      boolean follows = prefs.follows;
      boolean cohostInvites = prefs.cohostInvites;
      boolean liveAlerts = prefs.liveAlerts;
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder structured = encoder.beginStructure(serialDescriptor);
      // The first four flags are written only when false, or when the format encodes defaults, so
      // true is their omitted value.
      if (structured.shouldEncodeElementDefault(serialDescriptor, 0) || !liveAlerts) {
         structured.encodeBooleanElement(serialDescriptor, 0, liveAlerts);
      }

      if (structured.shouldEncodeElementDefault(serialDescriptor, 1) || !cohostInvites) {
         structured.encodeBooleanElement(serialDescriptor, 1, cohostInvites);
      }

      if (structured.shouldEncodeElementDefault(serialDescriptor, 2) || !follows) {
         structured.encodeBooleanElement(serialDescriptor, 2, follows);
      }

      if (structured.shouldEncodeElementDefault(serialDescriptor, 3) || !comments) {
         structured.encodeBooleanElement(serialDescriptor, 3, comments);
      }

      // likes and news work the other way: they are written only when true, so false is their
      // omitted value. Changing either condition changes which values vanish from the output.
      if (structured.shouldEncodeElementDefault(serialDescriptor, 4) || likes) {
         structured.encodeBooleanElement(serialDescriptor, 4, likes);
      }

      if (structured.shouldEncodeElementDefault(serialDescriptor, 5) || news) {
         structured.encodeBooleanElement(serialDescriptor, 5, news);
      }

      structured.endStructure(serialDescriptor);
   }

   static {
      // All six elements are registered as optional, in the index order that deserialize and
      // serialize switch on.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.braviza.everycord.data.NotificationPrefs", INSTANCE, 6);
      generatedDescriptor.addElement("liveAlerts", true);
      generatedDescriptor.addElement("cohostInvites", true);
      generatedDescriptor.addElement("follows", true);
      generatedDescriptor.addElement("comments", true);
      generatedDescriptor.addElement("likes", true);
      generatedDescriptor.addElement("news", true);
      descriptor = generatedDescriptor;
   }
}
