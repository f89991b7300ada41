package unnamed;

/**
 * The labels of a recording's menu (StreamUiLambda kind 3), in its order: the editor ("Edit
 * video", the first commit's label of it, ActionMenuLambda kind 19), renaming, and deleting. The
 * first commit gives no text for the other two; "Rename" and "Delete recording" are the written
 * recording screen's.
 */
public final class DropMenuLabels {
    private DropMenuLabels() {
    }

    public static final Effect LEADING_LABEL = new Effect(-1520462001, false, new TextLambda("Edit video", (byte) 2));

    public static final Effect MIDDLE_LABEL = new Effect(-1520462002, false, new TextLambda("Rename", (byte) 2));

    public static final Effect TRAILING_LABEL = new Effect(-1520462003, false, new TextLambda("Delete recording", (byte) 2));
}
