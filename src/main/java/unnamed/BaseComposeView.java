package unnamed;

import android.content.Context;

/**
 * The copy's AbstractComposeView, handed on to the served one: the served composition calls
 * Content with its composer, which reaches renderContent wrapped as the Java UI's Composer.
 */
public abstract class BaseComposeView extends HostView {
    public BaseComposeView(Context context) {
        super(context);
    }

    @Override
    public final void Content(androidx.compose.runtime.Composer composer, int changed) {
        renderContent(changed, Composer.of(composer));
    }

    public abstract void renderContent(int changed, Composer composer);
}
