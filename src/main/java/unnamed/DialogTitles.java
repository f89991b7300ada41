package unnamed;

/** The chat dialogs' titles as their title slot: the block-a-word dialog's (ChatAndMessagingUtils.AddBlockedWordDialog). */
public final class DialogTitles {
    public static final MessageText BLOCK_WORD = new MessageText("Block a word", (byte) 16);

    private DialogTitles() {
    }
}
