/*
 * Runs one of several Compose UI bodies from a single `ComposableFunction` object, picked by
 * `branchId` on every call to `invoke`. Each constructor puts up to four captured objects in the
 * `first` to `fourth` fields, and the branch casts them back to the types it expects. Branch 0
 * sets up a subcomposed lazy layout with optional prefetching. Branch 8 builds a conditional draw
 * modifier and returns it. The other branches emit rows and columns of list, session, loader,
 * verification and profile UI and return the unit value. Every branch stores remembered objects in
 * the composer's slots: it creates them on the first pass, or when a key changes, and reuses them
 * after that.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

import net.everycord.app.R;

// Several composable bodies share this class; branchId selects which one runs.
public final class ComposeSwitchLambda implements ComposableFunction {
    /**
     * Selects the case in `invoke`. Any value other than 0, 2, 5, 6, 7 or 8 falls through to the
     * default profile-details body.
     */
    public final byte branchId;
    /**
     * Captured objects whose meaning depends on the branch. Each branch casts them to its own
     * types, so a constructor must store them in the slot order that branch reads.
     */
    public final Object first;
    public final Object second;
    /**
     * Declared before `third`, but each constructor assigns both explicitly, so the declaration
     * order has no effect.
     */
    public final Object fourth;
    public final Object third;

    /**
     * Stores `state` in `fourth`, not in `third`, and the explicit `third` argument in `third`.
     * Branches 5 and 7 read their state from `fourth`.
     */
    public ComposeSwitchLambda(byte branchId, MutableState2 state, Object first, Object second, Object third) {
        this.branchId = branchId;
        this.first = first;
        this.second = second;
        this.fourth = state;
        this.third = third;
    }

    /**
     * Stores the first state in `fourth` and `otherState` in `third`, matching branch 6, which
     * reads owner from `fourth` and progress from `third`.
     */
    public ComposeSwitchLambda(byte branchId, MutableState2 state, MutableState2 otherState, Object first, Object second) {
        this.branchId = branchId;
        this.fourth = state;
        this.first = first;
        this.second = second;
        this.third = otherState;
    }

    /**
     * A general constructor that stores all four objects in parameter order, with the branch id
     * last.
     */
    public ComposeSwitchLambda(Object first, Object second, Object third, Object fourth, byte branchId) {
        this.branchId = branchId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Always builds branch 2, the labeled item. The label block, scope owner, content and click
     * handler go into `first` to `fourth` in that order.
     */
    public ComposeSwitchLambda(SuspendFunction2 label, ScopeOwner scopeOwner, ComposableFunction content, ClickAction onClick) {
        this.branchId = 2;
        this.first = label;
        this.second = scopeOwner;
        this.third = content;
        this.fourth = onClick;
    }

    /**
     * Dispatches on `branchId`. `value` is the receiver scope or modifier, `param` is the
     * `UiComposer`, and `explicitState` is an `Integer` of change and skip bits. Branch 8 returns
     * a modifier and all other branches return `unit`.
     */
    @Override
    public final Object invoke(Object value, Object param, Object explicitState) {
        UnitValue unit = UnitValue.instance;
        Object composeValue = null;
        // The composer's marker for an unfilled slot. Each remembered value is created only when
        // `nextSlot()` returns exactly this object or a key has changed.
        EmptyValue emptyValue = NullValues.empty;
        // Never reassigned, so in branch 8 the colour check alone decides `changed2`.
        boolean booleanValue = true;
        String choice = null;
        // Slots are read in call order, so every branch must make the same sequence of `nextSlot`
        // calls on each pass to get back the objects it stored.
        switch (branchId) {
            case 0: {
                PrefetchState prefetchState = (PrefetchState) first;
                UiModifier modifier = (UiModifier) second;
                ItemMeasurePolicy measurePolicy = (ItemMeasurePolicy) third;
                MutableState2 itemProvider = (MutableState2) fourth;
                SaveableHolder holder = (SaveableHolder) value;
                UiComposer composer = (UiComposer) param;
                ((Integer) explicitState).getClass();
                // The first slot in this branch holds the item content factory, built once from
                // the holder and a provider lambda over the item-provider state.
                Object factorySlot = composer.nextSlot();
                if (factorySlot == emptyValue) {
                    ProviderLambda provider = new ProviderLambda(itemProvider, (byte) 17);
                    factorySlot = new ItemContentFactory(holder, provider);
                    composer.updateValue(factorySlot);
                }
                ItemContentFactory contentFactory = (ItemContentFactory) factorySlot;
                // The second slot holds the `SubcomposeState`, built once around a reuse policy
                // that points at the factory above and starts with a new, empty `SlotCountMap`.
                Object stateSlot = composer.nextSlot();
                if (stateSlot == emptyValue) {
                    ItemReusePolicy reusePolicy = new ItemReusePolicy();
                    reusePolicy.contentFactory = contentFactory;
                    SlotCountMap emptyCounts = SlotCountMaps.empty;
                    reusePolicy.slotCounts = new SlotCountMap();
                    stateSlot = new SubcomposeState(reusePolicy);
                    composer.updateValue(stateSlot);
                }
                SubcomposeState subcomposeState = (SubcomposeState) stateSlot;
                // With a prefetch state, a runner is resolved and a disposable prefetch effect is
                // registered. Without one, an empty group with a different key keeps the group
                // structure distinct between the two paths.
                if (prefetchState != null) {
                    composer.startReplaceableGroup(1743490539);
                    composer.startReplaceableGroup(887527095);
                    String fingerprint = Build.FINGERPRINT;
                    PrefetchRunner runner;
                    // Robolectric has no real view to schedule prefetching on
                    if (fingerprint != null && fingerprint.equals("robolectric")) {
                        composer.startReplaceableGroup(1345548711);
                        Object runnerSlot = composer.nextSlot();
                        if (runnerSlot == emptyValue) {
                            runnerSlot = new TestPrefetchRunner();
                            composer.updateValue(runnerSlot);
                        }
                        runner = (TestPrefetchRunner) runnerSlot;
                        composer.endReplaceableGroup(false);
                    } else {
                        composer.startReplaceableGroup(1345729441);
                        // Reads the current `View` from the composition locals. A new view forces
                        // the runner lookup to run again, even though a slot already exists.
                        View view = (View) composer.consume(AndroidLocals.localView);
                        boolean viewChanged = composer.changed(view);
                        Object runnerSlot = composer.nextSlot();
                        if (viewChanged || runnerSlot == emptyValue) {
                            // One runner per view, shared through the view's tag
                            Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                            // If another composition on the same view has already stored a
                            // `PrefetchRunner` in the tag, it is reused. Only when the tag holds
                            // none is a new `ViewPrefetchRunner` created and written back to the
                            // tag.
                            if (tag instanceof PrefetchRunner) {
                                composeValue = (PrefetchRunner) tag;
                            }
                            if (composeValue == null) {
                                runnerSlot = new ViewPrefetchRunner(view);
                                view.setTag(R.id.compose_prefetch_scheduler, runnerSlot);
                            } else {
                                runnerSlot = composeValue;
                            }
                            composer.updateValue(runnerSlot);
                        }
                        runner = (PrefetchRunner) runnerSlot;
                        composer.endReplaceableGroup(false);
                    }
                    composer.endReplaceableGroup(false);
                    // These four objects key the disposable effect. The effect is torn down and
                    // restarted when any of them changes.
                    Object[] keys = {prefetchState, contentFactory, subcomposeState, runner};
                    // Uses the non-short-circuit `|` so every `changed` call runs and records its
                    // slot. With `||`, a true result would skip the later calls and shift the slot
                    // positions.
                    boolean changed = composer.changed(prefetchState) | composer.changedInstance(contentFactory) | composer.changedInstance(subcomposeState) | composer.changedInstance(runner);
                    Object effectSlot = composer.nextSlot();
                    if (changed || effectSlot == emptyValue) {
                        PrefetchEffect effect = new PrefetchEffect(prefetchState, contentFactory, subcomposeState, runner, (byte) 7);
                        composer.updateValue(effect);
                        effectSlot = effect;
                    }
                    // Hands the keys and the remembered `PrefetchEffect` action to the effect
                    // runner. The effect object itself is rebuilt only when `changed` is true or
                    // the slot is empty.
                    EffectRunner.disposableEffect(keys, (Action) effectSlot, composer);
                    composer.endReplaceableGroup(false);
                } else {
                    composer.startReplaceableGroup(1744076749);
                    composer.endReplaceableGroup(false);
                }
                int marker = TraversablePrefetch.marker;
                if (prefetchState != null) {
                    // Adds a `PrefetchElement` to the modifier only when prefetching is active. If
                    // `then` returns null, the original modifier is kept.
                    UiModifier withPrefetch = modifier.then(new PrefetchElement(prefetchState));
                    if (withPrefetch != null) {
                        modifier = withPrefetch;
                    }
                }
                // The measure lambda captures both the factory and the measure policy, so it is
                // rebuilt when either of them changes.
                boolean policyChanged = composer.changed(contentFactory) | composer.changed(measurePolicy);
                Object policySlot = composer.nextSlot();
                if (policyChanged || policySlot == emptyValue) {
                    policySlot = new MeasureLambda(contentFactory, measurePolicy, (byte) 22);
                    composer.updateValue(policySlot);
                }
                // Lays out the subcomposed content with the state, the possibly extended modifier
                // and the remembered measure lambda, then returns `unit`.
                CloseHelper.subcomposeLayout(subcomposeState, modifier, (SuspendFunction2) policySlot, composer, 8);
                return unit;
            }
            case 2: {
                SuspendFunction2 labelBlock = (SuspendFunction2) first;
                ScopeOwner scopeOwner = (ScopeOwner) second;
                ComposableFunction content = (ComposableFunction) third;
                ClickAction onClick = (ClickAction) fourth;
                SlotScope itemScope = (SlotScope) value;
                UiComposer composer = (UiComposer) param;
                int intValue = (Integer) explicitState;
                // Bits 2 and 4 (mask 6) carry the receiver's change state. When the caller sent
                // neither, the branch asks the composer: 4 means `itemScope` changed and 2 means
                // unchanged. For example, `intValue` 0 with an unchanged scope becomes 2.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(itemScope) ? 4 : 2;
                }
                // For example, 2 & 19 is 2, which differs from 18, so the body runs. A value of 18
                // gives 18 & 19 = 18, which leaves the second argument false.
                if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    // The label comes from a composable block invoked with this composer. A blank
                    // result stops rendering through `Preconditions.fail`.
                    String label = (String) labelBlock.invoke(composer, 0);
                    if (TextOps.isBlank(label)) {
                        Preconditions.fail("Label must not be blank");
                    }
                    // Calling `getClass()` on a null reference throws a `NullPointerException`, so
                    // this line requires `scopeOwner` to be non-null.
                    scopeOwner.getClass();
                    // The shift moves `intValue` bits 1 to 3 into bits 10 to 12 (mask 7168) as the
                    // render's flags. For example, 4 becomes 2048 and 2 becomes 1024.
                    LabeledItem.instance.render(label, Boolean.TRUE, itemScope, content, onClick, composer, (intValue << 9) & 7168);
                } else {
                    // On a skipped pass the composer jumps over this group, so nothing below runs
                    // and earlier output is kept.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                LiveSession session = (LiveSession) first;
                ProviderKey providerKey = (ProviderKey) second;
                MutableState2 sessionState = (MutableState2) fourth;
                ComposeModifier source2 = (ComposeModifier) third;
                RowReceiver rowScope = (RowReceiver) value;
                UiComposer composer = (UiComposer) param;
                int i = (Integer) explicitState;
                rowScope.getClass();
                // Bit 16 together with bit 1 (mask 17) decides skipping. For example, `i` = 16
                // makes the second argument false, while 17 or 0 makes it true.
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    Map map = BoostRepository.lookup;
                    BoostHeader.render(BoostRepository.statusLabel(session.status), null, composer, 48);
                    UiModifier padded = ComposeParts.paddingSymmetric(ModifierCompanion.instance, 16.0F, 4.0F);
                    LayoutPolicy policy = LayoutHelpers.boxPolicy(UiConstants.sessionAlignment, false);
                    // The compound key hash, the local map and the materialized modifier are
                    // captured before `startNode` so they can be written into the new or reused
                    // node.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap locals = composer.currentLocalMap();
                    UiModifier materialized = CloseHelper.materialize(composer, padded);
                    NodeCompanion.instance.getClass();
                    composer.startNode();
                    // On the first composition a layout node is created from the node constructor.
                    // On later passes the existing node is reused and only its properties are set
                    // again.
                    if (composer.inserting) {
                        composer.createNode(UiNodes.nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    // Writes the box policy, locals and key hash, commits, and then sets the
                    // modifier. The setter order matches the sequence used in branch 6.
                    NodeUpdater.set(UiConstants.policySetter, composer, policy);
                    NodeUpdater.set(UiConstants.localsSetter, composer, locals);
                    NodeUpdater.set(UiConstants.keyHashSetter, composer, Integer.valueOf(keyHash));
                    NodeUpdater.commit(composer);
                    NodeUpdater.set(UiConstants.modifierSetter, composer, materialized);
                    // The click action captures the provider key, the session state, the `source2`
                    // modifier and the session, so it is rebuilt when any of them changes.
                    boolean changed = composer.changedInstance(providerKey) | composer.changed(sessionState) | composer.changedInstance(source2) | composer.changedInstance(session);
                    Object nextSlot = composer.nextSlot();
                    if (changed || nextSlot == emptyValue) {
                        ViewerSessionTask task = new ViewerSessionTask((byte) 17, sessionState, session, source2, providerKey);
                        composer.updateValue(task);
                        nextSlot = task;
                    }
                    ClickAction onClick = (ClickAction) nextSlot;
                    LiveSessionCompanion companion = LiveSession.Companion;
                    UiUtils.sessionRow(session, onClick, composer, 0);
                    // Ends with `true`, closing the group that holds the node started above.
                    composer.endReplaceableGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                ListenerBuilder listener = (ListenerBuilder) first;
                AppContainer container = (AppContainer) second;
                MutableState2 owner = (MutableState2) fourth;
                MutableState2 progressState = (MutableState2) third;
                RowReceiver rowScope = (RowReceiver) value;
                UiComposer composer = (UiComposer) param;
                int i = (Integer) explicitState;
                rowScope.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    String uid = listener.uid;
                    // The coroutine is rebuilt only when the container instance changes. The owner
                    // and progress states are captured once with it.
                    boolean changed = composer.changedInstance(container);
                    Object nextSlot = composer.nextSlot();
                    if (changed || nextSlot == emptyValue) {
                        nextSlot = new DispatchCoroutine(container, null, owner, progressState);
                        composer.updateValue(nextSlot);
                    }
                    // The effect is keyed by the listener's uid, so a different uid restarts the
                    // coroutine.
                    EffectRunner.launchedEffect((SuspendFunction2) nextSlot, composer, uid);
                    // Builds a full-width box 64 units tall with the loader alignment, then places
                    // a spinner with its default arguments inside it.
                    UiModifier sized = LayoutModifiers.height(LayoutModifiers.fillMaxWidth(ModifierCompanion.instance, 1.0F), 64.0F);
                    LayoutPolicy policy = LayoutHelpers.boxPolicy(UiConstants.loaderAlignment, false);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap locals = composer.currentLocalMap();
                    UiModifier materialized = CloseHelper.materialize(composer, sized);
                    NodeCompanion.instance.getClass();
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(UiNodes.nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(UiConstants.policySetter, composer, policy);
                    NodeUpdater.set(UiConstants.localsSetter, composer, locals);
                    NodeUpdater.set(UiConstants.keyHashSetter, composer, Integer.valueOf(keyHash));
                    NodeUpdater.commit(composer);
                    NodeUpdater.set(UiConstants.modifierSetter, composer, materialized);
                    ProgressIndicatorHelper.spinner(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 63);
                    composer.endReplaceableGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                VerificationState verification = (VerificationState) first;
                TaskScope scope = (TaskScope) second;
                AppContainer container = (AppContainer) third;
                MutableState2 savingState = (MutableState2) fourth;
                ColumnReceiver columnScope = (ColumnReceiver) value;
                UiComposer composer = (UiComposer) param;
                int i = (Integer) explicitState;
                columnScope.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    boolean verified = verification.verified;
                    // The toggle action captures the task scope and the container. The saving
                    // state is captured only when the action is built.
                    boolean affirm = composer.changedInstance(scope) | composer.changedInstance(container);
                    Object nextSlot = composer.nextSlot();
                    if (affirm || nextSlot == emptyValue) {
                        nextSlot = new VerificationAction(scope, container, savingState);
                        composer.updateValue(nextSlot);
                    }
                    // Shows a switch row whose checked state is `verification.verified`. The
                    // remembered action handles the toggle.
                    SwitchRow.show("Show ID verified on my channel", "Stripe, Vellocast's payments partner, checked your identity.", verified, (Action) nextSlot, composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                DeadlineState brush = (DeadlineState) first;
                SparksState sparks = (SparksState) second;
                SparksPrice price = (SparksPrice) third;
                long selection = price.selection;
                OffsetMapper mapper = (OffsetMapper) fourth;
                UiModifier modifier = (UiModifier) value;
                UiComposer composer = (UiComposer) param;
                ((Integer) explicitState).getClass();
                // The value returned when the draw conditions below fail is the bare modifier
                // companion, not the incoming `modifier`.
                UiModifier result = ModifierCompanion.instance;
                composer.startReplaceableGroup(-84507373);
                // Remembers a `BooleanHolder` seeded from a composition-local flag and replaces it
                // when that flag changes.
                boolean boolFlag = (Boolean) composer.consume(Defaults2.blinkLocal);
                boolean changed = composer.changed(boolFlag);
                Object nextSlot = composer.nextSlot();
                if (changed || nextSlot == emptyValue) {
                    nextSlot = new BooleanHolder(boolFlag);
                    composer.updateValue(nextSlot);
                }
                BooleanHolder holder = (BooleanHolder) nextSlot;
                // 16L marks an unspecified colour
                boolean changed2 = (brush.value == 16L) ? false : booleanValue;
                WindowState window = (WindowState) composer.consume(Defaults2.windowLocal);
                boolean focused = window.isFocused();
                // Drawing is added only when the window is focused, the field has focus, the
                // selection is collapsed to a point and the brush colour is specified.
                if (focused && sparks.hasFocus() && TextSpan.isCollapsed(selection) && changed2) {
                    composer.startReplaceableGroup(-707487962);
                    StyledText text = price.text;
                    TextSpan span = new TextSpan(selection);
                    boolean changed3 = composer.changedInstance(holder);
                    Object nextSlot2 = composer.nextSlot();
                    // Runs an animation block keyed by the text and the collapsed span, so moving
                    // the caret or editing the text restarts it.
                    if (changed3 || nextSlot2 == emptyValue) {
                        nextSlot2 = new AnimateToTargetBlock(holder, null, (byte) 26);
                        composer.updateValue(nextSlot2);
                    }
                    EffectRunner.launchedEffect(text, span, (SuspendFunction2) nextSlot2, composer);
                    // The draw task reads the holder, the mapper, the price state, the sparks
                    // state and the brush, so it is rebuilt when any of them changes.
                    boolean changed4 = composer.changedInstance(holder) | composer.changedInstance(mapper) | composer.changed(price) | composer.changedInstance(sparks) | composer.changed(brush);
                    Object nextSlot3 = composer.nextSlot();
                    if (changed4 || nextSlot3 == emptyValue) {
                        MultiTaskFunction drawTask = new MultiTaskFunction(holder, mapper, price, sparks, brush, (byte) 15);
                        composer.updateValue(drawTask);
                        nextSlot3 = drawTask;
                    }
                    // Wraps the incoming modifier with the draw-with-content action, replacing the
                    // default result.
                    result = ComposeParts.drawWithContent(modifier, (Action) nextSlot3);
                    composer.endReplaceableGroup(false);
                } else {
                    composer.startReplaceableGroup(-705473241);
                    composer.endReplaceableGroup(false);
                }
                // Closes the group opened before the flag lookup. The branch's own inner groups
                // are already closed at this point.
                composer.endReplaceableGroup(false);
                return result;
            }
            // Renders a request summary from two JSON objects: profile and verification data. The
            // perspective label decides the wording, and a feature-flag state supplies a fallback
            // sentence.
            default: {
                kotlinx.serialization.json.JsonObject profile = (kotlinx.serialization.json.JsonObject) first;
                kotlinx.serialization.json.JsonObject verificationField = (kotlinx.serialization.json.JsonObject) second;
                String perspectiveLabel = (String) third;
                ObservableValue flagsState = (ObservableValue) fourth;
                ColumnReceiver columnScope = (ColumnReceiver) value;
                UiComposer composer = (UiComposer) param;
                int i = (Integer) explicitState;
                columnScope.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    // Uses the profile's `displayName`. If it is missing, uses `username`, and if
                    // that is also missing, shows an empty label.
                    String label = JsonFields.stringAt(profile, "displayName");
                    String displayLabel = "";
                    if (label == null) {
                        label = JsonFields.stringAt(profile, "username");
                        if (label == null) {
                            label = "";
                        }
                    }
                    TextBlock.text(label, null, 0L, 0L, null, BodyStyle.emphasis, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
                    // The status text is derived from the raw `status` field and the perspective
                    // label together.
                    String status = JsonFields.statusText(JsonFields.stringAt(verificationField, "status"), perspectiveLabel);
                    TextBlock.text(status, null, ((AppColors) composer.consume(SparksTheme.colors)).subtle, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                    ModifierCompanion modifier = ModifierCompanion.instance;
                    Spinner.space(composer, LayoutModifiers.height(modifier, 8.0F));
                    Map byCategory = JsonFields.categoryNames;
                    String raw = JsonFields.stringAt(verificationField, "category");
                    // Maps the raw category through `categoryNames`. An unknown or missing
                    // category yields an empty name.
                    String str = (String) byCategory.get(raw);
                    if (str == null) {
                        str = "";
                    }
                    boolean forSelf = JsonFields.booleanAt(verificationField, "forSelf");
                    // For a request made for oneself, the pronoun depends on perspective: "them"
                    // when the perspective is "creator", otherwise "you". Other requests use
                    // `forName`, or "someone" if it is missing.
                    if (forSelf) {
                        boolean sameRole = EffectRunner.areEqual(perspectiveLabel, "creator");
                        choice = sameRole ? "them" : "you";
                    } else {
                        choice = JsonFields.stringAt(verificationField, "forName");
                        if (choice == null) {
                            choice = "someone";
                        }
                    }
                    // Joins the category name and the pronoun. For example, a mapped name
                    // "Shoutout" with `forSelf` true and perspective "creator" gives "Shoutout for
                    // them".
                    TextBlock.text(Strings.join(str, " for ", choice), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    label = JsonFields.stringAt(verificationField, "instructions");
                    // The instructions get 6 units of top padding. When `instructions` is absent,
                    // `displayLabel` is shown instead.
                    TextBlock.text(label != null ? label : displayLabel, ComposeParts.padding(modifier, 0.0F, 6.0F, 0.0F, 0.0F, 13), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140);
                    Spinner.space(composer, LayoutModifiers.height(modifier, 8.0F));
                    Integer sparks = JsonFields.intAt(verificationField, "priceSparks");
                    // A missing `priceSparks` counts as 0. The number is grouped with the default
                    // locale, so 1234 becomes "1,234 Sparks" in a locale that uses commas, and 1
                    // becomes "1 Spark".
                    int priceSparks = (sparks != null) ? sparks : 0;
                    String format = String.format(Locale.getDefault(), "%,d", Arrays.copyOf(new Object[]{priceSparks}, 1));
                    String sparksLabel = format + (priceSparks == 1 ? " Spark" : " Sparks");
                    TextBlock.text(sparksLabel, null, ((AppColors) composer.consume(SparksTheme.colors)).highlight, 0L, null, BodyStyle.emphasis, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074);
                    String deadline = JsonFields.stringAt(verificationField, "deadlineAt");
                    // Each branch opens a group with its own key and both paths share the
                    // `endReplaceableGroup` below, so the composer can tell a missing deadline
                    // apart from a present one.
                    if (deadline == null) {
                        composer.startReplaceableGroup(1629302348);
                    } else {
                        composer.startReplaceableGroup(1629302349);
                        // Prefixes "Due " to the deadline string after it is passed through
                        // `TextOps.take` with 10.
                        String deadlineLabel = "Due " + TextOps.take(10, deadline);
                        TextBlock.text(deadlineLabel, null, ((AppColors) composer.consume(SparksTheme.colors)).muted, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((AppTypography) composer.consume(Typographies.current)).small, composer, 0, 0, 131066);
                    }
                    composer.endReplaceableGroup(false);
                    kotlinx.serialization.json.JsonObject earnings = JsonFields.objectAt(verificationField, "earnings");
                    if (earnings == null) {
                        composer.startReplaceableGroup(1629451675);
                        composer.endReplaceableGroup(false);
                    } else {
                        composer.startReplaceableGroup(1629451676);
                        Integer cents = JsonFields.intAt(earnings, "cents");
                        int priceCents = (cents != null) ? cents.intValue() : 0;
                        // Converts cents to dollars and always formats with `Locale.US`, so 123456
                        // cents becomes "$1,234.56" and a missing value becomes "$0.00".
                        String money = String.format(Locale.US, "$%,.2f", Arrays.copyOf(new Object[]{Double.valueOf(((double) priceCents) / 100.0)}, 1));
                        String earningsLabel = Strings.join("You earn ", money, " when delivered.");
                        TextBlock.text(earningsLabel, null, ((AppColors) composer.consume(SparksTheme.colors)).muted, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((AppTypography) composer.consume(Typographies.current)).small, composer, 0, 0, 131066);
                        composer.endReplaceableGroup(false);
                    }
                    kotlinx.serialization.json.JsonObject match = JsonFields.objectAt(verificationField, "split");
                    // Looks for the sentence in the `split` object first, then in the feature-flag
                    // settings under `splitSentence`, and finally falls back to the built-in
                    // wording.
                    String s2 = JsonFields.stringAt(match, "sentence");
                    if (s2 == null) {
                        s2 = JsonFields.stringAt(((FeatureFlags) flagsState.getValue()).settings, "splitSentence");
                        if (s2 == null) {
                            s2 = "Streamers get half of what Vellocast receives for the Sparks they're sent. The other half keeps Vellocast running, including its servers.";
                        }
                    }
                    TextBlock.text(s2, ComposeParts.padding(modifier, 0.0F, 6.0F, 0.0F, 0.0F, 13), ((AppColors) composer.consume(SparksTheme.colors)).muted, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((AppTypography) composer.consume(Typographies.current)).small, composer, 48, 0, 131064);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
