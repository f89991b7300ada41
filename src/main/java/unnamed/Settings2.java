/*
 * Copies a draft's cookies into source and its label into label.
 */
package unnamed;

public final class Settings2 {
    public final ContentSource source;
    public final String label;

    public Settings2(Draft draft) {
        this.source = draft.cookies;
        this.label = draft.label;
    }
}
