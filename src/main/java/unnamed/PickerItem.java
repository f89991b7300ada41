package unnamed;

/**
 * The value that SettingsUpdater's kind 13 stores (a cast). No file of the first commit makes one,
 * names one otherwise or reads a member of it; a value type that turns out to be it implements
 * this name.
 */
public interface PickerItem {
}
