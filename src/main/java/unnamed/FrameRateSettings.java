/*
 * Protobuf-lite style message with a single int field, target fps, as field number 1, plus a
 * presence bit word. Its generic dynamicMethod answers the runtime's requests for initialization
 * state, schema info, new instances, builders, the shared default instance and a lazily created
 * parser.
 */
package unnamed;

public final class FrameRateSettings extends ProtoMessage {
    private static final FrameRateSettings DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER = null;
    public static final int TARGET_FPS_FIELD_NUMBER = 1;
    private int bitField0_;
    private int targetFps_;

    static {
        FrameRateSettings frameRateSettings = new FrameRateSettings();
        DEFAULT_INSTANCE = frameRateSettings;
        ProtoMessage.registerDefaultInstance(FrameRateSettings.class, frameRateSettings);
    }

    @Override // unnamed.ProtoMessage
    public final Object dynamicMethod(int i) {
        // The raw number is first mapped to a method kind. Kinds outside the handled cases reach
        // the unreachable assertion.
        switch (NavigationHelper.fromNumber(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The schema names the storage fields in order: the presence bits first, then the
                // value.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "targetFps_"});
            case 3:
                return new FrameRateSettings();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER. It is read once without the lock
                // and again inside it, so concurrent first calls still create a single parser.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (FrameRateSettings.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultParser();
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                Assertions.unreachable();
                return null;
        }
    }
}
