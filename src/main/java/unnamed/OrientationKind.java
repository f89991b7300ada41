package unnamed;

/** The video encoder as FilterStateMapper names it (Encoder, kind 8, implements it). */
public interface OrientationKind {
    EntryList ENTRIES = new EntryList(Encoder.ALL);
}
