package unnamed;

/** The video's quality preset as FilterStateMapper names it (Quality, kind 5, implements it). */
public interface SizePreset {
    EntryList ENTRIES = new EntryList(Quality.ALL);
}
