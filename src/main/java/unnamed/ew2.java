package unnamed;

/**
 * The served Function3 under the copy's scrambled name, its invoke as d (see ContentFunction).
 * Public in a file of its own, as Kotlin runs such content (RecordingScreen.kt's share-clip form
 * runs ShareClipPanel).
 */
public interface ew2 extends ContentFunction {
}
