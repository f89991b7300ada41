package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The Java UI's Composer (ox2 and UiComposer are the same type): hands every call on to the served
 * androidx.compose.runtime.Composer. The served runtime hands its own composer to the project's
 * code (BaseComposeView.Content, RecomposeScope blocks, route content through b41); there it is
 * wrapped once through of(), which keeps one wrapper for a served composer while it is in use.
 *
 * The code reads inserting and the composite key hash as fields (inserting and S; compoundKeyHash,
 * compositeKeyHash, uniqueKey, compoundKey, compositeKey and T). They are read back from the served composer
 * after each call, so they hold its current values. A served composable called in between ends
 * all the groups it starts, which leaves both values as they were.
 *
 * The one-letter names are the same calls under the copy's scrambled names.
 *
 * The copy names the composer also UiComposer, Slot and ox2, and the Java UI casts the composer it
 * is handed to each of them: they are subclasses (Composer, UiComposer, Slot, ox2, in
 * ComposeRuntimeNames.java), and of() makes an ox2, the most derived, so every cast succeeds.
 * Remembered values come back with the served Composer.Empty as the copy's Empty marker
 * (ComposerCompanion.Empty and its other names), which the Java UI compares them with.
 */
public class Composer {
    // Weak both ways: the wrapper holds its served composer, so a strong value would keep the key.
    private static final WeakHashMap<androidx.compose.runtime.Composer, WeakReference<Composer>> wrappers = new WeakHashMap<>();

    public final androidx.compose.runtime.Composer served;
    public boolean inserting;
    public boolean S;
    public long compoundKeyHash;
    public long compositeKeyHash;
    public long uniqueKey;
    public long compoundKey;
    public long compositeKey;
    public long T;

    Composer(androidx.compose.runtime.Composer served) {
        this.served = served;
    }

    /** The wrapper of the served composer, made on first use and kept while it is in use. */
    public static Composer of(androidx.compose.runtime.Composer served) {
        Composer composer;
        synchronized (wrappers) {
            WeakReference<Composer> known = wrappers.get(served);
            composer = known != null ? known.get() : null;
            if (composer == null) {
                composer = new ox(served);
                wrappers.put(served, new WeakReference<>(composer));
            }
        }
        composer.sync();
        return composer;
    }

    private void sync() {
        boolean inserting = served.getInserting();
        this.inserting = inserting;
        this.S = inserting;
        long keyHash = served.getCompositeKeyHashCode();
        this.compoundKeyHash = keyHash;
        this.compositeKeyHash = keyHash;
        this.uniqueKey = keyHash;
        this.compoundKey = keyHash;
        this.compositeKey = keyHash;
        this.T = keyHash;
    }

    // Groups.

    public Composer startRestartGroup(int key) {
        served.startRestartGroup(key);
        sync();
        return this;
    }

    /**
     * The copy's one name for two starts: a restart group's, which endGroup() ends (LayoutHelpers),
     * and a replace group's, which endGroup(false) ends (SupportMenuContent's branches). It opens a
     * restart group and keeps its marker; an end(false) that closes it ends it as a restart group,
     * whose recomposition recomposes the scope around it, as a replace group's would.
     */
    public Composer startGroup(int key) {
        androidx.compose.runtime.RecomposeScope around = served.getRecomposeScope();
        startRestartGroup(key);
        startedGroups.push(new Object[] {served.getCurrentMarker(), around});
        return this;
    }

    // The groups that startGroup opened and that are still open, innermost first.
    private final java.util.ArrayDeque<Object[]> startedGroups = new java.util.ArrayDeque<>();

    /** Whether the group that an end closes now is the innermost one that startGroup opened. */
    private boolean endsStartedGroup() {
        return !startedGroups.isEmpty() && (Integer) startedGroups.peek()[0] == served.getCurrentMarker();
    }

    public Composer c0(int key) {
        return startRestartGroup(key);
    }

