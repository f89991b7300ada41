/*
 * Renders a column of action rows for one drop as a composable lambda: an optional submit row,
 * pause for scheduled, active or exhausted drops, resume for paused drops whose role is creator, a
 * one-time extend row, and an end or cancel row in the theme's destructive color. Each row's
 * enabled flag is the negation of Presets.readFlag(busyState). Click handlers live in the
 * composer's remembered slots and are rebuilt only when an input they capture changes. Each
 * conditional branch opens a replace group with its own key, so the slot layout stays aligned when
 * rows come and go.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;

public final class DropActionsComposable implements ComposableFunction {
   public final boolean showSubmit;
   public final CoroutineScope coroutineScope;
   public final AppContainer appConfig;
   public final DropResponse drop;
   public final String dropId;
   public final boolean canExtend;
   public final Context context;
   public final MutableState2 busyState;
   public final MutableState2 resultState;
   public final MutableState2 dropState;
   public final MutableState2 reviewState;
   public final MutableState2 pauseState;
   public final MutableState2 errorState;
   public final MutableState2 extendState;
   public final MutableState2 confirmEndState;

   public DropActionsComposable(boolean showSubmit, CoroutineScope coroutineScope, AppContainer appConfig, DropResponse drop, String dropId, boolean canExtend, Context context, MutableState2 busyState, MutableState2 resultState, MutableState2 dropState, MutableState2 reviewState, MutableState2 pauseState, MutableState2 errorState, MutableState2 extendState, MutableState2 confirmEndState) {
      this.showSubmit = showSubmit;
      this.coroutineScope = coroutineScope;
      this.appConfig = appConfig;
      this.drop = drop;
      this.dropId = dropId;
      this.canExtend = canExtend;
      this.context = context;
      this.busyState = busyState;
      this.resultState = resultState;
      this.dropState = dropState;
      this.reviewState = reviewState;
      this.pauseState = pauseState;
      this.errorState = errorState;
      this.extendState = extendState;
      this.confirmEndState = confirmEndState;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      DropResponse drop = this.drop;
      String status = drop.status;
      ColumnScope scope = (ColumnScope) scopeArg;
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      // When bits 1-2 of changed (mask 6) say nothing about scope, the composer is asked: 4 is set
      // if scope changed, 2 if not. For example, changed 0 with an unchanged scope yields dirty 2.
      int dirty = (changed & 6) == 0 ? changed | (composer.changed(scope) ? 4 : 2) : changed;
      // The second argument is false only when bits 1 and 4 are set and bit 0 is clear, as with
      // dirty 18. If the composer declines, skipToGroupEnd keeps the previous rows.
      if (composer.shouldCompose(dirty & 1, (dirty & 19) != 18)) {
         CoroutineScope coroutineScope = this.coroutineScope;
         AppContainer appConfig = this.appConfig;
         MutableState2 busyState = this.busyState;
         EmptyMarker empty = NullValues.EMPTY;
         // Both branches open and close a group under different keys, so the submit row's slots
         // are not reused by the following row when showSubmit flips.
         if (this.showSubmit) {
            composer.startReplaceGroup(436564606);
            boolean enabled = !Presets.readFlag(busyState);
            boolean invalid = composer.changedInstance(coroutineScope) | composer.changedInstance(appConfig);
            Object onClick = composer.rememberedValue();
            // The remembered slot holds EMPTY on first composition. After that, the stored handler
            // is reused until coroutineScope or appConfig is a different instance.
            if (invalid || onClick == empty) {
               onClick = new SubmitLambda(coroutineScope, this.resultState, appConfig, this.dropState, this.reviewState, (byte) 2);
               composer.updateRememberedValue(onClick);
            }
            Presets.DropTextRow("Submit for review", null, enabled, 0L, (ClickAction) onClick, composer, 6, 10);
            composer.endReplaceGroup(false);
         } else {
            composer.startReplaceGroup(648880551);
            composer.endReplaceGroup(false);
         }

         // contains uses string equality, so status must match one of the three values exactly; a
         // null status matches none.
         boolean pausable = CollectionsKt.listOf(new String[]{"scheduled", "active", "exhausted"}).contains(status);
         String dropId = this.dropId;
         // This group is closed by the shared endReplaceGroup after the if/else, so each branch
         // opens exactly one group.
         if (pausable) {
            composer.startReplaceGroup(436576308);
            boolean enabled = !Presets.readFlag(busyState);
            boolean invalid = composer.changedInstance(coroutineScope) | composer.changedInstance(appConfig) | composer.changed(dropId);
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == empty) {
               onClick = new DropActionLambda(appConfig, dropId, coroutineScope, busyState, this.pauseState, this.dropState, this.errorState, this.resultState, (byte) 0);
               composer.updateRememberedValue(onClick);
            }
            Presets.DropTextRow("Pause drop", null, enabled, 0L, (ClickAction) onClick, composer, 6, 10);
         } else {
            composer.startReplaceGroup(649049191);
         }

         composer.endReplaceGroup(false);
         // Both conditions are required; a paused drop with any other role gets the empty group
         // instead.
         if (Checks.areEqual(status, "paused") && Checks.areEqual(drop.role, "creator")) {
            composer.startReplaceGroup(436581526);
            boolean enabled = !Presets.readFlag(busyState);
            boolean invalid = composer.changedInstance(coroutineScope) | composer.changedInstance(appConfig) | composer.changed(dropId);
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == empty) {
               // This is the same handler type as the pause row, built with selector 1 rather than
               // 0.
               onClick = new DropActionLambda(appConfig, dropId, coroutineScope, busyState, this.pauseState, this.dropState, this.errorState, this.resultState, (byte) 1);
               composer.updateRememberedValue(onClick);
            }
            Presets.DropTextRow("Resume drop", null, enabled, 0L, (ClickAction) onClick, composer, 6, 10);
         } else {
            composer.startReplaceGroup(649212871);
         }

         composer.endReplaceGroup(false);
         boolean canExtend = this.canExtend;
         // The extend row appears only while canExtend holds and the drop reports extendUsed as
         // false.
         if (canExtend && !drop.extendUsed) {
            composer.startReplaceGroup(649273538);
            boolean enabled = !Presets.readFlag(busyState);
            // (dirty & 14) == 4 is true when the composer reported scope as changed. Together with
            // an instance change in drop or context, it forces a new extend handler.
            boolean invalid = (dirty & 14) == 4 | composer.changedInstance(drop);
            Context context = this.context;
            invalid = invalid | composer.changedInstance(context);
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == empty) {
               onClick = new DropExtendAction(context, drop, this.extendState);
               composer.updateRememberedValue(onClick);
            }
            Presets.DropTextRow("Extend end", "Once, by up to 14 days", enabled, 0L, (ClickAction) onClick, composer, 54, 8);
            composer.endReplaceGroup(false);
         } else {
            composer.startReplaceGroup(649647367);
            composer.endReplaceGroup(false);
         }

         // canExtend also picks the label of this final row, which is emitted whenever the body
         // runs.
         String endLabel = canExtend ? "End drop" : "Cancel drop";
         boolean enabled = !Presets.readFlag(busyState);
         // The row color comes from the SparksTheme composition local, so a theme change recolors
         // only this row.
         long color = ((SparksTheme) composer.consume(CompositionLocals.SPARKS_THEME)).destructiveColor;
         Object onClick = composer.rememberedValue();
         // The end handler captures only confirmEndState, so it is created once while the slot is
         // EMPTY and then reused.
         if (onClick == empty) {
            onClick = new PageHolder(this.confirmEndState, (byte) 0);
            composer.updateRememberedValue(onClick);
         }
         Presets.DropTextRow(endLabel, null, enabled, color, (ClickAction) onClick, composer, 24576, 2);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
