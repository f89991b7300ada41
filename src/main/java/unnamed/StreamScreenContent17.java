package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * An occasion chip's tap (OccasionChips builds it under this name): the default kind (kind 20) of
 * the first commit's DispatchTask, moved out; the rest of that file stays out. The offered set with
 * the occasion added, or taken out when it was offered, is sent whole as the settings' categories
 * (SettingsSync.save, the first commit's saveVideoRequestSettings: the server's answer replaces the
 * settings, a failure's message goes to the error text). The copy's TaskScope is the screen's
 * served CoroutineScope.
 */
public final class StreamScreenContent17 implements Thunk {
  public final Object scope;
  public final Object stateA;
  public final Object stateB;
  public final Object repository;
  public final Object context;
  public final Object params;

  public StreamScreenContent17(Set selected, String key, CoroutineScope scope, AppContainer container, MutableState settings, MutableState error) {
    this.context = selected;
    this.params = key;
    this.scope = scope;
    this.repository = container;
    this.stateA = settings;
    this.stateB = error;
  }

  @Override
  public final Object run() {
    VoidResult done = VoidResult.INSTANCE;
    Set set = (Set) context;
    String category = (String) params;
    CoroutineScope taskScope = (CoroutineScope) scope;
    AppContainer app = (AppContainer) repository;
    StateValue first = (StateValue) stateA;
    StateValue second = (StateValue) stateB;
    // Toggle the category in the selected set.
    Iterable updated = set.contains(category) ? SetOps.minus(set, category) : SetOps.plus(set, category);
    // The whole updated set is sent as {"categories": [...]}, not just the toggled item; an
    // empty set sends an empty array.
    Map map = new LinkedHashMap<>();
    ArrayList list = new ArrayList<>();
    for (String name : (Iterable<String>) updated) {
      JsonPrimitive primitive = JsonValues.primitive(name);
      primitive.getClass();
      list.add(primitive);
    }
    map.put("categories", new JsonArray(list));
    SettingsSync.save(taskScope, app, first, second, new JsonObject(map));
    return done;
  }
}
