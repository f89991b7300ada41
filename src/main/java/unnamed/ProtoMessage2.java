/*
 * Message class built on LiteMessage. Its optional sampleRate and channelCount are marked present
 * by bits 1 and 2 of bitField. A payload slot is shared by cases 3 and 4, and payloadCase records
 * which one is set. A shared default instance is registered when the class loads, and
 * dynamicMethod uses it to supply builders, new instances and schema info.
 */
package unnamed;

public final class ProtoMessage2 extends LiteMessage {
    private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();
    private int bitField;
    private int channelCount;
    private int payloadCase = 0;
    private Object payload;
    private int sampleRate;

    static {
        LiteMessage.registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
    }

    public static void setFirstPayload(ProtoMessage2 protoMessage2, FirstPayload value) {
        // Setting one payload replaces the other, since both use the same payload field.
        protoMessage2.payload = value;
        protoMessage2.payloadCase = 3;
    }

    public static void setSecondPayload(ProtoMessage2 protoMessage2, SecondPayload value) {
        protoMessage2.payload = value;
        protoMessage2.payloadCase = 4;
    }

    public static void setChannelCount(ProtoMessage2 protoMessage2, ChannelKind value) {
        // Stores the enum's number, not the enum itself.
        protoMessage2.channelCount = value.number;
        protoMessage2.bitField |= 2;
    }

    public static ProtoMessage2Builder newBuilder() {
        ProtoMessage2Builder builder = (ProtoMessage2Builder) DEFAULT_INSTANCE.createBuilder();
        return builder;
    }

    public static void setSampleRate(ProtoMessage2 protoMessage2, int value) {
        // Stores one less than the given value. For example, passing 2 stores 1. The field is
        // marked present either way.
        protoMessage2.sampleRate = value - 1;
        protoMessage2.bitField |= 1;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // method is shifted down by one: 1 returns byte 1, 3 returns the schema info, 4 a new
        // instance, 5 a builder and 6 the default instance.
        switch (method - 1) {
            default: {
                throw null;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new ProtoMessage2Builder(DEFAULT_INSTANCE);
            }
            case 3: {
                return new ProtoMessage2();
            }
            case 2: {
                // The schema info lists the two enum verifiers and the three payload classes among
                // its entries.
                Object[] objects = new Object[]{"", "", "", "", EnumVerifiers.sampleRateVerifier, ThirdPayload.class, FirstPayload.class, SecondPayload.class, "", EnumVerifiers.channelCountVerifier};
                return new MessageInfo(ProtoMessage2.DEFAULT_INSTANCE, "", objects);
            }
            case 0:
        }
        return (byte) 1;
    }

    public final SecondPayload getSecondPayload() {
        // When the payload holds another case or none, the SecondPayload default instance is
        // returned instead.
        if (this.payloadCase == 4) {
            return (SecondPayload) this.payload;
        }
        return SecondPayload.getDefaultInstance();
    }
}
