package unnamed;

import androidx.compose.foundation.gestures.ScrollScope;

/**
 * The empty scroll block of foundation's stopScroll (FetchStreamKeyContinuation's kind 2, moved
 * out; the rest of that file stays out): PagerScrollAction's last action runs it on the pager at
 * the default priority, which stops a scroll in progress (Pager.scroll hands it the served
 * ScrollScope).
 */
public final class StopScrollBlock extends dc7 implements cw2 {

    public StopScrollBlock(int arity, ra1 completion) {
        super(arity, completion);
    }

    @Override
    public final Object o(Object p1, Object p2) {
        ra1 continuation = (ra1) p2;
        dv7 unit = dv7.a;
        ScrollScope collector = (ScrollScope) p1;
        ((StopScrollBlock) q(continuation, collector)).s(unit);
        return unit;
    }

    @Override
    public final ra1 q(ra1 completion, Object value) {
        return new StopScrollBlock(2, completion);
    }

    @Override
    public final Object s(Object obj) {
        dv7 unit = dv7.a;
        Checks2.throwOnFailure(obj);
        return unit;
    }
}
