/*
 * Pairs a metadata key name with its KeyCodec; toString renders it as Metadata.Key(name).
 */
package unnamed;

import java.util.HashMap;

public final class MetadataKey {

    public static final HashMap registry = new HashMap<>();

    public final String name;
    public final KeyCodec codec;

    public MetadataKey(KeyCodec codec, String name) {
        this.name = name;
        this.codec = codec;
    }

    @Override
    public final String toString() {
        return Strings.appendClosing(new StringBuilder("Metadata.Key("), this.name, ')');
    }
}
