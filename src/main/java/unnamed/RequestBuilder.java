package unnamed;

/**
 * The navigation options that ActionHandler3's kinds fill for a route's back stack (cohostLink/,
 * quickClip/, requestVideo/): the route popped up to (path; priority -1, as popUpTo(route) leaves
 * no destination id), whether that route goes too (persistent, or prefixed where the kind fills the
 * pop's own options) and whether its state is saved (temporary).
 */
public final class RequestBuilder {
    public String path;
    public int priority;
    public boolean persistent;
    public boolean temporary;
    public boolean prefixed;

    public void setPath(String path) {
        this.path = path;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
