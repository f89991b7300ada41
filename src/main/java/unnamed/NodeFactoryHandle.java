/*
 * Wraps Compose UI's node constructor in one shared instance that serves as NodeFactory,
 * NodeConstructor and a53, so invoking it builds a node through that constructor.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/** The served ComposeUiNode.Constructor (a LayoutNode) under every copy name. */
public final class NodeFactoryHandle implements NodeFactory, NodeConstructor, a53 {
    static final NodeFactoryHandle LAYOUT_NODE = new NodeFactoryHandle(ComposeUiNode.Companion.getConstructor());

    final Function0<ComposeUiNode> served;

    private NodeFactoryHandle(Function0<ComposeUiNode> served) {
        this.served = served;
    }

    @Override
    public Object invoke() {
        // Each call goes straight to the held constructor; no node is cached here.
        return served.invoke();
    }
}
