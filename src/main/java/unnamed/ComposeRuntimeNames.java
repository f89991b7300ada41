package unnamed;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

// Hands the copy's names of the Compose runtime on to the served runtime (androidx.compose.runtime
// and runtime-saveable): the composer's other names, its recompose scope, its Empty marker, the
// states, composition locals and local maps, effects, rememberSaveable and the composable-lambda
// factories. Each class holds only what the Java UI calls and hands it on to the served runtime.
// ComposableBlock (the copy's ComposableLambdaImpl) is in ComposeRuntimeNames.kt.

// The composer. The copy's names for it, most derived last; Composer.of makes an ox2.

class UiComposer extends Composer {
    UiComposer(androidx.compose.runtime.Composer served) {
        super(served);
    }
}

class Slot extends UiComposer {
    Slot(androidx.compose.runtime.Composer served) {
        super(served);
    }
}

final class ox2 extends Slot {
    ox2(androidx.compose.runtime.Composer served) {
        super(served);
    }
}

// The recompose scope that Composer.endRestartGroup returns, under the copy's other names; the
// composer makes an m16.

class ScopeUpdateScope extends RecomposeScope {
}

class RestartScope extends ScopeUpdateScope {
}

class Key extends RestartScope {
}

class Marker extends Key {
}

final class m16 extends Marker {
}

// The composer's Empty marker: what a remembered slot holds before its first value (the served
// Composer.Empty, which Composer.rememberedValue hands back as this object). One object, a tl0,
// under all the copy's names for its type and all its holders.

class EmptyMarker {
    EmptyMarker() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}

class ComposerEmpty extends EmptyMarker {
}

class EmptyValue extends ComposerEmpty {
}

class EmptySlot extends EmptyValue {
}

class SentinelValue extends EmptySlot {
}

class SlotSentinel extends SentinelValue {
}

final class tl0 extends SlotSentinel {
}

final class ComposerCompanion {
    static final tl0 Empty = new tl0();

    private ComposerCompanion() {
    }
}

final class u51 {
    static final tl0 a = ComposerCompanion.Empty;

