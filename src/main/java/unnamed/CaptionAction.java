package unnamed;

/**
 * The captions' progress as the progress bar reads it (kind 23): the level state's value, read as
 * full once it is null again (the captions made; the bar reads it once more before it goes).
 */
public final class CaptionAction implements Thunk {
    public final MutableState state;
    public final byte kind;

    public CaptionAction(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object run() {
        Object level = state.getValue();
        return level != null ? level : 1.0F;
    }
}
