/*
 * Hosts a swappable composable inside an Android view. setContent stores the content in observable
 * state and creates a composition once the view is attached. renderContent runs whatever content
 * is stored at that moment.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.braviza.everycord.MainActivity;

public final class ComposeHostView extends BaseComposeView {
    public boolean shouldCreateComposition;
    /**
     * renderContent reads this on every run. It starts as null, meaning no content.
     */
    public final MutableState contentState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    public ComposeHostView(MainActivity activity) {
       super(activity);
    }

    public static void getShouldCreateCompositionOnAttachedToWindow$annotations() {
    }

    @Override
    public final void renderContent(int changed, Composer composer) {
       composer.startRestartGroup(420213850);
       // The result gets 4 when this view is a different instance than last time, else 2. With
       // changed 0 and the same view, dirty is 2, so the second argument below is false.
       int dirty = (composer.changedInstance(this) ? 4 : 2) | changed;
       if(composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
          ComposableFunction content = (ComposableFunction)this.contentState.getValue();
          // An empty replace group is still opened when there is no content, so the endGroup below
          // always has a group to close.
          if(content == null) {
             composer.startReplaceGroup(-1238823553);
          } else {
             composer.startReplaceGroup(98585282);
             content.invoke(composer, 0);
          }

          composer.endGroup(false);
       } else {
          composer.skipToGroupEnd();
       }

       RecomposeScope scope = composer.endRestartGroup();
       if(scope != null) {
          scope.block = new RestartLambda(this, changed, (byte)10);
       }
    }

    @Override
    public CharSequence getAccessibilityClassName() {
       return ComposeHostView.class.getName();
    }

    @Override
    public boolean getShouldCreateCompositionOnAttachedToWindow() {
       return this.shouldCreateComposition;
    }

    public final void setContent(ComposableFunction content) {
       // This is set before the content, so an attach that happens later also creates the
       // composition.
       this.shouldCreateComposition = true;
       this.contentState.setValue(content);
       // The composition is created now only when the view is attached; otherwise it waits for
       // attach.
       if(!this.isAttachedToWindow()) {
          return;
       }

       this.createComposition();
    }
}
