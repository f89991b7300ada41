package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

/**
 * An occasion chip's tap (OccasionChips): the offered set with the occasion added, or taken out
 * when it was offered, sent whole as the settings' categories (saveVideoRequestSettings; the
 * server's answer replaces the settings, a failure's message goes to the error text).
 */
public final class StreamScreenContent17 implements Thunk {
    public final Set selected;
    public final String key;
    public final CoroutineScope scope;
    public final AppContainer container;
    public final MutableState settings;
    public final MutableState error;

    public StreamScreenContent17(Set selected, String key, CoroutineScope scope, AppContainer container, MutableState settings, MutableState error) {
        this.selected = selected;
        this.key = key;
        this.scope = scope;
        this.container = container;
        this.settings = settings;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        Set<Object> updated = new LinkedHashSet<Object>(this.selected);
        if (!updated.remove(this.key)) {
            updated.add(this.key);
        }
        List<JsonElement> categories = new ArrayList<JsonElement>();
        for (Object category : updated) {
            categories.add(JsonElementKt.JsonPrimitive((String) category));
        }
        Map<String, JsonElement> patch = new LinkedHashMap<String, JsonElement>();
        patch.put("categories", new JsonArray(categories));
        JsonFields.saveVideoRequestSettings(this.scope, this.container, (androidx.compose.runtime.MutableState) this.settings,
                (androidx.compose.runtime.MutableState) this.error, new JsonObject(patch));
        return Unit.INSTANCE;
    }
}
