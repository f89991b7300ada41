package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The save of "Animate my style for others" (kind 1 of the first commit's ToggleTask, the only kind
 * a file builds; a coroutine block whose body no file gives): the account's animateStyle set to the
 * switch's value, one PATCH /v1/sparks/me (SupporterStyle.kt's saveSupporterStyle); it answers the
 * account as saved.
 */
public final class ToggleTask implements Function1<Continuation<Object>, Object> {
    public final AppContainer container;
    public final boolean checked;

    public ToggleTask(AppContainer container, boolean checked, Continuation<Object> completion, byte kind) {
        this.container = container;
        this.checked = checked;
    }

    @Override
    public Object invoke(Continuation<Object> continuation) {
        return SupporterStyleKt.saveSupporterStyle(container, "animateStyle", kotlinx.serialization.json.JsonElementKt.JsonPrimitive(checked), continuation);
    }
}
