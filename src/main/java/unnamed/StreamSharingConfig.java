/*
 * Config holder whose getConfig returns the wrapped OptionsBundle itself. CAPTURE_TYPES declares a
 * List-typed option keyed by its string id.
 */
package unnamed;

import java.util.List;

public final class StreamSharingConfig implements ConfigSource, ConfigHolder, ConfigProvider {
    public static final Option CAPTURE_TYPES = new Option("camerax.core.streamSharing.captureTypes", List.class, null);
    public final OptionsBundle delegate;

    public StreamSharingConfig(OptionsBundle optionsBundle) {
        this.delegate = optionsBundle;
    }

    @Override
    public final Config getConfig() {
        return this.delegate;
    }
}
