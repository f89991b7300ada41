/*
 * Value pair of the seconds watched and whether the watch completed, compared and hashed on both
 * fields.
 */
package unnamed;

public final class WatchReport {
    public final int seconds;

    public final boolean completed;

    public WatchReport(int seconds, boolean completed) {
        this.seconds = seconds;
        this.completed = completed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof WatchReport) && this.seconds == ((WatchReport) obj).seconds && this.completed == ((WatchReport) obj).completed;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two fields with a factor of 31: 10 seconds and completed gives 310 + 1231 =
        // 1541, since Boolean.hashCode(true) is 1231.
        return Boolean.hashCode(this.completed) + Integer.hashCode(this.seconds) * 31;
    }

    @Override
    public final String toString() {
        return "WatchReport(seconds=" + this.seconds + ", completed=" + this.completed + ")";
    }
}
