package unnamed;

/** The camera bubble's shape as FilterStateMapper names it (ShapeOption, kind 3, implements it). */
public interface FormatKind {
    EntryList ENTRIES = new EntryList(ShapeOption.ALL);
}
