package unnamed;

/**
 * What the screen offers next to a boost error (BoostErrors.actionForError).
 */
public enum BoostAction {
    NONE, SETUP, SUPPORT, VIEW_BOOSTS, VIEW_BOOST
}
