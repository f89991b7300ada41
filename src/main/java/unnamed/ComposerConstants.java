package unnamed;

/** The composer's Empty marker under ClipFeed.kt's name: the one object (ComposerCompanion.Empty) that Composer.rememberedValue gives for the served Composer.Empty. */
public final class ComposerConstants {
    public static final Object empty = ComposerCompanion.Empty;

    private ComposerConstants() {
    }
}
