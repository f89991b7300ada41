/*
 * Holds the state of a suspended FlowPipeline.resume call between suspensions: saved lists, key,
 * value, source, pipeline and the label in labelBits. On resumption, invokeSuspend stores the
 * result, sets the sign bit of labelBits, and calls resume again with four nulls and this
 * continuation.
 */
package unnamed;

import java.io.Serializable;

public final class PipelineContinuation extends BaseContinuation {

   public final FlowPipeline owner;
   public ListState savedFirst;
   public ListState savedSecond;
   public ListState savedThird;
   public ListState savedFourth;
   public int labelBits;
   public Object savedResult;
   public FlowPipeline savedPipeline;
   public Serializable savedState;
   public Serializable savedKey;
   public Object savedValue;
   public FlowSource savedSource;


   public PipelineContinuation(FlowPipeline owner, BaseContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.savedResult = result;
      // the sign bit tells resume that it is being resumed
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.resume(null, null, null, null, this);
   }
}
