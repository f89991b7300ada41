package unnamed;

/** SparksMeState's companion (SparksMeState.Companion); nothing calls a member of it. */
public final class SparksMeStateCompanion {
}
