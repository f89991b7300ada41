/*
 * Validates and submits a drop form. A signed-out user is sent to "signin". A signed-in user has
 * the title and clip length checked first. Only input that passes starts SubmitDropCoroutine in
 * the stored scope, which receives every form state plus the error state.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class SubmitDropAction implements Thunk {
   public final boolean isSignedIn;
   public final fw4 tracker;
   public final cc1 scope;
   public final qt4 durationRange;
   public final qt4 title;
   public final qt4 error;
   public final qt4 selectedFile;
   public final za5 sliderPosition;
   public final Context context;
   public final DropFormState formState;
   public final List files;
   public final AppContainer container;
   public final qt4 message;
   public final qt4 submitState;

   public SubmitDropAction(boolean isSignedIn, fw4 tracker, cc1 scope, qt4 durationRange, qt4 title, qt4 error, qt4 selectedFile, za5 sliderPosition, Context context, DropFormState formState, List files, AppContainer container, qt4 message, qt4 submitState) {
      this.isSignedIn = isSignedIn;
      this.tracker = tracker;
      this.scope = scope;
      this.durationRange = durationRange;
      this.title = title;
      this.error = error;
      this.selectedFile = selectedFile;
      this.sliderPosition = sliderPosition;
      this.context = context;
      this.formState = formState;
      this.files = files;
      this.container = container;
      this.message = message;
      this.submitState = submitState;
   }

   @Override
   public final Object invoke() {
      // The signed-out path ends here with no validation and no error written.
      if (!this.isSignedIn) {
         fw4 functionName = this.tracker;
         fw4.b(functionName, "signin");
         return dv7.a;
      } else {
         // Length is the range's g() end minus its e() start, so a 10 to 25 range gives 15
         // seconds.
         float duration = ((Number)((hx0)this.durationRange.getValue()).g()).floatValue() - ((Number)((hx0)this.durationRange.getValue()).e()).floatValue();
         String titleText = (String)this.title.getValue();
         boolean titleEmpty = PathUtils.n0(titleText);
         String errorText;
         // The title check runs first, so an empty title hides any length error.
         if (titleEmpty) {
            errorText = "Add a title.";
         } else if (!(duration < 3.0F) && !(duration > 180.0F)) {
            errorText = null;
         } else {
            errorText = "Choose 3 to 180 seconds.";
         }

         qt4 validationError = this.error;
         // Valid input writes null here, which clears any message left over from an earlier
         // attempt.
         validationError.setValue(errorText);
         // The value is read back from the state rather than from errorText, so the state alone
         // decides whether submission goes ahead.
         if ((String)validationError.getValue() != null) {
            return dv7.a;
         } else {
            qt4 selectedFile = this.selectedFile;
            za5 sliderPosition = this.sliderPosition;
            Context context = this.context;
            DropFormState formState = this.formState;
            List files = this.files;
            AppContainer container = this.container;
            qt4 durationState = this.durationRange;
            qt4 message = this.message;
            qt4 titleState = this.title;
            qt4 submitState = this.submitState;
            fw4 navModifier = this.tracker;
            // validationError is passed along so the coroutine can report its own failures through
            // the same error state.
            SubmitDropCoroutine completion = new SubmitDropCoroutine(selectedFile, sliderPosition, context, formState, files, container, durationState, message, titleState, submitState, navModifier, validationError, null);
            cc1 dropCreator = this.scope;
            Builders.J(dropCreator, null, null, completion, 3);
            return dv7.a;
         }
      }
   }
}
