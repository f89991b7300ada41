package unnamed;

/** The capture's orientation as FilterStateMapper names it (OrientationOption, kind 0, implements it). */
public interface QualityPreset {
    EntryList ENTRIES = new EntryList(OrientationOption.ALL);
}
