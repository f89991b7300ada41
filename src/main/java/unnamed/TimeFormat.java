package unnamed;

/**
 * Times as the share-clip form shows its range (ShareClipPanel): whole seconds as m:ss, or h:mm:ss
 * from an hour on, as the past streams' lengths read (formatStreamLength).
 */
public final class TimeFormat {
    private TimeFormat() {
    }

    public static String formatMillis(long millis) {
        return PastStreamScreensKt.formatStreamLength(millis / 1000.0d);
    }
}
