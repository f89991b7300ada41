package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/** A served ComposeUiNode constructor under the copy's scrambled name. */
public interface a53 extends Function0<Object> {
}