    private u51() {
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

final class FlagUtils {
    private FlagUtils() {
    }

    static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}

// States. The read-only names, each over the served State; then the mutable ones, a chain over
// the served MutableState from qt4 to MutableState, the most derived: the Java UI hands a state
// from one name to another (a MutableState to a qt4 or a MutableState2 parameter), so each name
// is a subtype of the ones it is handed to. StateHandle, the one handle of a served state,
// implements MutableState.

interface ObservableValue extends androidx.compose.runtime.State<Object> {
}

interface d47 extends androidx.compose.runtime.State<Object> {
}

interface State extends androidx.compose.runtime.State<Object> {
}

interface ReadableState extends androidx.compose.runtime.State<Object> {
}

interface qt4 extends androidx.compose.runtime.MutableState<Object>, ObservableValue, d47, State, ReadableState {
}

interface MutableState2 extends qt4 {
}

interface MutableStateValue extends MutableState2 {
}

interface StateValue extends MutableStateValue {
}

interface ValueState extends StateValue {
}

interface StateCell extends ValueState {
}

interface MutableValue extends StateCell {
}

interface ValueHolder extends MutableValue {
}

interface StateHolder extends ValueHolder {
}

interface MutableState extends StateHolder {
}

/**
 * The handle of a served state under every name of the copy: each member hands on to it, so a
 * read inside a composition is the served state's read and recomposes the reader when it changes.
 * A served state has one handle while it is in use (of keeps it), so handles compare and remember
 * as their states do. setValue on a read-only served state (a derived one) throws.
 */
class StateHandle implements MutableState {
    // Weak both ways, as Composer's wrappers: the handle holds its served state.
    private static final WeakHashMap<androidx.compose.runtime.State<?>, WeakReference<StateHandle>> handles = new WeakHashMap<>();

    final androidx.compose.runtime.State<Object> served;

    @SuppressWarnings("unchecked")
    StateHandle(androidx.compose.runtime.State<?> served) {
        this.served = (androidx.compose.runtime.State<Object>) served;
        synchronized (handles) {
            handles.put(served, new WeakReference<>(this));
        }
    }

    /** The handle of a served state, made on first use; a handle is its own. */
    static MutableState of(androidx.compose.runtime.State<?> served) {
        if (served == null || served instanceof StateHandle) {
            return (MutableState) served;
        }
        synchronized (handles) {
            WeakReference<StateHandle> known = handles.get(served);
            StateHandle handle = known != null ? known.get() : null;
            if (handle != null) {
                return handle;
            }
        }
        return new StateHandle(served);
    }

    /** A served state is handed to the Java UI as its handle; other values as they are. */
    static Object wrap(Object value) {
        return value instanceof androidx.compose.runtime.State ? of((androidx.compose.runtime.State<?>) value) : value;
    }

    /** The served state behind a handle, for the served runtime (rememberSaveable saves it). */
    static Object unwrap(Object value) {
        return value instanceof StateHandle ? ((StateHandle) value).served : value;
    }

    @Override
    public Object getValue() {
        return served.getValue();
    }

    @Override
    public void setValue(Object value) {
        ((androidx.compose.runtime.MutableState<Object>) served).setValue(value);
    }

    @Override
    public Object component1() {
        return ((androidx.compose.runtime.MutableState<Object>) served).component1();
    }

    @Override
    public Function1<Object, kotlin.Unit> component2() {
        return ((androidx.compose.runtime.MutableState<Object>) served).component2();
    }

    @Override
    public boolean equals(Object other) {
        return served.equals(unwrap(other));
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

/** The copy's int state, new IntState(value): the served mutableIntStateOf. */
class IntState extends StateHandle {
    IntState(int value) {
        super(SnapshotIntStateKt.mutableIntStateOf(value));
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

/** The copy's float state, new FloatStateCell(value): the served mutableFloatStateOf. */
final class FloatStateCell extends StateHandle {
    FloatStateCell(float value) {
        super(PrimitiveSnapshotStateKt.mutableFloatStateOf(value));
    }

    public float getFloatValue() {
        return ((androidx.compose.runtime.MutableFloatState) (Object) served).getFloatValue();
    }

    public void setFloatValue(float value) {
        ((androidx.compose.runtime.MutableFloatState) (Object) served).setFloatValue(value);
    }
}

/** The copy's derived state, new DerivedState(calculation, policy): the served derivedStateOf. */
final class DerivedState extends StateHandle {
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

final class States {
    private States() {
    }

    static MutableState mutableStateOf(Object value) {
        return StateFactory.mutableStateOf(value);
    }
}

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

final class FlowState {
    private FlowState() {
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

// Composition locals. The copy's class is a served local (a ProvidableCompositionLocal, static:
// a provided value is read where it is consumed, as staticCompositionLocalOf's), made from its
// default factory and the copy's kind byte; LocalKey, CompositionLocalKey, CompositionKey and
// h42 are its other names.

class CompositionLocal extends ProvidableCompositionLocal<Object> {
    final byte kind;

    @SuppressWarnings({"unchecked", "rawtypes"})
    CompositionLocal(Object defaultFactory, byte kind) {
        super((Function0) defaultFactory);
        this.kind = kind;
    }

    @Override
    public ProvidedValue<Object> defaultProvidedValue$runtime(Object value) {
        return new ProvidedValue<>(this, value, value == null, null, null, null, false);
    }
}

/**
 * The copy's StateFactory is two things: the class of some composition locals (Colors.localColors),
 * so it is in the locals' chain (CompositionLocal < StateFactory < LocalKey ...), and the holder of
 * the state factories.
 */
class StateFactory extends CompositionLocal {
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
}

class LocalKey extends StateFactory {
    LocalKey(Object defaultFactory, byte kind) {
        super(defaultFactory, kind);
    }
}

class CompositionLocalKey extends LocalKey {
    CompositionLocalKey(Object defaultFactory, byte kind) {
        super(defaultFactory, kind);
    }
}

class CompositionKey extends CompositionLocalKey {
    CompositionKey(Object defaultFactory, byte kind) {
        super(defaultFactory, kind);
    }
}

final class h42 extends CompositionKey {
    h42(Object defaultFactory, byte kind) {
        super(defaultFactory, kind);
    }
}

// The composer's current local map, under the copy's names for it; ComposeScope extends them
// all, and LocalMapHandle, the handle of the served map, implements it.

interface LocalMap extends androidx.compose.runtime.CompositionLocalMap {
}

interface LocalsMap extends androidx.compose.runtime.CompositionLocalMap {
}

interface LocalValues extends androidx.compose.runtime.CompositionLocalMap {
}

interface LocalValueMap extends androidx.compose.runtime.CompositionLocalMap {
}

interface CompositionLocals extends androidx.compose.runtime.CompositionLocalMap {
}

interface CompositionScope extends androidx.compose.runtime.CompositionLocalMap {
}

interface CompositionContext extends androidx.compose.runtime.CompositionLocalMap {
}

interface ComposeScope extends LocalMap, LocalsMap, LocalValues, LocalValueMap, CompositionLocals, CompositionScope,
        CompositionContext {
}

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
final class RememberedScope implements kotlinx.coroutines.CoroutineScope, androidx.compose.runtime.RememberObserver {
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

class ComposableLambdaImpl extends ComposableContent {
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
