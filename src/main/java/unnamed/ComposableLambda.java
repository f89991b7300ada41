/*
 * Implements one two-argument composable callback whose body is picked by the byte kind, with
 * first and second holding that body's inputs under per-kind casts. invoke receives the composer
 * and the caller's changed flags. In every kind, shouldExecute first decides whether the body
 * runs, and skipToGroupEnd is called when it does not. Kinds 0, 1, 4 and the default build a
 * layout node in one fixed sequence: obtain a node or measure policy, read the key hash and local
 * scope, enter defaults, set policy, scope, hash and modifier on the composer, then emit the
 * content. Kinds 0, 3 and the default keep an action object in the composer's remembered slot,
 * while kinds 2, 5 and 6 only forward to other content.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
   /**
    * Selects the case in invoke: 0 to 6 have their own cases, and every other value, including 7
    * and negatives, runs the default.
    */
   public final byte kind;
   public final Object first;
   public final Object second;

   /**
    * Parameters arrive as second, first, kind, which is the reverse of the field order, so callers
    * pass the value a case reads from first as the second argument.
    */
   public ComposableLambda(Object second, Object first, byte kind) {
      this.kind = kind;
      this.second = second;
      this.first = first;
   }

   /**
    * Fixes kind 4, whose case casts first to IconSource and second to LabelContent, then invokes
    * the content with the label as its receiver.
    */
   public ComposableLambda(IconSource content, LabelContent label) {
      this.kind = (byte)4;
      this.first = content;
      this.second = label;
   }

   // Runs the composable body selected by kind.
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      byte k = this.kind;
      // Sentinel compared with rememberedValue: if they are equal, nothing has been remembered in
      // that slot yet and a new action is built.
      ComposerEmpty empty = Defaults3.DEFAULT_CONFIG;
      DefaultsSet defaults = ThemeTokens.DEFAULTS_SET;
      ModifierCompanion modifier = ModifierCompanion.INSTANCE;
      Unit unit = Unit.INSTANCE;
      Object first = this.first;
      Object second = this.second;
      Composer composer;
      int changed;
      switch (k) {
         case 0: {
            composer = (Composer)composerArg;
            changed = ((Number)changedArg).intValue();
            String label = (String)second;
            // The boolean is false only when the two low flag bits are exactly 2: changed 2 gives
            // false, while 0, 1 or 3 give true. Bit 0 is passed on separately.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // changed and rememberedValue both run on every execution before the test, so the
               // composer sees the same reads in the same order. The handler is rebuilt when the
               // label differs from last time or the slot is empty.
               boolean labelChanged = composer.changed(label);
               Object action = composer.rememberedValue();
               if (labelChanged || action == empty) {
                  action = new ActionHandler3(label, (byte)1);
                  composer.updateRememberedValue(action);
               }

               // The remembered handler goes into the modifier, so recompositions with an
               // unchanged label reuse the same action object.
               Modifier navModifier = NavigationHelper.applyMapperFlag(modifier, false, (Action)action);
               IconSource content = (IconSource)first;
               NodeResult node = LayoutHelpers.resolveNode(SrtClipper.TOP_LEFT, false);
               int hash = AbstractCoroutineOp.currentCompositeKeyHash(composer);
               CompositionScope scope = composer.currentCompositionLocalScope();
               Modifier wrapped = StreamUtils.wrap(composer, navModifier);
               Defaults2.DEFAULT.getClass();
               // applyDefaults runs only while the composer is inserting new content; on
               // recomposition of an existing node, skipDefaults is taken instead.
               composer.startDefaults();
               if (composer.inserting) {
                  composer.applyDefaults(defaults);
               } else {
                  composer.skipDefaults();
               }

               Updaters.set(SrtClipper.KIND_18, composer, node);
               Updaters.set(SrtClipper.KIND_17, composer, scope);
               ContentLambda3 block = SrtClipper.KIND_19;
               // The hash is written only for a new node or when the remembered value differs from
               // the current hash. An existing node whose slot already holds the same hash skips
               // reconcile.
               if (composer.inserting || !Ctx.areEqual(composer.rememberedValue(), hash)) {
                  KeyHashes.reconcile(hash, composer, hash, block);
               }

               Updaters.set(SrtClipper.KIND_16, composer, wrapped);
               // Cases 0 and the default hand the icon content to Strings.emit, rather than
               // invoking it and calling endNode themselves as cases 1 and 4 do.
               Strings.emit(0, content, composer, true);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 1: {
            composer = (Composer)composerArg;
            changed = ((Number)changedArg).intValue();
            boolean shouldRun = true;
            // This is the same test as case 0, written out: shouldRun drops to false only when the
            // low two bits equal 2.
            if ((changed & 3) == 2) {
               shouldRun = false;
            }

            if (composer.shouldExecute(changed & 1, shouldRun)) {
               // Padding taken from second is applied after the minimum-size modifier, in that
               // order, before the chain is wrapped.
               Modifier sized = LayoutModifiers.sizeIn(modifier, SizeDefaults.MIN_WIDTH, SizeDefaults.MIN_HEIGHT);
               Modifier padded = ModifierHelpers.applyPadding(sized, (PaddingValues)second);
               Bootstrap horizontal = CoroutineUtils.horizontal;
               VerticalAlignment alignment = SrtClipper.HORIZONTAL_CENTER;
               ContentFunction content = (ContentFunction)first;
               // The measure policy comes from the horizontal arrangement and the centre alignment
               // instead of resolveNode, which the other node-building cases use.
               MeasurePolicy policy = MeasureLayouts.layout(horizontal, alignment, composer, 54);
               int hash = AbstractCoroutineOp.currentCompositeKeyHash(composer);
               CompositionScope scope = composer.currentCompositionLocalScope();
               Modifier wrapped = StreamUtils.wrap(composer, padded);
               Defaults2.DEFAULT.getClass();
               composer.startDefaults();
               if (composer.inserting) {
                  composer.applyDefaults(defaults);
               } else {
                  composer.skipDefaults();
               }

               Updaters.set(SrtClipper.KIND_18, composer, policy);
               Updaters.set(SrtClipper.KIND_17, composer, scope);
               ContentLambda3 block = SrtClipper.KIND_19;
               if (composer.inserting || !Ctx.areEqual(composer.rememberedValue(), hash)) {
                  KeyHashes.reconcile(hash, composer, hash, block);
               }

               Updaters.set(SrtClipper.KIND_16, composer, wrapped);
               // The content runs with EmptyContent.INSTANCE as its receiver and flags 6, and
               // endNode(true) follows only after the content has emitted.
               content.invoke(EmptyContent.INSTANCE, composer, 6);
               composer.endNode(true);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 2: {
            composer = (Composer)composerArg;
            changed = ((Number)changedArg).intValue();
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // Forwards the text style's color and the icon content to Request2.provide. No node
               // is built and nothing is remembered here.
               Request2.provide(((TextStyle)second).color, (IconSource)first, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 3: {
            composer = (Composer)composerArg;
            changed = ((Number)changedArg).intValue();
            ObservableValue state = (ObservableValue)second;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // The indicator tag wraps the base modifier before the remembered action is applied
               // on top of it.
               Modifier tagged = Stacks.tag(modifier, "indicator");
               // As in case 0, the action is rebuilt when the observable state instance changes or
               // the slot is empty. Both reads happen before the test.
               boolean stateChanged = composer.changed(state);
               Object action = composer.rememberedValue();
               if (stateChanged || action == empty) {
                  action = new ObservableAction(state, (byte)1);
                  composer.updateRememberedValue(action);
               }

               Modifier withAction = BufferUtils.applyAction(tagged, (Action)action);
               WidthSource width = (WidthSource)first;
               // The brush comes from the WidthSource in first, and the color is resolved from
               // Stacks.TAG through the composer on each run.
               LayoutHelpers.rememberContent(Actions.drawn(withAction, width.brush, ContentColor.resolve(Stacks.TAG, composer)), composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 4: {
            composer = (Composer)composerArg;
            changed = ((Number)changedArg).intValue();
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               IconSource content = (IconSource)first;
               LabelContent label = (LabelContent)second;
               NodeResult node = LayoutHelpers.resolveNode(SrtClipper.TOP_LEFT, false);
               int hash = AbstractCoroutineOp.currentCompositeKeyHash(composer);
               CompositionScope scope = composer.currentCompositionLocalScope();
               Modifier wrapped = StreamUtils.wrap(composer, modifier);
               Defaults2.DEFAULT.getClass();
               composer.startDefaults();
               if (composer.inserting) {
                  composer.applyDefaults(defaults);
               } else {
                  composer.skipDefaults();
               }

               Updaters.set(SrtClipper.KIND_18, composer, node);
               Updaters.set(SrtClipper.KIND_17, composer, scope);
               ContentLambda3 block = SrtClipper.KIND_19;
               if (composer.inserting || !Ctx.areEqual(composer.rememberedValue(), hash)) {
                  KeyHashes.reconcile(hash, composer, hash, block);
               }

               Updaters.set(SrtClipper.KIND_16, composer, wrapped);
               // The label becomes the content's receiver. Unlike cases 0 and the default, no
               // action or extra modifier is added before wrapping.
               content.invoke(label, composer, 6);
               composer.endNode(true);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 5: {
            composer = (Composer)composerArg;
            changed = ((Number)changedArg).intValue();
            boolean shouldRun = true;
            if ((changed & 3) == 2) {
               shouldRun = false;
            }

            // Cases 5 and 6 differ only in casting first to SlotKey or SlotValue. The function in
            // second runs with first as its receiver and flags 6.
            if (composer.shouldExecute(changed & 1, shouldRun)) {
               ((ContentFunction)second).invoke((SlotKey)first, composer, 6);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 6: {
            composer = (Composer)composerArg;
            changed = ((Number)changedArg).intValue();
            boolean shouldRun = true;
            if ((changed & 3) == 2) {
               shouldRun = false;
            }

            if (composer.shouldExecute(changed & 1, shouldRun)) {
               ((ContentFunction)second).invoke((SlotValue)first, composer, 6);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         default: {
            composer = (Composer)composerArg;
            changed = ((Number)changedArg).intValue();
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               MutableState state = (MutableState)second;
               Object action = composer.rememberedValue();
               // Unlike cases 0 and 3, composer.changed is not consulted here: the setter is made
               // only while the slot is empty and is then reused on every recomposition.
               if (action == empty) {
                  action = new StateSetter(state, (byte)7);
                  composer.updateRememberedValue(action);
               }

               // The remembered setter becomes the click action on the base modifier before the
               // node setup that follows.
               Modifier clickable = Actions.onClick(modifier, (Action)action);
               IconSource content = (IconSource)first;
               NodeResult node = LayoutHelpers.resolveNode(SrtClipper.TOP_LEFT, false);
               int hash = AbstractCoroutineOp.currentCompositeKeyHash(composer);
               CompositionScope scope = composer.currentCompositionLocalScope();
               Modifier wrapped = StreamUtils.wrap(composer, clickable);
               Defaults2.DEFAULT.getClass();
               composer.startDefaults();
               if (composer.inserting) {
                  composer.applyDefaults(defaults);
               } else {
                  composer.skipDefaults();
               }

               Updaters.set(SrtClipper.KIND_18, composer, node);
               Updaters.set(SrtClipper.KIND_17, composer, scope);
               ContentLambda3 block = SrtClipper.KIND_19;
               if (composer.inserting || !Ctx.areEqual(composer.rememberedValue(), hash)) {
                  KeyHashes.reconcile(hash, composer, hash, block);
               }

               Updaters.set(SrtClipper.KIND_16, composer, wrapped);
               // As in case 0, the icon content from first is emitted through Strings.emit after
               // the modifier is set.
               Strings.emit(0, content, composer, true);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
