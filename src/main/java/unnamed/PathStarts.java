package unnamed;

/** A path that starts with a move to (x, y), as the served icons' paths start. */
public final class PathStarts {
    private PathStarts() {
    }

    public static PathBuilder startAt(float x, float y) {
        PathBuilder path = new PathBuilder((byte) 0);
        path.moveTo(x, y);
        return path;
    }
}
