package unnamed;

/**
 * What the screen offers next to a boost error (BoostErrors.actionForError), in the order of the
 * ordinals its callers switch on: RoutePathProvider opens sparksSetup for 1, boosts for 2 and 3 and
 * support for 4, and the error panel labels 2 "View boost", 3 "View boosts" and 4 "Contact Live
 * Support".
 */
public enum BoostAction {
    NONE, SETUP, VIEW_BOOST, VIEW_BOOSTS, SUPPORT
}
