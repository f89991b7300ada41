package unnamed;

import kotlin.Unit;

/**
 * A boost card's "Stop boost": the boost's id put in the screen's state, which stops it (kind 16 of
 * the first commit's DispatchCallable, moved out; the rest of that file stays out). first is the
 * boost, second the state.
 */
public final class BoostStopAction implements Thunk {
    public final Object first;
    public final Object second;

    public BoostStopAction(kotlinx.serialization.json.JsonObject boost, MutableState state) {
        this.first = boost;
        this.second = state;
    }

    @Override
    public final Object compute() {
        ((MutableState) this.second).setValue(VideoRequestKt.getString((kotlinx.serialization.json.JsonObject) this.first, "id"));
        return Unit.INSTANCE;
    }
}
