package unnamed;

import android.view.View;

/**
 * Two-argument function whose body is picked by kind. Kinds 0 to 6 push the second argument into
 * the View obtained for a node and return the unit value. Kinds 7 and 8 emit a button, kinds 9 and
 * 10 join text, and the rest emit a fixed label (moved out to FormLabels; kinds 11 to 15 and 20
 * to 23 to AccountFieldLabels). The argument types differ per kind, so pairing a
 * kind with the wrong arguments fails with ClassCastException.
 */
public final class ViewActionFunction implements cw2 {
    // Selects which of the merged lambda bodies runs.
    public final byte kind;

    public ViewActionFunction(int i, byte kind) {
        this.kind = kind;
    }

    public ViewActionFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object o(Object first, Object second) {
        rp4 modifier;
        pt1 density;
        lt3 layoutDirection;
        ov2 updateBlock;
        ov2 releaseBlock;
        // Must start at 0, because kind 4 leaves it untouched for the first direction and passes
        // it on as is.
        int direction = 0;
        // Starts false, and each composer case sets it before reading it. Only one case runs per
        // call, so sharing the variable is harmless.
        boolean parametersChanged = false;
        // Every kind returns this shared value, except 9 and 10, which return text, and an
        // unexpected direction in kind 4, which returns null.
        dv7 unit = dv7.a;
        switch (this.kind) {
            case 0:
                cu3 node = (cu3) first;
                modifier = (rp4) second;
                bh4.Y(node).setModifier(modifier);
                return unit;
            case 1:
                density = (pt1) second;
                node = (cu3) first;
                bh4.Y(node).setDensity(density);
                return unit;
            case 2:
                p04 lifecycleOwner = (p04) second;
                node = (cu3) first;
                bh4.Y(node).setLifecycleOwner(lifecycleOwner);
                return unit;
            case 3:
                ke6 savedStateRegistryOwner = (ke6) second;
                node = (cu3) first;
                bh4.Y(node).setSavedStateRegistryOwner(savedStateRegistryOwner);
                return unit;
            case 4:
                layoutDirection = (lt3) second;
                node = (cu3) first;
                View view = bh4.Y(node);
                // Maps the first two directions to View layout direction 0 and 1.
                int ordinal = layoutDirection.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        // Any later direction is reported and returns null instead of the unit
                        // value, and the view's layout direction is left unchanged.
                        ErrorReporter.reportUnexpected();
                        return null;
                    }
                    direction = 1;
                }
                view.setLayoutDirection(direction);
                return unit;
            case 5:
                updateBlock = (ov2) second;
                node = (cu3) first;
                bh4.Y(node).setUpdateBlock(updateBlock);
                return unit;
            case 6:
                releaseBlock = (ov2) second;
                node = (cu3) first;
                bh4.Y(node).setReleaseBlock(releaseBlock);
                return unit;
            case 7:
                ox2 composer = (ox2) first;
                TweetButtonKt.WatchEmotesButton(lw3.B(1), composer);
                return unit;
            case 8:
                composer = (ox2) first;
                TweetButtonKt.AddReactionButton(lw3.B(1), composer);
                return unit;
            case 9:
                String text = (String) first;
                rb1 element = (rb1) second;
                // An empty accumulator yields the element alone, so no leading separator appears.
                // For example, "" then a gives "a", and then b gives "a, b".
                if (text.length() != 0) {
                    return new StringBuilder(text).append(", ").append(element).toString();
                }
                return element.toString();
            case 10:
                StringBuilder builder = (StringBuilder) first;
                pp4 part = (pp4) second;
                // The threshold is 1, not 0, so a builder holding a single character gets no
                // separator. For example, "[" plus x gives "[x", and then y gives "[x, y".
                if (builder.length() > 1) {
                    builder.append(", ");
                }
                // Returns the same builder, not a copy, so the next step keeps appending to the
                // one instance.
                return builder.append(part);
            // Kinds 16 to 19, 24 to 28 and every other kind, the labels, are moved out to
            // FormLabels.
            default:
                return unit;
        }
    }
}
