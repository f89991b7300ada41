package unnamed;

/**
 * What a helper of the app is given to reach the device: here the preferences it keeps its values
 * in (ViewerIdStore's "viewer" preferences).
 */
public final class AppContext {
    /** The SharedPreferences the helper reads and writes. */
    public final Object prefs;
    /** The same preferences, under the name ViewerSessionTask reads them by (store.prefs.value). */
    public final Object value;

    public AppContext(Object prefs) {
        this.prefs = prefs;
        this.value = prefs;
    }
}
