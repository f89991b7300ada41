package unnamed;

/**
 * The discover list's live section when no one is live (ActionMenuLambda kind 27): its line, the
 * Live now section's empty title (LiveNowContent's), as no file gives another.
 */
public final class SingularSnapshotState {
    private SingularSnapshotState() {
    }

    public static final String title = "No one is live right now";
}
