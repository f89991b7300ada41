package unnamed;

/** The copy's name for kotlin.Unit: dv7.a is Unit.INSTANCE. */
public final class dv7 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private dv7() {
    }
}
