/*
 * Protocol-buffer style message with a single slot, key_, whose active field is tracked by
 * keyCase_; the static block registers the default instance, and dynamicMethod answers requests by
 * ordinal, creating new instances or builders or returning the default instance or the shared
 * parser.
 */
package unnamed;

public final class KeyMessage extends ProtoMessage {
    private static final KeyMessage DEFAULT_INSTANCE = new KeyMessage();
    public static final int GENERIC_FIELD_NUMBER = 1;
    private static volatile MessageParser PARSER;
    public static final int SCHEMA_ID_FIELD_NUMBER = 2;
    private Object key_;
    private int keyCase_ = 0;

    static {
        ProtoMessage.registerDefaultInstance(KeyMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (MethodIndex.toOrdinal(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"key_", "keyCase_", GenericKey.class});
            case 3:
                return new KeyMessage();
            case 4:
                return new KeyMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read once without a lock, then
                // read again under the class lock, so concurrent first calls create only one
                // DefaultParser and every thread sees it fully built.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                Assertions.unsupported();
                return null;
        }
    }
}
