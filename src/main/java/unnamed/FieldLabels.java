package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The text fields' labels under the copy's name: blockedWord is the placeholder of the live
 * chat's "Block a word" field (ChannelLiveInfoContent kind 0), "Word".
 */
public final class FieldLabels {
    private FieldLabels() {
    }

    public static final ComposableContent blockedWord = new ComposableContent(-1018262224, false, (Function2<Object, Object, Object>) (first, second) -> {
        Composer composer = (Composer) first;
        int flags = (Integer) second;
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            TextBlock.text("Word", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    });
}
