package unnamed;

/**
 * The composer's Empty marker: what a remembered slot holds before its first value. Composer's
 * rememberedValue hands the served Composer.Empty back as one object, a tl0, which stands under
 * all the copy's names for its type (EmptyMarker, ComposerEmpty, EmptyValue, EmptySlot,
 * SentinelValue, SlotSentinel, tl0, most derived last) and all its holders (u51.a,
 * ComposerCompanion.Empty and the others in ComposeRuntimeNames.java).
 */
public class EmptyMarker {
    EmptyMarker() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
