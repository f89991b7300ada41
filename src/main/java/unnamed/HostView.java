package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AbstractComposeView;

/** The served AbstractComposeView under the copy's name (BaseComposeView extends it). */
public abstract class HostView extends AbstractComposeView {
    public HostView(Context context) {
        super(context);
    }
}
