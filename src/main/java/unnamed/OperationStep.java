/*
 * Defines four shared step kinds that are applied against a node applier and a slot writer. Two
 * are node steps: inserting a newly created node top-down and attaching a finished node bottom-up.
 * Two write a value into a slot, either of an anchored group or of the writer's current group.
 * Each constant declares how many int and object arguments it reads. anchorOf reports the anchor
 * for the two node kinds.
 */
package unnamed;

public final class OperationStep extends BaseStep {
   /**
    * Reads an insert index, a node factory thunk and an anchor.
    */
   public static final OperationStep INSERT_NODE_FIXUP = new OperationStep(1, 2, (byte)0);
   /**
    * Reads an insert index and an anchor.
    */
   public static final OperationStep POST_INSERT_NODE_FIXUP = new OperationStep(1, 1, (byte)1);
   /**
    * Reads a slot index, a value and an anchor.
    */
   public static final OperationStep UPDATE_ANCHORED_VALUE = new OperationStep(1, 2, (byte)2);
   /**
    * Reads a slot index and a value. The target group is the writer's current group.
    */
   public static final OperationStep UPDATE_VALUE = new OperationStep(1, 1, (byte)3);
   public final byte opKind;

   public OperationStep(int intCount, int objectCount, byte opKind) {
      super(intCount, objectCount);
      this.opKind = opKind;
   }

   @Override
   public final void execute(OperationArgs args, Applier applier, SlotWriter slots, RememberManager rememberManager,
           OperationContext operationContext) {
      switch(this.opKind) {
      case 0: {
         Object node = ((Thunk)args.objectAt(0)).invoke();
         SlotAnchor anchor = (SlotAnchor)args.objectAt(1);
         int insertIndex = args.intAt(0);
         anchor.getClass();
         // The node is stored in the anchored group first, then inserted and entered, so nodes
         // inserted next go beneath it.
         slots.updateNode(slots.anchorIndex(anchor), node);
         applier.insertTopDown(insertIndex, node);
         applier.down(node);
         return;
      }
      case 1: {
         SlotAnchor anchor = (SlotAnchor)args.objectAt(0);
         int insertIndex = args.intAt(0);
         // Moves back up to the parent before attaching the node already stored under the anchor.
         applier.up();
         anchor.getClass();
         applier.insertBottomUp(insertIndex, slots.node(slots.anchorIndex(anchor)));
         return;
      }
      case 2: {
         Object value = args.objectAt(0);
         SlotAnchor anchor = (SlotAnchor)args.objectAt(1);
         int slotIndex = args.intAt(0);
         // A holder being written is taken out of the abandoning set and added to the remembering
         // list.
         if(value instanceof RememberHolder) {
            RememberHolder holder = (RememberHolder)value;
            ((ObjectSet)rememberManager.abandoning).remove(holder);
            ((ObjectList)rememberManager.remembering).add(holder);
         }

         Object previous = slots.setSlot(slots.anchorIndex(anchor), slotIndex, value);
         // The replaced value goes to forgetting if it is a holder, or is released if it is a
         // recompose scope.
         if(previous instanceof RememberHolder) {
            rememberManager.forgetting((RememberHolder)previous);
         } else if(previous instanceof RecomposeScope) {
            ((RecomposeScope)previous).release();
         }
         return;
      }
      default: {
         Object value = args.objectAt(0);
         int slotIndex = args.intAt(0);
         if(value instanceof RememberHolder) {
            RememberHolder holder = (RememberHolder)value;
            ((ObjectSet)rememberManager.abandoning).remove(holder);
            ((ObjectList)rememberManager.remembering).add(holder);
         }

         Object previous = slots.setSlot(slots.currentGroup, slotIndex, value);
         if(previous instanceof RememberHolder) {
            rememberManager.forgetting((RememberHolder)previous);
         } else if(previous instanceof RecomposeScope) {
            ((RecomposeScope)previous).release();
         }
         return;
      }
      }
   }

   @Override
   public SlotAnchor anchorOf(OperationArgs args) {
      switch(this.opKind) {
      case 0:
         return (SlotAnchor)args.objectAt(1);
      case 1:
         return (SlotAnchor)args.objectAt(0);
      // The two value steps fall back to the base class's anchor lookup.
      default:
         return super.anchorOf(args);
      }
   }
}
