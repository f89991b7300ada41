package unnamed;

/** A Sparks account's supporter perks: whether they show (a supporter may pick a name colour). */
public final class PerksInfo {
    public final boolean visible;

    public PerksInfo(boolean visible) {
        this.visible = visible;
    }

    /** None shown, what an account without perks in its reply has. */
    public PerksInfo() {
        this(false);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PerksInfo && ((PerksInfo) other).visible == visible;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(visible);
    }

    @Override
    public String toString() {
        return "PerksInfo(visible=" + visible + ")";
    }
}
