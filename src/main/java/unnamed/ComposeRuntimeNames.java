package unnamed;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.changelist.OperationErrorContext;
import androidx.compose.runtime.saveable.RememberSaveableKt;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;

// Hands the copy's names of the Compose runtime on to the served runtime (androidx.compose.runtime
// and runtime-saveable): the holders of the composer's Empty marker, updateChangedFlags and the
// key hash, the state factories, effects and the composable-lambda factories, which only the Java
// UI calls. The types that Kotlin code names too are public, each in its own file, as kotlinc
// finds a Java class only in a file of its name: the composer's names (UiComposer, Slot, ox2), the
// recompose scope's (ScopeUpdateScope to m16), the Empty marker's (EmptyMarker to tl0, u51), the
// states' (bq6, ObservableValue, d47, State, ReadableState, qt4 to MutableState, StateHandle), the
// locals' (CompositionLocal to h42), the local map's (LocalMap to ComposeScope) and
// ComposeLambdas; ComposableBlock is in ComposeRuntimeNames.kt. Each class holds only what the
// Java UI calls and hands it on.

// The holders of the composer's Empty marker (see EmptyMarker): ComposerCompanion.Empty is the
// one object, what Composer.rememberedValue gives for the served Composer.Empty.

final class ComposerCompanion {
    static final tl0 Empty = new tl0();

    private ComposerCompanion() {
    }
}

final class NullValues {
    static final tl0 EMPTY = ComposerCompanion.Empty;
    static final tl0 empty = ComposerCompanion.Empty;
    static final tl0 INSTANCE = ComposerCompanion.Empty;
    static final tl0 EMPTY_SLOT = ComposerCompanion.Empty;

    private NullValues() {
    }
}

final class ComposerSlots {
    static final tl0 EMPTY = ComposerCompanion.Empty;

    private ComposerSlots() {
    }
}

final class ComposerDefaults {
    static final tl0 EMPTY = ComposerCompanion.Empty;
    static final tl0 Empty = ComposerCompanion.Empty;
    static final tl0 empty = ComposerCompanion.Empty;

    private ComposerDefaults() {
    }
}

final class Composers {
    static final tl0 EMPTY = ComposerCompanion.Empty;

    private Composers() {
    }
}

final class SlotDefaults {
    static final tl0 EMPTY = ComposerCompanion.Empty;

    private SlotDefaults() {
    }
}

final class SlotSentinels {
    static final tl0 EMPTY = ComposerCompanion.Empty;

    private SlotSentinels() {
    }
}

final class SlotMarkers {
    static final tl0 EMPTY = ComposerCompanion.Empty;

    private SlotMarkers() {
    }
}

final class RememberDefaults {
    static final tl0 EMPTY = ComposerCompanion.Empty;
    static final tl0 DEFAULT_CONFIG = ComposerCompanion.Empty;

    private RememberDefaults() {
    }
}

final class Defaults3 {
    static final tl0 DEFAULT_CONFIG = ComposerCompanion.Empty;

    private Defaults3() {
    }
}

// The changed flags of a restarted group: the served updateChangedFlags under the copy's names.

final class BackHandlerKey {
    private BackHandlerKey() {
    }

