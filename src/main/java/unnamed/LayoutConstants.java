/*
 * Gathers fixed values that layout code reads: four node setters as NodeSetterHandle constants,
 * the same objects again as public NodeUpdater fields, a start horizontal bias and Compose's stock
 * alignments. All are assigned once, when the class initialises.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** The served ComposeUiNode setters and a Column's default alignment under the copy's name. */
public final class LayoutConstants {
    /**
     * Copied from NodeSetterHandle's own constants, so both names refer to the same four objects.
     */
    static final NodeSetterHandle SET_MEASURE_POLICY = NodeSetterHandle.SET_MEASURE_POLICY;
    static final NodeSetterHandle SET_LOCALS = NodeSetterHandle.SET_LOCALS;
    static final NodeSetterHandle SET_KEY_HASH = NodeSetterHandle.SET_KEY_HASH;
    static final NodeSetterHandle SET_MODIFIER = NodeSetterHandle.SET_MODIFIER;
    static final HorizontalBias DEFAULT_ALIGNMENT = HorizontalBias.START;

    private LayoutConstants() {
    }

    // ClipFeed.kt's names for the setters (read as NodeUpdater) and the served alignments.
    public static final NodeUpdater setPolicy = SET_MEASURE_POLICY;
    /**
     * Like setPolicy, each is the very object of the matching SET_ constant, only typed as
     * NodeUpdater.
     */
    public static final NodeUpdater setLocals = SET_LOCALS;
    public static final NodeUpdater setKeyHash = SET_KEY_HASH;
    public static final NodeUpdater setModifier = SET_MODIFIER;
    /**
     * Read from Alignment.Companion once at class initialisation; these eight are two-axis
     * Alignment values.
     */
    public static final androidx.compose.ui.Alignment topStart = androidx.compose.ui.Alignment.Companion.getTopStart();
    public static final androidx.compose.ui.Alignment topCenter = androidx.compose.ui.Alignment.Companion.getTopCenter();
    public static final androidx.compose.ui.Alignment centerStart = androidx.compose.ui.Alignment.Companion.getCenterStart();
    public static final androidx.compose.ui.Alignment center = androidx.compose.ui.Alignment.Companion.getCenter();
    public static final androidx.compose.ui.Alignment centerEnd = androidx.compose.ui.Alignment.Companion.getCenterEnd();
    public static final androidx.compose.ui.Alignment bottomStart = androidx.compose.ui.Alignment.Companion.getBottomStart();
    public static final androidx.compose.ui.Alignment bottomCenter = androidx.compose.ui.Alignment.Companion.getBottomCenter();
    public static final androidx.compose.ui.Alignment bottomEnd = androidx.compose.ui.Alignment.Companion.getBottomEnd();
    /**
     * These two are single-axis: Alignment.Horizontal for placing a column's children,
     * Alignment.Vertical for a row's.
     */
    public static final androidx.compose.ui.Alignment.Horizontal centerHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
    public static final androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
}
