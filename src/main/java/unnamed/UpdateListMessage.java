/*
 * Protobuf message with one repeated field, updates_, of UpdateMessage entries. dynamicMethod is
 * the single entry point through which the runtime obtains its schema, new instances, an
 * UpdateListAdapter, the default instance and the shared parser, chosen by the code
 * NavigationHelper.mapMethod returns.
 */
package unnamed;

public final class UpdateListMessage extends ProtoMessage {
    private static volatile ProtoParser PARSER;
    private static final UpdateListMessage DEFAULT_INSTANCE;
    public static final int UPDATES_FIELD_NUMBER = 1;
    private ProtoList updates_;

    @Override
    public final Object dynamicMethod(final int methodId) {
        Object result;
        // Codes 0 to 6 are answered; anything else reaches Assertions.unreachable.
        final int method = NavigationHelper.mapMethod(methodId);
        if (method != 0) {
            if (method == 1) {
                result = null;
            } else if (method == 2) {
                // The string must match the field name updates_ exactly, because the field is
                // looked up by that name.
                final Object[] objects = {"updates_", UpdateMessage.class};
                return new RawMessageInfo(UpdateListMessage.DEFAULT_INSTANCE, "", objects);
            } else if (method == 3) {
                return new UpdateListMessage();
            } else if (method == 4) {
                return new UpdateListAdapter(UpdateListMessage.DEFAULT_INSTANCE);
            } else if (method == 5) {
                return UpdateListMessage.DEFAULT_INSTANCE;
            } else if (method == 6) {
                // PARSER is read once without locking; only when it is null does the class lock
                // guard a second read and a single creation.
                final ProtoParser parser = UpdateListMessage.PARSER;
                if (parser == null) {
                    synchronized (UpdateListMessage.class) {
                        final ProtoParser lockedParser = UpdateListMessage.PARSER;
                        if (lockedParser == null) {
                            result = new DefaultParser();
                            UpdateListMessage.PARSER = (ProtoParser) result;
                            return result;
                        }
                        return lockedParser;
                    }
                }
                return parser;
            } else {
                Assertions.unreachable();
                result = null;
            }
        } else {
            result = ((byte) 1);
        }
        return result;
    }

    static {
        // Registration runs at class load, so the default instance exists before any dynamicMethod
        // call.
        UpdateListMessage instance = DEFAULT_INSTANCE = new UpdateListMessage();
        ProtoMessage.registerDefaultInstance(UpdateListMessage.class, instance);
    }

    {
        // New messages start with the shared empty list, not null.
        this.updates_ = ProtoLists.EMPTY;
    }
}