    /** The served Icons.Filled.Visibility (OverlayEditorLambda kind 1: "Show stream key"). */
    static ImageVector visibilityIcon() {
        return new re3(androidx.compose.material.icons.filled.VisibilityKt.getVisibility(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }

    static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    static int updateFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    static int computeChanged(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    static int changed(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    static int create(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}

final class ChangedFlags {
    private ChangedFlags() {
    }

    static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}

// The served currentCompositeKeyHash: the composer's compound key hash.

final class MediaTypes {
    private MediaTypes() {
    }

    static int currentKeyHash(Composer composer) {
        return composer.served.getCompoundKeyHash();
    }
}

final class AbstractCoroutineOp {
    private AbstractCoroutineOp() {
    }

    static int currentCompositeKeyHash(Composer composer) {
        return composer.served.getCompoundKeyHash();
    }
}

final class FlagUtils {
    private FlagUtils() {
    }

    static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}

// States: the names are in their own files (see qt4), but for two. StateHolder's file is a
// left-out copy, and Kotlin has ValueState already (ClipUpload.kt's typealias of the served
// MutableState), so those two are here, for the Java UI; HeldState, the handle that StateHandle.of
// makes, is also one of them.

interface StateHolder<T> extends MutableState<T> {
}

interface ValueState extends MutableState<Object> {
}

final class HeldState extends StateHandle<Object> implements StateHolder<Object>, ValueState {
    @SuppressWarnings("unchecked")
    HeldState(androidx.compose.runtime.State<?> served) {
        super((androidx.compose.runtime.State<Object>) served);
    }
}

/** The copy's int state, new IntState(value): the served mutableIntStateOf. */
class IntState extends StateHandle<Integer> {
    IntState(int value) {
        super(SnapshotIntStateKt.mutableIntStateOf(value));
    }

    /** The handle of a served int state (StateHandle.of). */
    IntState(androidx.compose.runtime.MutableIntState served) {
        super(served);
    }

    public int getIntValue() {
        return ((androidx.compose.runtime.MutableIntState) (Object) served).getIntValue();
    }

    public void setIntValue(int value) {
        ((androidx.compose.runtime.MutableIntState) (Object) served).setIntValue(value);
    }
}

final class IntCell extends IntState {
    IntCell(int value) {
        super(value);
    }
}

/** The copy's derived state, new DerivedState(calculation, policy): the served derivedStateOf. */
final class DerivedState extends StateHandle<Object> {
    @SuppressWarnings({"unchecked", "rawtypes"})
    DerivedState(Object calculation, Object policy) {
        super(SnapshotStateKt.derivedStateOf((SnapshotMutationPolicy) policy, (Function0) calculation));
    }
}

// The snapshot mutation policy under the copy's names: the served structural equality policy.

interface SnapshotPolicy extends SnapshotMutationPolicy<Object> {
}

interface MutationPolicy extends SnapshotPolicy {
}

/** A served policy under the copy's names: each member hands on to it. */
final class PolicyHandle implements MutationPolicy {
    final SnapshotMutationPolicy<Object> served;

    PolicyHandle(SnapshotMutationPolicy<Object> served) {
        this.served = served;
    }

    @Override
    public boolean equivalent(Object a, Object b) {
        return served.equivalent(a, b);
    }

    @Override
    public Object merge(Object previous, Object current, Object applied) {
        return served.merge(previous, current, applied);
    }
}

final class SnapshotPolicies {
    static final MutationPolicy DEFAULT = new PolicyHandle(SnapshotStateKt.structuralEqualityPolicy());

    private SnapshotPolicies() {
    }
}

final class MutationPolicies {
    static final MutationPolicy DEFAULT = SnapshotPolicies.DEFAULT;

    private MutationPolicies() {
    }
}

// The state factories under the copy's names: served states, handed out as their handles.

final class StateFactories {
    private StateFactories() {
    }

    /** The served derivedStateOf over calculation (a Function0). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static MutableState derive(Object calculation) {
        return StateHandle.of(SnapshotStateKt.derivedStateOf((Function0) calculation));
    }
}

/**
 * The served collectAsState of a StateFlow, in the composer's coroutine context, under the copy's
 * names (FlowUtils, StateCollector, FlowState, FlowStates, jz3.h).
 */
final class FlowUtils {
    private FlowUtils() {
    }

    static MutableState collectAsState(StateFlow<?> flow, Composer composer) {
        // Bit 0 of the defaults: the served default context.
        return StateHandle.of(SnapshotStateKt.collectAsState(flow, null, composer.served, 0, 1));
    }
}

final class StateCollector {
    private StateCollector() {
    }

    static MutableState collectAsState(StateFlow<?> flow, Composer composer) {
        return FlowUtils.collectAsState(flow, composer);
    }
}

final class FlowStates {
    private FlowStates() {
    }

    static MutableState collectAsState(StateFlow<?> flow, Composer composer) {
        return FlowUtils.collectAsState(flow, composer);
    }
}

final class jz3 {
    private jz3() {
    }

    static MutableState h(StateFlow<?> flow, Composer composer) {
        return FlowUtils.collectAsState(flow, composer);
    }
}

/**
 * The served rememberSaveable (the served auto saver, the key from the composition) under the
 * copy's names: init (a Function0) makes the value when nothing is saved. A state it makes is
 * saved as the served state and comes back as its handle.
 */
final class ViewModelStates {
    private ViewModelStates() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object rememberSaved(Object[] inputs, Object init, Composer composer, int changed) {
        Function0<Object> make = () -> StateHandle.unwrap(((Function0) init).invoke());
        // Bits 1 and 2 of the defaults: the served saver and key.
        return StateHandle.wrap(RememberSaveableKt.rememberSaveable(inputs, null, null, make, composer.served, 0, 6));
    }
}

/** The served rememberSaveable with a saver (a served Saver), under the copy's names. */
final class WrappedCollection {
    private WrappedCollection() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object rememberSaveable(Object[] inputs, Object saver, Object init, Composer composer, int changed) {
        // Bit 2 of the defaults: the served key.
        return RememberSaveableKt.<Object>rememberSaveable(inputs, (androidx.compose.runtime.saveable.Saver<Object, Object>) saver,
                (String) null, (Function0<Object>) init, composer.served, 0, 4);
    }
}

final class StreamUtils3 {
    private StreamUtils3() {
    }

    static Object rememberSaveable(Object[] inputs, Object saver, Object init, Composer composer, int changed) {
        return WrappedCollection.rememberSaveable(inputs, saver, init, composer, changed);
    }
}

final class ProduceStateHelper {
    private ProduceStateHelper() {
    }

    static Object produceState(Object[] inputs, Object init, Composer composer, int changed) {
        return ViewModelStates.rememberSaved(inputs, init, composer, changed);
    }
}

// Composition locals: the copy's class and its other names are in their own files (see
// CompositionLocal), but StateFactory, whose file is a left-out copy. The copy's StateFactory is
// two things: the class of some locals (Colors.localColors), the most derived of the locals'
// names, and the holder of the state factories.

class StateFactory<T> extends PaletteLocal<T> {
    StateFactory(Object defaultFactory, byte kind) {
        super(defaultFactory, kind);
    }

    static MutableState mutableStateOf(Object value) {
        return StateHandle.of(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }

    static MutableState stateOf(Object value) {
        return mutableStateOf(value);
    }

    static MutableState mutableOf(Object value) {
        return mutableStateOf(value);
    }

    static MutableState of(Object value) {
        return mutableStateOf(value);
    }

    static MutableState p(Object value) {
        return mutableStateOf(value);
    }

    static MutableState rememberUpdatedState(Object value, Composer composer) {
        return StateHandle.of(SnapshotStateKt.rememberUpdatedState(value, composer.served, 0));
    }

    static MutableState rememberUpdated(Object value, Composer composer) {
        return rememberUpdatedState(value, composer);
    }

    static MutableState rememberMutableState(Object value, Composer composer) {
        return rememberUpdatedState(value, composer);
    }

    static MutableState rememberState(Object value, Composer composer) {
        return rememberUpdatedState(value, composer);
    }

    /** The pooling-container listeners of a view (the served PoolingContainer keeps them). */
    static PoolingListeners forView(android.view.View view) {
        return new PoolingListeners(view);
    }
}

// The handle of the composer's current local map (see ComposeScope).

/** The served local map under the copy's names: each member hands on to it. */
final class LocalMapHandle implements ComposeScope {
    final androidx.compose.runtime.CompositionLocalMap served;

    LocalMapHandle(androidx.compose.runtime.CompositionLocalMap served) {
        this.served = served;
    }

    @Override
    public <T> T get(androidx.compose.runtime.CompositionLocal<T> key) {
        return served.get(key);
    }

    @Override
    public boolean equals(Object other) {
        return served.equals(other instanceof LocalMapHandle ? ((LocalMapHandle) other).served : other);
    }

    @Override
    public int hashCode() {
        return served.hashCode();
    }

    @Override
    public String toString() {
        return served.toString();
    }
}

/** A local's value in a local map: the served CompositionLocalMap.get. */
final class LocalReader {
    private LocalReader() {
    }

    static Object read(androidx.compose.runtime.CompositionLocalMap map, androidx.compose.runtime.CompositionLocal<?> local) {
        return map.get(local);
    }
}

/**
 * The coroutine scope that the copy's rememberCoroutineScope remembers (EffectRunner.rememberScope):
 * the served composition scope (its context, its frame clock), cancelled when the composition
 * forgets it, as the served rememberCoroutineScope's is.
 */
final class RememberedScope implements cc1, TaskScope, LaunchScope, UiScope, androidx.compose.runtime.RememberObserver {
    final kotlinx.coroutines.CoroutineScope served;

    RememberedScope(Composer composer) {
        this.served = EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer.served);
    }

    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return served.getCoroutineContext();
    }

    @Override
    public void onRemembered() {
    }

    @Override
    public void onForgotten() {
        kotlinx.coroutines.CoroutineScopeKt.cancel(served, new java.util.concurrent.CancellationException("The coroutine scope left the composition"));
    }

    @Override
    public void onAbandoned() {
        onForgotten();
    }
}

// The copy's composable-lambda factories: a served composable lambda under key, remembered in
// the composition, whose block runs the first-commit lambda (the served rememberComposableLambda).

class ComposableLambdaImpl extends b41 {
    ComposableLambdaImpl(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}

final class Effect extends ComposableLambdaImpl {
    Effect(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}

final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /** Dimens.openShareSheet under the name a clip's Share calls (ActionRunner2 kind 4, ClipShareAction). */
    static void shareLink(android.content.Context context, String link, String title, String kind, String id) {
        Dimens.openShareSheet(context, link, title, kind, id);
    }

    static Effect composableLambda(int key, Object lambda, Composer composer) {
        androidx.compose.runtime.Composer served = composer.served;
        Object remembered = served.rememberedValue();
        Effect result;
        if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            result = new Effect(key, true, lambda);
            served.updateRememberedValue(result);
        } else {
            result = (Effect) remembered;
            // The served ComposableLambdaImpl takes this composition's lambda, as the served
            // rememberComposableLambda's does.
            ((androidx.compose.runtime.internal.ComposableLambdaImpl) result.served).update(ComposeLambdas.block(lambda));
        }
        return result;
    }

    static Effect lambda(int key, Object lambda, Composer composer) {
        return composableLambda(key, lambda, composer);
    }

    static Effect remember(int key, Object lambda, Composer composer) {
        return composableLambda(key, lambda, composer);
    }

    static Effect create(int key, Object lambda, Composer composer) {
        return composableLambda(key, lambda, composer);
    }

    static Effect rememberComposableLambda(int key, Object lambda, Composer composer) {
        return composableLambda(key, lambda, composer);
    }

    static Effect X(int key, Object lambda, Composer composer) {
        return composableLambda(key, lambda, composer);
    }

    /** The giveaway join form's button labels (JoinFormLambda kind 0): SheetButtonContent's "Sign in", "Official Rules" and "Join the giveaway". */
    static final ComposableContent SIGN_IN_LABEL = new ComposableContent(-1023273307, false, new SheetButtonContent((byte) 27));
    static final ComposableContent RULES_LABEL = new ComposableContent(-1023273308, false, new SheetButtonContent((byte) 16));
    static final ComposableContent JOIN_LABEL = new ComposableContent(-1023273309, false, new SheetButtonContent((byte) 29));

    /** The invite card's share button label (MenuLabels kind 1, "Share an invite link"). */
    static final Object shareButtonContent = new MenuLabels((byte) 1);

    /** The invite card's button while a friend's code may still be entered: the served Redeem icon. */
    static final Object secondaryButtonContent = ComposeIconNamesKt.inviteClaimContent;

    /** A link row of the settings (SettingsScreen.kt's SettingsItem). */
    static void linkRow(String label, Thunk onClick, Composer composer, int changed) {
        SettingsScreenKt.settingsLinkRow(label, onClick, composer);
    }
}

final class bh4 {
    private bh4() {
    }

    static Effect X(int key, Object lambda, Composer composer) {
        return ComposableLambdas.composableLambda(key, lambda, composer);
    }
}

final class LambdaFactory {
    private LambdaFactory() {
    }

    static Effect composableLambda(int key, Object lambda, Composer composer) {
        return ComposableLambdas.composableLambda(key, lambda, composer);
    }
}

// The change list's error context (what an operation reports a failure through) under the copy's
// name, as Transformer's second argument names it.
interface OperationContext extends OperationErrorContext {
}

/**
 * The class of the composition locals under the copy's name PaletteLocal (the app's colours as the
 * overlays screen reads them): a link between h42 and StateFactory, the most derived.
 */
class PaletteLocal<T> extends h42<T> {
    PaletteLocal(Object defaultFactory, byte kind) {
        super(defaultFactory, kind);
    }
}

/** The copy's composable lambda of a list's row (ListRenderer): the served ComposableLambdaImpl under key. */
final class RenderBlock extends ComposableContent {
    RenderBlock(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}
