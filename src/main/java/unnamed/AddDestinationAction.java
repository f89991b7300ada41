package unnamed;

import android.content.SharedPreferences;

import java.net.URI;
import java.util.Locale;

/**
 * Adds a destination at "addDestination" (DispatchTask kind 1, moved out; AddDestinationScreen.kt
 * runs it on Save): the server URL and the stream key are checked, the URL normalized, the
 * destination added for the next stream (StreamDestinations, at most 3) and, unless its platform
 * makes a new URL and key for each broadcast, kept (StreamKeyStore); then onSaved runs.
 */
public final class AddDestinationAction implements Thunk {
  public final Object scope;
  public final Object stateA;
  public final Object stateB;
  public final Object repository;
  public final Object context;
  public final Object params;

  public AddDestinationAction(StreamingPlatform scope, StreamKeyStore context, Thunk repository, StateValue stateA, StateValue stateB, StateValue params) {
    this.scope = scope;
    this.context = context;
    this.repository = repository;
    this.stateA = stateA;
    this.stateB = stateB;
    this.params = params;
  }

  @Override
  public final Object run() {
    // A checked URISyntaxException from new URI is rethrown unchanged, as DispatchTask does.
    try {
      VoidResult done = VoidResult.INSTANCE;
      StreamingPlatform destination = (StreamingPlatform) scope;
      String destinationId = destination.id;
      StreamKeyStore store = (StreamKeyStore) context;
      Thunk onSaved = (Thunk) repository;
      StateValue serverInput = (StateValue) stateA;
      StateValue keyInput = (StateValue) stateB;
      StateValue error = (StateValue) params;
      // The server URL is checked first, and the stream key only when the URL passes, so at
      // most one message is shown.
      String message = StreamUrls.validateServerUrl((String) serverInput.getValue());
      if (message == null) {
        String key = (String) keyInput.getValue();
        key.getClass();
        String trimmedKey = TextOps.trim(key).toString();
        // The key is trimmed first, so only inner whitespace is rejected; an empty or
        // all-whitespace key gets the paste message instead.
        if (trimmedKey.length() != 0) {
          for (int index = 0; index < trimmedKey.length(); index++) {
            if (CharOps.isWhitespace(trimmedKey.charAt(index))) {
              message = "A stream key has no spaces or line breaks. Copy it again from your platform.";
              break;
            }
          }
        } else {
          message = "Paste the stream key from your streaming platform.";
        }
      }
      // On any validation error nothing is stored and onSaved is not called.
      if (message != null) {
        error.setValue(message);
      } else {
        String serverValue = (String) serverInput.getValue();
        serverValue.getClass();
        String serverUrl = null;
        if (StreamUrls.validateServerUrl(serverValue) == null) {
          // Normalize to scheme://host[:port]path without a trailing slash.
          URI uri = new URI(TextOps.trim(serverValue).toString());
          // Only scheme, host, port and raw path are kept: query, fragment and user info are
          // dropped, the path stays percent-encoded, and only the scheme is lower-cased.
          String rawPath = uri.getRawPath();
          String path = TextOps.trimEnd(rawPath == null ? "" : rawPath, '/');
          // getPort returns -1 when the URL has no port, and then no colon is added.
          String port = uri.getPort() >= 0 ? Concat.prefixNumber(uri.getPort(), ":") : "";
          String scheme = uri.getScheme();
          scheme.getClass();
          String lowerScheme = scheme.toLowerCase(Locale.ROOT);
          lowerScheme.getClass();
          serverUrl = Concat.join(lowerScheme, "://", uri.getHost(), port, path);
        }
        serverUrl.getClass();
        String streamKey = TextOps.trim((String) keyInput.getValue()).toString();
        // When tryAdd returns false, only the limit message is shown and nothing is persisted.
        if (!StreamDestinations.INSTANCE.add(new ConnectedService(destinationId, destination.name, serverUrl, streamKey, null, 33))) {
          error.setValue("You can stream to up to 3 destinations at once. Remove one first.");
        } else {
          store.getClass();
          // Built-in destinations are added but their server and key are not persisted; other
          // destinations store the server under "server.<id>" in preferences and the key in
          // the secret store.
          if (!destination.builtIn) {
            ((SharedPreferences) store.prefs).edit().putString("server.".concat(destinationId), serverUrl).apply();
            ((SecureStore) store.secrets).putKey(destinationId, streamKey);
          }
          // onSaved runs only after a successful add.
          onSaved.run();
        }
      }
      return done;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
