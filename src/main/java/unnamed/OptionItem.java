package unnamed;

/**
 * The value that SettingsUpdater's kinds 5 and 6 store (a cast each). No file of the first commit
 * makes one, names one otherwise or reads a member of it; a value type that turns out to be it
 * implements this name.
 */
public interface OptionItem {
}
