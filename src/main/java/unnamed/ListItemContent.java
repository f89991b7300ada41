/*
 * Composable row body for one list item. It takes the item at the given index, sizes a card to the
 * smaller of 260 dp and 68% of the available width, and renders it with an action remembered
 * across recompositions. The action is rebuilt only when the state, modifier, callback or item
 * changes, or when nothing has been remembered yet.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ListItemContent implements Function4 {
   public final List items;
   public final float maxWidth;
   public final ItemState state;
   public final MutableState modifier;
   public final ComposeModifier callback;

   public ListItemContent(List items, float maxWidth, ItemState state, MutableState modifier, ComposeModifier callback) {
      this.items = items;
      this.maxWidth = maxWidth;
      this.state = state;
      this.modifier = modifier;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object o, Object o1, Object o2, Object o3) {
      RowScope scope = (RowScope) o;
      int index = ((Number) o1).intValue();
      Composer composer = (Composer) o2;
      int changed = ((Number) o3).intValue();
      int dirty;
      // The mask 6 covers the scope argument and 0x30 the index. When a pair is still 0, the
      // composer is asked, and the answer is recorded as 4 or 2 for the scope and 32 or 16 for the
      // index (changed or same).
      if ((changed & 6) == 0) {
         dirty = (composer.changed(scope) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(index) ? 32 : 16;
      }

      // The body is skipped only when dirty masked with 0x93 is exactly 146: scope and index both
      // marked the same (2 and 16), 0x80 set and bit 1 clear.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         PastStream stream = (PastStream) this.items.get(index);
         composer.startReplaceableGroup(1290353139);
         Dp maxCardWidth = new Dp(260.0F);
         // E.g. a maxWidth of 300 gives 204, which is below 260, so 204 dp is used; 400 gives 272,
         // which is capped at 260 dp.
         float scaledWidth = this.maxWidth * 0.68F;
         Dp width = (Dp) ApiRoutes.minOf(maxCardWidth, new Dp(scaledWidth));
         ItemState state = this.state;
         boolean stateChanged = composer.changedInstance(state);
         MutableState modifier = this.modifier;
         boolean modifierChanged = stateChanged | composer.changed(modifier);
         ComposeModifier callback = this.callback;
         boolean invalid = composer.changedInstance(callback) | modifierChanged | composer.changedInstance(stream);
         Object action = composer.rememberedValue();
         if (invalid || action == Defaults3.DEFAULT_CONFIG) {
            ItemAction itemAction = new ItemAction(stream, callback, state, modifier, (byte) 1);
            composer.updateRememberedValue(itemAction);
            action = itemAction;
         }

         UiUtils.PastStreamCard(stream, width, false, (Thunk) action, composer, 0, 4);
         composer.endReplaceableGroup(false);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
