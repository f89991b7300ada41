package unnamed;

import java.util.List;

/**
 * The content of a row of live streams, one class chosen by kind. Kind 1 is the Live now
 * section's row (LiveNowContent): a card for each stream, as wide as the row's other cards
 * (68% of the width given, at most 260 dp), that opens the stream.
 */
public final class StreamListAction implements Action {
    public final List streams;
    public final MutableState feed;
    public final float width;
    public final ComposeModifier navigator;
    public final byte kind;

    public StreamListAction(List streams, MutableState feed, float width, ComposeModifier navigator, byte kind) {
        this.streams = streams;
        this.feed = feed;
        this.width = width;
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        switch (kind) {
            case 1:
                SectionUtils.liveStreamItems((androidx.compose.foundation.lazy.LazyListScope) scope, streams, Math.min(260.0f, width * 0.68f), navigator);
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("No action of kind " + kind);
        }
    }
}
