/*
 * Converts InviteClaimDetails to and from a kotlinx.serialization structure of five optional
 * elements: inviter, code, installed, counted and claimedAt. serialize writes an element only when
 * it holds a non-empty value or the format requests defaults. deserialize accepts elements in any
 * order and builds a bitmask of the ones it read, then passes the mask and the values to the
 * InviteClaimDetails constructor. The descriptor, childSerializers and both methods all use the
 * same positions 0 to 4.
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
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

public final class InviteClaimSerializer implements GeneratedSerializer {
  public static final InviteClaimSerializer INSTANCE;
  private static final SerialDescriptor descriptor;

  @Override
  public final KSerializer[] childSerializers() {
    KSerializer<?> b1 = InviteStateProvider.nullable(InviterSerializer.INSTANCE);
    StringSerializer serializer = StringSerializer.INSTANCE;
    KSerializer<?> b2 = InviteStateProvider.nullable(serializer);
    BooleanSerializer BOOLEANSERIALIZER1 = BooleanSerializer.INSTANCE;
    // Positions must match the descriptor: nullable inviter, code string, two booleans, then the
    // nullable claimedAt string.
    return new KSerializer[] { b1, serializer, BOOLEANSERIALIZER1, BOOLEANSERIALIZER1, b2 };
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public final void serialize(Encoder encoder, Object obj) {
    InviteClaimDetails inviteClaimDetails = (InviteClaimDetails) obj;
    SerialDescriptor serialDesc = descriptor;
    CompositeEncoder localEnd = encoder.beginStructure(serialDesc);
    // A null inviter is left out unless the format requests defaults.
    if (localEnd.shouldEncodeElementDefault(serialDesc, 0) || inviteClaimDetails.inviter != null) {
      localEnd.encodeNullableSerializableElement(serialDesc, 0, InviterSerializer.INSTANCE, inviteClaimDetails.inviter);
    }
    // code is skipped when it equals the empty string and defaults are off.
    if (localEnd.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(inviteClaimDetails.code, "")) {
      localEnd.encodeStringElement(serialDesc, 1, inviteClaimDetails.code);
    }
    // Each boolean is written only when true, unless defaults are requested.
    if (localEnd.shouldEncodeElementDefault(serialDesc, 2) || inviteClaimDetails.installed) {
      localEnd.encodeBooleanElement(serialDesc, 2, inviteClaimDetails.installed);
    }
    if (localEnd.shouldEncodeElementDefault(serialDesc, 3) || inviteClaimDetails.counted) {
      localEnd.encodeBooleanElement(serialDesc, 3, inviteClaimDetails.counted);
    }
    if (localEnd.shouldEncodeElementDefault(serialDesc, 4) || inviteClaimDetails.claimedAt != null) {
      localEnd.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, inviteClaimDetails.claimedAt);
    }
    localEnd.endStructure(serialDesc);
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    SerialDescriptor serialDesc = descriptor;
    CompositeDecoder composite = decoder.beginStructure(serialDesc);
    int i2 = 0;
    String str = null;
    boolean z2 = false;
    boolean z3 = false;
    String str2 = null;
    Inviter inviter = null;
    boolean z4 = true;
    // z4 keeps the loop going until decodeElementIndex returns -1.
    while (z4) {
      int index2 = composite.decodeElementIndex(serialDesc);
      // An if chain stands in for a switch here; index 0 is handled by the final else branch.
      if (index2 != 0) {
        if (index2 == 1) {
          // Element i sets bit 1 << i in i2. Reading only code and claimedAt, for example, gives 2
          // | 16 = 18.
          i2 |= 2;
          str = composite.decodeStringElement(serialDesc, 1);
        } else if (index2 == 2) {
          z2 = composite.decodeBooleanElement(serialDesc, 2);
          i2 |= 4;
        } else if (index2 == 3) {
          z3 = composite.decodeBooleanElement(serialDesc, 3);
          i2 |= 8;
        } else if (index2 != 4) {
          if (index2 != -1) {
            // Any index other than 0 to 4 or -1 goes to throwUnknownIndex. The return null runs
            // only if that call returns normally.
            Assertions.throwUnknownIndex(index2);
            return null;
          }
          z4 = false;
        } else {
          str2 = (String) composite.decodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, str2);
          i2 |= 16;
        }
      } else {
        inviter = (Inviter) composite.decodeNullableSerializableElement(serialDesc, 0, InviterSerializer.INSTANCE, inviter);
        i2 |= 1;
      }
    }
    composite.endStructure(serialDesc);
    // Arguments, in order: mask, inviter, code, installed, counted, claimedAt.
    return new InviteClaimDetails(i2, inviter, str, z2, z3, str2);
  }

  static {
    InviteClaimSerializer localSerializer = new InviteClaimSerializer();
    INSTANCE = localSerializer;
    // 5 is the element count and must match the addElement calls and the childSerializers array.
    PluginGeneratedSerialDescriptor localPlugin = new PluginGeneratedSerialDescriptor("com.braviza.everycord.data.InviteClaim", localSerializer, 5);
    localPlugin.addElement("inviter", true);
    localPlugin.addElement("code", true);
    localPlugin.addElement("installed", true);
    localPlugin.addElement("counted", true);
    localPlugin.addElement("claimedAt", true);
    descriptor = localPlugin;
  }
}
