package unnamed;

/**
 * The Sparks home's progress to the next supporter level: the Sparks sent over the level's
 * threshold, held to 0..1 (kind 11 of the first commit's TaskDispatcher, moved out; the rest of
 * that file stays out). first is the account, second its next level (the copy's SparksTarget is
 * the build's LevelInfo).
 */
public final class SupporterLevelProgress implements Thunk {
    public final Object first;
    public final Object second;

    public SupporterLevelProgress(SparksMeState account, LevelInfo nextLevel) {
        this.first = account;
        this.second = nextLevel;
    }

    @Override
    public final Object compute() {
        SparksMeState self3 = (SparksMeState) first;
        LevelInfo target = (LevelInfo) second;
        float shown = (float) self3.lifetimeSent;
        // The progress fraction is held to 0..1. For example, 30 sent of 120 gives 0.25,
        // and 150 of 120 gives 1.0.
        return LazyFactory.clamp(shown / target.capacity, 0.0f, 1.0f);
    }
}
