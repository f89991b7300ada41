/*
 * Holds a preview state, a section state and a content owner for the two-argument o callback,
 * which gets a composer and an Integer of flag bits. Kind 0 may compose the preview section with
 * the section's previewConfig. Kind 1 hands everything to SectionState.render.
 */
package unnamed;

/** Composable content bodies sharing one class; {@code kind} selects which one runs. */
public final class StreamPreviewContent implements cw2 {
    public final byte kind;
    public final StreamPreviewState previewState;
    public final SectionState sectionState;
    public final ContentLambda owner;

    /**
     * The trailing int is ignored, and this constructor always sets kind 1.
     */
    public StreamPreviewContent(SectionState sectionState, StreamPreviewState previewState, ContentLambda owner, int i) {
        this.kind = 1;
        this.sectionState = sectionState;
        this.previewState = previewState;
        this.owner = owner;
    }

    public StreamPreviewContent(StreamPreviewState previewState, SectionState sectionState, ContentLambda owner) {
        this.kind = 0;
        this.previewState = previewState;
        this.sectionState = sectionState;
        this.owner = owner;
    }

    @Override
    public final Object o(Object composerValue, Object flagsValue) {
        byte selectedKind = this.kind;
        dv7 unit = dv7.a;
        ContentLambda content = this.owner;
        StreamPreviewState streamPreviewState = this.previewState;
        SectionState sectionState = this.sectionState;
        ox2 composer = (ox2) composerValue;
        Integer flags = (Integer) flagsValue;
        switch (selectedKind) {
            case 0:
                int flagBits = flags;
                // S gets bit 0 of the flags and whether the low two bits differ from 2. For
                // example, flags 2 passes 0 and false. When S returns false, V runs instead of the
                // section.
                if (composer.S(flagBits & 1, (flagBits & 3) != 2)) {
                    // b0 before the section call and q(false) after it sit on the same branch, so
                    // they should be kept together.
                    composer.b0(866651995);
                    Locals.previewSection(streamPreviewState, sectionState.previewConfig, content, composer, 0);
                    composer.q(false);
                } else {
                    composer.V();
                }
                return unit;
            default:
                // Kind 1 only checks that flags is non-null and never reads its bits.
                flags.getClass();
                sectionState.render(streamPreviewState, content, composer, BackHandlerKey.create(1));
                return unit;
        }
    }
}
