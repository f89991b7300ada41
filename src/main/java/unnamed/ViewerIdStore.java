package unnamed;

import android.content.SharedPreferences;

import java.security.SecureRandom;

public final class ViewerIdStore {
    public static final RandomIdSource RANDOM_ID_SOURCE = new RandomIdSource();
    public static final SecureRandom RANDOM = new SecureRandom();
    public final AppContext context;
    /** The same AppContext, under the name ViewerSessionTask reads the preferences by (prefs.value). */
    public final AppContext prefs;
    public final Thunk dayClock;
    public final Thunk idGenerator;

    public ViewerIdStore(AppContext appContext) {
        LambdaThunk currentDay = new LambdaThunk((byte) 11);

        MethodRef reference = new MethodRef(0, RANDOM_ID_SOURCE, RandomIdSource.class, "randomId", "randomId()Ljava/lang/String;", 0, (byte) 16);
        this.context = appContext;
        this.prefs = appContext;
        this.dayClock = currentDay;
        this.idGenerator = reference;
    }

    /**
     * Generates a new id, stores it with the current day, and returns it.
     */
    public String saveNewViewerId() {
        String newViewerId = (String) this.idGenerator.run();
        String day = (String) this.dayClock.run();

        // These throw on a null id or day before anything is written.
        newViewerId.getClass();
        day.getClass();

        // Both keys share one editor, so a single apply stores them together.
        SharedPreferences.Editor editor = ((SharedPreferences) this.context.prefs).edit();

        editor.putString("viewerId", newViewerId);
        editor.putString("viewerIdDay", day).apply();

        return newViewerId;
    }

    /**
     * Synchronized so concurrent callers cannot each store a different new id.
     */
    public synchronized String getViewerId() {
        String viewerId = ((SharedPreferences) this.context.prefs).getString("viewerId", null);

        // An id is reused only if present, accepted by isValidId, and paired with a stored day of
        // exactly 10 characters; otherwise a fresh one is stored.
        if (viewerId != null && RandomIdSource.isValidId(viewerId)) {
            String day = ((SharedPreferences) this.context.prefs).getString("viewerIdDay", null);

            // A stored id stays valid only while its day is not older than today.
            if (day != null && day.length() == 10 && day.compareTo((String) this.dayClock.run()) >= 0) {
                return viewerId;
            }

            return this.saveNewViewerId();
        }

        return this.saveNewViewerId();
    }

    /** Forgets the stored id and its day, so the next getViewerId stores a fresh one. */
    public synchronized void clearViewerId() {
        ((SharedPreferences) this.context.prefs).edit().remove("viewerId").remove("viewerIdDay").apply();
    }
}
