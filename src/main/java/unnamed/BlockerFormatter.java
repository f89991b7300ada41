package unnamed;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

/**
 * A list entry's text, by kind. Kind 13 is one of the video request settings' blockers
 * (StreamUiLambda kind 5): the server's text of what keeps the creator from taking requests.
 */
public final class BlockerFormatter implements Action {
    public final byte kind;

    public BlockerFormatter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object blocker) {
        return JsonElementKt.getJsonPrimitive((JsonElement) blocker).getContent();
    }
}
