package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The providers of live sessions, by session id: the live session menu offers "Why am I seeing
 * this?" for a session that has one (DebugSettingsContent). Nothing registers one yet.
 */
public final class Registry {
    public static final ConcurrentHashMap providers = new ConcurrentHashMap();

    private Registry() {
    }
}
