package unnamed;

/**
 * A clip's "Comments" in the feed (ClipPageContent, the feed's page): stores the clip in the
 * feed's comments state, which opens the comments sheet on it (kind 26 of the first commit's
 * TaskRunner, moved out; the rest of that file stays out). first is the clip, second the state.
 */
public final class ClipCommentsAction implements Thunk {
   public final Object arg1;
   public final Object arg2;

   public ClipCommentsAction(ClipItem clip, MutableValue<ClipItem> commentsClip) {
      this.arg1 = clip;
      this.arg2 = commentsClip;
   }

   @Override
   public final Object invoke() {
      UnitValue unit = UnitValue.INSTANCE;
      Object second = this.arg2;
      Object first = this.arg1;
      ClipItem item = (ClipItem) first;
      ((ValueState) second).setValue(item);
      return unit;
   }
}
