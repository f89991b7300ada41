package unnamed;

/** The live section's line when no one is live (SingularSnapshotState.title) under the name SparksPanelRenderer kind 1 reads. */
public final class SectionType {
    private SectionType() {
    }

    public static final String DEFAULT = SingularSnapshotState.title;
}