    /**
     * Ends the restart group. The returned scope's block is what recomposition of this group
     * runs; null when the group can't be recomposed on its own. The scope is an m16, the most
     * derived of the copy's names for it (RecomposeScope, ScopeUpdateScope, RestartScope, Key,
     * Marker, m16).
     */
    public m16 endRestartGroup() {
        if (endsStartedGroup()) {
            startedGroups.pop();
        }
        ScopeUpdateScope updater = served.endRestartGroup();
        sync();
        if (updater == null) {
            return null;
        }
        m16 scope = new m16();
        updater.updateScope((composer, changed) -> {
            ComposeLambdas.invoke(scope.lambda(), of(composer), changed);
            return Unit.INSTANCE;
        });
        return scope;
    }

    public m16 recomposeScope() {
        return endRestartGroup();
    }

    public m16 endGroup() {
        return endRestartGroup();
    }

    public m16 u() {
        return endRestartGroup();
    }

    public void startReplaceGroup(int key) {
        served.startReplaceGroup(key);
        sync();
    }

    public void b0(int key) {
        startReplaceGroup(key);
    }

    public void endReplaceGroup() {
        served.endReplaceGroup();
        sync();
    }

    public void startReplaceableGroup(int key) {
        served.startReplaceableGroup(key);
        sync();
    }

    public void endReplaceableGroup() {
        served.endReplaceableGroup();
        sync();
    }

    /** Ends the current group, or the current node when isNode is true. */
    public void end(boolean isNode) {
        if (!isNode && endsStartedGroup()) {
            androidx.compose.runtime.RecomposeScope around = (androidx.compose.runtime.RecomposeScope) startedGroups.pop()[1];
            ScopeUpdateScope updater = served.endRestartGroup();
            if (updater != null) {
                updater.updateScope((composer, changed) -> {
                    if (around != null) {
                        around.invalidate();
                    }
                    return Unit.INSTANCE;
                });
            }
            sync();
            return;
        }
        if (isNode) {
            served.endNode();
        } else {
            served.endReplaceGroup();
        }
        sync();
    }

    public void endGroup(boolean isNode) {
        end(isNode);
    }

    public void endReplaceableGroup(boolean isNode) {
        end(isNode);
    }

    public void endReplaceGroup(boolean isNode) {
        end(isNode);
    }

    public void q(boolean isNode) {
        end(isNode);
    }

    public void startDefaults() {
        served.startDefaults();
        sync();
    }

    public void endDefaults() {
        served.endDefaults();
        sync();
    }

    public boolean getDefaultsInvalid() {
        return served.getDefaultsInvalid();
    }

    // Skipping. The copy takes the force bit first and the changed test second, the served
    // shouldExecute the other way round.

    public boolean shouldExecute(int forceBit, boolean parametersChanged) {
        return served.shouldExecute(parametersChanged, forceBit);
    }

    public boolean shouldRun(int forceBit, boolean parametersChanged) {
        return shouldExecute(forceBit, parametersChanged);
    }

    public boolean shouldRender(int forceBit, boolean parametersChanged) {
        return shouldExecute(forceBit, parametersChanged);
    }

    public boolean shouldCompose(int forceBit, boolean parametersChanged) {
        return shouldExecute(forceBit, parametersChanged);
    }

    public boolean S(int forceBit, boolean parametersChanged) {
        return shouldExecute(forceBit, parametersChanged);
    }

    public void skipToGroupEnd() {
        served.skipToGroupEnd();
        sync();
    }

    public void skipToEnd() {
        skipToGroupEnd();
    }

    public void skipCurrent() {
        skipToGroupEnd();
    }

    public void skipGroup() {
        skipToGroupEnd();
    }

    public void V() {
        skipToGroupEnd();
    }

    // Change tests.

    public boolean changed(Object value) {
        return served.changed(value);
    }

    public boolean changed(boolean value) {
        return served.changed(value);
    }

    public boolean changed(int value) {
        return served.changed(value);
    }

