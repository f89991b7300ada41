package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/** A served ComposeUiNode constructor under the copy's name. */
public interface NodeConstructor extends Function0<Object> {
}
