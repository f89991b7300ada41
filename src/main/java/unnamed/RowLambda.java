package unnamed;

import kotlin.Unit;

/**
 * A blocked word's remove button content (kind 12, CommentsContent kind 1): the Close icon,
 * described as "Remove" and the word.
 */
public final class RowLambda implements cw2 {
    public final String word;
    public final byte kind;

    public RowLambda(String word, byte kind) {
        this.word = word;
        this.kind = kind;
    }

    @Override
    public final Object o(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            IconComposables.icon(androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.Filled.INSTANCE),
                    "Remove " + this.word, null, 0L, composer, 0, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
