/*
 * Message type with six fields whose field numbers are exposed as constants, built on
 * ProtoMessage. A single default instance is registered in the static block. dynamicMethod answers
 * runtime requests by index for schema info, new instances, builders, the default instance and the
 * parser.
 */
package unnamed;

public final class MediaTrackInfo extends ProtoMessage {
    public static final int CID_FIELD_NUMBER = 3;
    public static final int LAYERS_FIELD_NUMBER = 4;
    private static final MediaTrackInfo DEFAULT_INSTANCE = new MediaTrackInfo();
    public static final int MID_FIELD_NUMBER = 2;
    public static final int MIME_TYPE_FIELD_NUMBER = 1;
    /**
     * Created lazily under the class lock and declared volatile, so a parser published by one
     * thread is seen by others.
     */
    private static volatile ProtoParser PARSER = null;
    public static final int SDP_CID_FIELD_NUMBER = 6;
    public static final int VIDEO_LAYER_MODE_FIELD_NUMBER = 5;
    private int videoLayerMode_;
    private String mimeType_ = "";
    private String mid_ = "";
    private String cid_ = "";
    private ProtoList layers_ = ProtoArrayList.EMPTY;
    private String sdpCid_ = "";

    static {
        ProtoMessage.registerDefaultInstance(MediaTrackInfo.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Index 0 returns 1 and index 1 returns null; any index outside 0 to 6 goes to
        // Assertions.unsupported.
        switch (NavigationHelper.methodIndex(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"mimeType_", "mid_", "", "layers_", VideoLayer.class, "videoLayerMode_", ""});
            case 3:
                return new MediaTrackInfo();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                // The field is read again inside the lock, so two threads that both pass the first
                // check still create one parser.
                synchronized (MediaTrackInfo.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultProtoParser();
                        PARSER = parser;
                    }
                }
                return parser;
            default:
                Assertions.unsupported();
                return null;
        }
    }

    public final String getMimeType() {
        return this.mimeType_;
    }
}
