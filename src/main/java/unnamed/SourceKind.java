package unnamed;

/** The capture's sound source as FilterStateMapper names it (AudioMode, kinds 1 and 9, implements it). */
public interface SourceKind {
    EntryList ENTRIES = new EntryList(AudioMode.getEntries());
}
