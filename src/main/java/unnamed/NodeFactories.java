package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/** The served ComposeUiNode.Constructor under the copy's names. */
public final class NodeFactories {
    static final NodeFactoryHandle LAYOUT_NODE = NodeFactoryHandle.LAYOUT_NODE;
    static final NodeFactoryHandle layoutNode = LAYOUT_NODE;
    /** The same constructor as the merged Function0 the first commit declares it by here too (DefaultsSet kind 0). */
    static final DefaultsSet nodeFactory = ThemeTokens.nodeFactory;
    static final NodeFactoryHandle Constructor = LAYOUT_NODE;

    private NodeFactories() {
    }
}
