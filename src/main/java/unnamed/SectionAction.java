package unnamed;

import kotlin.Unit;

/**
 * A section header's tap on the Sparks home (SparksInfoContent, ContentLambda kind 4): kind 11
 * opens "earnings", 12 "videoRequests" and 14 "boosts".
 */
public final class SectionAction implements Thunk {
    public final ComposeModifier navigator;
    public final byte kind;

    public SectionAction(ComposeModifier navigator, byte kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 11:
                ComposeModifier.navigate(this.navigator, "earnings");
                break;
            case 12:
                ComposeModifier.navigate(this.navigator, "videoRequests");
                break;
            default:
                ComposeModifier.navigate(this.navigator, "boosts");
                break;
        }
        return Unit.INSTANCE;
    }
}
