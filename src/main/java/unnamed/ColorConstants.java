package unnamed;

/** The default path fill type that an icon's builder reads (TimerIconPainter): 0, NonZero. */
public final class ColorConstants {
    public static final int value = 0;

    private ColorConstants() {
    }
}
