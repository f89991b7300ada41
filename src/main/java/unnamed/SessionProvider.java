package unnamed;

/** What registers a live session in Registry.providers, under the session's id. */
public interface SessionProvider {
}
