package unnamed;

/**
 * The signed-in host's own live stream as the backend sends it (com.braviza.everycord.data.OwnLive,
 * read by OwnLiveSerializer): its id, the viewers now and when it started. The constructor is the
 * serialization plugin's: seen marks the fields that arrived (bit 0 id, 1 viewers, 2 startedAt).
 */
public final class OwnLive {
    public final String id;
    public final int viewers;
    public final String startedAt;

    public OwnLive(int seen, int viewers, String id, String startedAt) {
        if ((seen & 1) != 1) {
            DelayUtils.throwMissingFields(seen, 1, OwnLiveSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.viewers = (seen & 2) == 0 ? 0 : viewers;
        this.startedAt = (seen & 4) == 0 ? null : startedAt;
    }
}
