/*
 * Value object combining classified text, a long selection handled through Selection helpers, a
 * TextClassification and a list of icons. equals, hashCode and toString are all based on these
 * four values.
 */
package unnamed;

import android.view.textclassifier.TextClassification;

import java.util.ArrayList;

public final class TextClassificationResult {
    public final ArrayList icons;
    public final long selection;
    public final TextClassification textClassification;
    public final CharSequence text;

    public TextClassificationResult(CharSequence text, long selection, TextClassification textClassification, ArrayList icons) {
        this.text = text;
        this.selection = selection;
        this.textClassification = textClassification;
        this.icons = icons;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance short-circuits to true. Otherwise all four fields must match, with the
        // selection compared by Selection.isSame rather than by raw long equality.
        if (this != other) {
            if (other instanceof TextClassificationResult) {
                TextClassificationResult right = (TextClassificationResult) other;
                if (!EffectRunner.equalsNullSafe(this.text, right.text) || !Selection.isSame(this.selection, right.selection) || !EffectRunner.equalsNullSafe(this.textClassification, right.textClassification) || !this.icons.equals(right.icons)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashing dereferences text, textClassification and icons directly, so all three must be
        // non-null here.
        int hash = this.text.hashCode() * 31;
        int seed = Selection.HASH_SEED;
        // LongHashing folds the selection into the running hash. textClassification and icons are
        // then added in turn, each step multiplied by 31.
        int result = LongHashing.combine(hash, 31, this.selection);
        int result2 = (this.textClassification.hashCode() + result) * 31;
        return this.icons.hashCode() + result2;
    }

    @Override
    public final String toString() {
        // The selection appears in the string in Selection.format's rendering, not as its raw
        // long.
        String selectionStr = Selection.format(this.selection);
        return "TextClassificationResult(text=" + this.text + ", selection=" + selectionStr + ", textClassification=" + this.textClassification + ", icons=" + this.icons + ")";
    }
}
