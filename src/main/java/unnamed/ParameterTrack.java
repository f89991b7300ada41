/*
 * Keeps a poll interval that starts at 300 and a map from int keys to TrackEntry values; addEntry
 * wraps a Float with h52.c, stores it under the key and returns it.
 */
package unnamed;

public final class ParameterTrack {
    public short pollInterval;
    public final IntEntryMap entryTrack;

    public ParameterTrack() {
        this.pollInterval = 300;
        IntEntryMap empty = IntMaps.EMPTY;
        entryTrack = new IntEntryMap();
    }

    public final TrackEntry addEntry(Float value, int key) {
        TrackEntry entry = new TrackEntry(value, h52.c);

        IntEntryMap track = entryTrack;
        track.put(key, entry);

        return entry;
    }
}
