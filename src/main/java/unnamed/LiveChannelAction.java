/*
 * Zero-argument action that registers a live channel's id together with its promoted flag in
 * ChannelRegistry, then navigates using the "live/" prefix, that id and the stored callback, and
 * returns the unit value.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class LiveChannelAction implements mv2 {
    public final byte kind;
    public final LiveSession channel;
    public final ComposeModifier callback;

    /**
     * No argument is checked here, so a null session fails with NullPointerException only when a()
     * reads its id.
     */
    public LiveChannelAction(byte kind, LiveSession liveSession, ComposeModifier composeModifier) {
        this.kind = kind;
        this.channel = liveSession;
        this.callback = composeModifier;
    }

    @Override
    public final Object a() {
        String id;
        dv7 unit = dv7.a;
        ComposeModifier callback = this.callback;
        LiveSession channel = this.channel;
        // Kind 0, kind 1 and every other kind run the same steps, so the chosen kind never changes
        // the result.
        switch (this.kind) {
            case 0:
                ConcurrentHashMap entries = ChannelRegistry.entries;
                id = channel.id;
                ChannelRegistry.register(channel.promoted, id);
                NavigationHelper.navigate("live/", id, callback);
                return unit;
            case 1:
                entries = ChannelRegistry.entries;
                id = channel.id;
                ChannelRegistry.register(channel.promoted, id);
                NavigationHelper.navigate("live/", id, callback);
                return unit;
            default:
                entries = ChannelRegistry.entries;
                id = channel.id;
                ChannelRegistry.register(channel.promoted, id);
                NavigationHelper.navigate("live/", id, callback);
                return unit;
        }
    }
}
