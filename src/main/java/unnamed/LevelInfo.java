package unnamed;

/** The next supporter level of a Sparks account: its tier and the Sparks sent that reach it. */
public final class LevelInfo {
    public final String tier;
    public final int threshold;
    /** threshold under the name SupporterLevelProgress (TaskDispatcher kind 11) reads. */
    public final int capacity;

    public LevelInfo(String tier, int threshold) {
        this.tier = tier;
        this.threshold = threshold;
        this.capacity = threshold;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LevelInfo && ((LevelInfo) other).threshold == threshold && java.util.Objects.equals(((LevelInfo) other).tier, tier);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(tier) * 31 + threshold;
    }

    @Override
    public String toString() {
        return "LevelInfo(tier=" + tier + ", threshold=" + threshold + ")";
    }
}
