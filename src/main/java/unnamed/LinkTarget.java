package unnamed;

/** Where a link into the app leads (LinkParser): a route to open, or an invite code to keep. */
public interface LinkTarget {
}