    public boolean changed(long value) {
        return served.changed(value);
    }

    public boolean changed(float value) {
        return served.changed(value);
    }

    public boolean changed(double value) {
        return served.changed(value);
    }

    public boolean changedInstance(Object value) {
        return served.changedInstance(value);
    }

    public boolean changedBoolean(boolean value) {
        return served.changed(value);
    }

    public boolean changedInt(int value) {
        return served.changed(value);
    }

    public boolean changedLong(long value) {
        return served.changed(value);
    }

    public boolean changedFloat(float value) {
        return served.changed(value);
    }

    public boolean g(Object value) {
        return served.changed(value);
    }

    public boolean h(boolean value) {
        return served.changed(value);
    }

    public boolean i(Object value) {
        return served.changedInstance(value);
    }

    public boolean e(int value) {
        return served.changed(value);
    }

    public boolean d(float value) {
        return served.changed(value);
    }

    public boolean f(long value) {
        return served.changed(value);
    }

    // Remembered slots.

    public Object rememberedValue() {
        Object value = served.rememberedValue();
        return value == androidx.compose.runtime.Composer.Companion.getEmpty() ? ComposerCompanion.Empty : value;
    }

    public Object nextSlot() {
        return rememberedValue();
    }

    public Object P() {
        return rememberedValue();
    }

    public void updateRememberedValue(Object value) {
        served.updateRememberedValue(value);
    }

    public void updateValue(Object value) {
        served.updateRememberedValue(value);
    }

    public void k0(Object value) {
        served.updateRememberedValue(value);
    }

    // Composition locals: the served ones, or the project's under CompositionLocal.

    public Object consume(androidx.compose.runtime.CompositionLocal<?> local) {
        return UiHandles.of(served.consume(local));
    }

    public Object readLocal(androidx.compose.runtime.CompositionLocal<?> local) {
        return UiHandles.of(served.consume(local));
    }

    public Object k(androidx.compose.runtime.CompositionLocal<?> local) {
        return UiHandles.of(served.consume(local));
    }

    /**
     * The current local map, under the copy's names for it (ComposeScope extends them all): the
     * served map's handle, a served CompositionLocalMap.
     */
    public ComposeScope currentCompositionLocalMap() {
        return new LocalMapHandle(served.getCurrentCompositionLocalMap());
    }

    public ComposeScope currentLocalMap() {
        return currentCompositionLocalMap();
    }

    public ComposeScope currentLocals() {
        return currentCompositionLocalMap();
    }

    public ComposeScope m() {
        return currentCompositionLocalMap();
    }

    public ComposeScope currentCompositionLocalScope() {
        return currentCompositionLocalMap();
    }

    public ComposeScope currentCompositionScope() {
        return currentCompositionLocalMap();
    }

    // Nodes.

    public void startReusableNode() {
        served.startReusableNode();
        sync();
    }

    public void e0() {
        startReusableNode();
    }

    /**
     * Where the copy starts a reusable node under the names of the defaults group (startDefaults,
     * then applyDefaults while inserting or skipDefaults), the defaults group it opened ends
     * empty and the reusable node starts: created here from factory while inserting.
     */
    public void applyDefaults(Object factory) {
        served.endDefaults();
        served.startReusableNode();
        served.createNode((Function0<?>) factory);
        sync();
    }

    /** The reusable node's reuse, as applyDefaults' creation. */
    public void skipDefaults() {
        served.endDefaults();
        served.startReusableNode();
        served.useNode();
        sync();
    }

    public void startNode() {
        served.startNode();
        sync();
    }

    public void createNode(Function0<?> factory) {
        served.createNode(factory);
        sync();
    }

    public void l(Function0<?> factory) {
        createNode(factory);
    }

    public void useNode() {
        served.useNode();
        sync();
    }

    public void n0() {
        useNode();
    }

    public void endNode() {
        served.endNode();
        sync();
    }

    public void endNode(boolean isNode) {
        end(isNode);
    }
}
