/*
 * Protobuf message holding one repeated field of SpeakerMessage entries. dynamicMethod answers the
 * message runtime's requests for field info, new instances, the adapter, the default instance and
 * the parser. Each request is selected by the code that NavigationHelper.mapMethod returns.
 */
package unnamed;

public final class SpeakerListMessage extends ProtoMessage {
    private static volatile ProtoParser PARSER;
    private static final SpeakerListMessage DEFAULT_INSTANCE;
    public static final int SPEAKERS_FIELD_NUMBER = 1;
    private ProtoList speakers_;

    public static SpeakerListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(final int methodId) {
        Object result;
        // The raw id is mapped first; codes 0 to 6 are handled, and any other code goes to
        // Assertions.unreachable.
        final int method = NavigationHelper.mapMethod(methodId);
        if (method != 0) {
            if (method == 1) {
                result = null;
            } else if (method == 2) {
                // The field info names the field by the string speakers_, so renaming the field
                // means changing this string as well.
                final Object[] objects = {"speakers_", SpeakerMessage.class};
                return new RawMessageInfo(SpeakerListMessage.DEFAULT_INSTANCE, "", objects);
            } else if (method == 3) {
                return new SpeakerListMessage();
            } else if (method == 4) {
                return new SpeakerListAdapter(SpeakerListMessage.DEFAULT_INSTANCE);
            } else if (method == 5) {
                return SpeakerListMessage.DEFAULT_INSTANCE;
            } else if (method == 6) {
                // Double-checked lazy creation: PARSER is volatile and is read once outside the
                // lock and again inside it, so at most one DefaultParser is stored, and a thread
                // that loses the race returns the parser the winning thread stored.
                final ProtoParser parser = SpeakerListMessage.PARSER;
                if (parser == null) {
                    synchronized (SpeakerListMessage.class) {
                        final ProtoParser lockedParser = SpeakerListMessage.PARSER;
                        if (lockedParser == null) {
                            result = new DefaultParser();
                            SpeakerListMessage.PARSER = (ProtoParser) result;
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

    public final ProtoList getSpeakers() {
        return this.speakers_;
    }

    static {
        // The default instance is created and registered when the class loads, before
        // dynamicMethod can hand it out.
        SpeakerListMessage instance = DEFAULT_INSTANCE = new SpeakerListMessage();
        ProtoMessage.registerDefaultInstance(SpeakerListMessage.class, instance);
    }

    {
        // Every instance, the default one included, starts with ProtoLists.EMPTY rather than null.
        this.speakers_ = ProtoLists.EMPTY;
    }
}
