package unnamed;

/**
 * The fixed labels of a profile's menu (StreamUiLambda kind 2): its first entry, sharing the
 * profile, and its last, reporting it (the middle one, block or unblock, is AlignmentSpec kind 2,
 * read from the profile). The first commit gives no text for them; "Share profile" is the first
 * commit's label of the profile's share button (ActionMenuLambda kind 11), "Report" the plainest.
 */
public final class ProfileMenuLabels {
    private ProfileMenuLabels() {
    }

    public static final Effect LEADING_LABEL = new Effect(-1520462011, false, new TextLambda("Share profile", (byte) 2));

    public static final Effect TRAILING_LABEL = new Effect(-1520462012, false, new TextLambda("Report", (byte) 2));
}
