package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The save of the picked "Name color" (the first commit's SelectionTask, a coroutine block whose body
 * no file gives): the catalog's name at the picked index as the account's nameColor, one PATCH
 * /v1/sparks/me (SupporterStyle.kt's saveSupporterStyle); it answers the account as saved.
 */
public final class SelectionTask implements Function1<Continuation<Object>, Object> {
    public final AppContainer container;
    public final List names;
    public final int index;

    public SelectionTask(AppContainer container, List names, int index, Continuation<Object> completion) {
        this.container = container;
        this.names = names;
        this.index = index;
    }

    @Override
    public Object invoke(Continuation<Object> continuation) {
        return SupporterStyleKt.saveSupporterStyle(container, "nameColor", kotlinx.serialization.json.JsonElementKt.JsonPrimitive(String.valueOf(names.get(index))), continuation);
    }
}
