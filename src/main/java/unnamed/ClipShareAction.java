package unnamed;

import android.content.Context;

import kotlin.Unit;

/**
 * A clip's Share in the clip feed (ClipActionsOverlay): the system's share sheet, titled "Share
 * link", with the clip's link (kind 4 of the first commit's ActionRunner2, moved out; the rest of
 * that file stays out). first is the context, second the link, third the clip.
 */
public final class ClipShareAction implements Thunk {
    public final Object first;
    public final Object second;
    public final Object third;

    public ClipShareAction(Context context, String link, ClipItem clip) {
        this.first = context;
        this.second = link;
        this.third = clip;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ComposableLambdas.shareLink((Context) first, (String) second, "Share link", "clip", ((ClipItem) third).id);
        return unit;
    }
}
