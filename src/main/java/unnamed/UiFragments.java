package unnamed;

/**
 * Shared dialog pieces: the error dialog's title (ChatAndMessagingUtils.ConfirmationDialog; the
 * text is none of the first commit's, which gives no title for it).
 */
public final class UiFragments {
    public static final MessageText ERROR_TITLE = new MessageText("Something went wrong", (byte) 16);

    private UiFragments() {
    }
}
