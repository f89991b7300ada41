/*
 * Composable callback that holds the editor view model, height, clip callbacks, preview frame and
 * click handler. On each invocation it draws the preview frame through
 * EditorPanels.drawPreviewFrame with the given composer.
 */
package unnamed;

public final class DrawAction implements Callback2 {
   public final VideoEditorViewModel viewModel;
   public final float height;
   public final ClipCallbacks callbacks;
   public final PreviewFrame frame;
   public final Callback0 onClick;

   public DrawAction(VideoEditorViewModel viewModel, float height, ClipCallbacks callbacks, PreviewFrame frame, Callback0 onClick, int changed) {
      this.viewModel = viewModel;
      this.height = height;
      this.callbacks = callbacks;
      this.frame = frame;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      UiComposer ui = (UiComposer)composer;
      // The incoming changed argument is not read. Flags are rebuilt from the fixed value 9 on
      // every call.
      int flags = BackHandlerKey.updateChangedFlags(9);
      EditorPanels.drawPreviewFrame(this.viewModel, this.height, this.callbacks, this.frame, this.onClick, ui, flags);
      return UnitValue.INSTANCE;
   }
}
