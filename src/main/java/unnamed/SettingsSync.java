package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonObject;

/**
 * Saving the video request settings under the name an occasion chip's tap calls
 * (StreamScreenContent17, DispatchTask's default kind): JsonFields.kt's saveVideoRequestSettings,
 * which sends the patch and puts the server's answer in settings, a failure's message in error.
 */
final class SettingsSync {
  private SettingsSync() {
  }

  static void save(CoroutineScope scope, AppContainer app, StateValue settings, StateValue error, JsonObject patch) {
    JsonFields.saveVideoRequestSettings(scope, app, settings, error, patch);
  }
}
