/*
 * Bundles three captured objects with a kind byte, and runs one of several small deferred actions
 * when invoked with no arguments. Each branch of invoke casts first, second and third to the types
 * that kind expects, so the constructor arguments must match the kind or a ClassCastException
 * follows. Some branches update mutable state or launch coroutines and return Unit. Others compute
 * and return a value: a bring-into-view rectangle, a pair of list entries, a factory result. Kinds
 * with no case of their own fall to the default branch, which builds a session configuration
 * through a factory.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ActionRunner2 implements Thunk {
    /**
     * Selects the switch branch in invoke; 0, 1, 2, 5, 6, 10, 11, 12, 16, 17, 18, 19, 20, 21 and
     * 23 have their own cases and every other value runs the default branch.
     */
    public final byte kind;
    /**
     * The meaning and type of first, second and third depend entirely on kind and are only
     * recovered by the casts in invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The kind argument comes last here, after the three captured objects.
     */
    public ActionRunner2(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind to 10 so invoke runs the composer branch; the group argument is not stored in any
     * field.
     */
    public ActionRunner2(Composer composer, ChangeObserver observer, ScopeHandle scope, ContentGroup group) {
        this.kind = 10;
        this.first = composer;
        this.second = observer;
        this.third = scope;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Releaser releaser = (Releaser) first;
                CounterHolder holder = (CounterHolder) second;
                Slot slot = (Slot) third;
                releaser.release();
                AtomicInteger counter = (PackedCounter) holder.counter;
                // Example: with tag 5 and a counter holding (5 << 27) | 3, the compare-and-set
                // writes (5 << 27) | 2; with tag 4 it writes the same value back. The loop retries
                // only if another thread changed the counter between get and compareAndSet.
                int tag = slot.value;
                int current;
                // Decrements only while the 4-bit tag stored in bits 27..30 matches.
                do {
                    current = counter.get();
                } while (!counter.compareAndSet(current, (current >>> 27 & 0xf) == tag ? current - 1 : current));
                return unit;
            }
            case 1: {
                VisibilityState visibility = (VisibilityState) first;
                CoroutineScope scope = (CoroutineScope) second;
                MutableState state = (MutableState) third;
                // The hide task is launched without waiting for it, and the state is set to false
                // straight away; nothing happens when not shown.
                if (visibility.isShown()) {
                    Builders.launch(scope, null, null, new HideTask(visibility, null, (byte) 0), 3);
                    state.setValue(Boolean.FALSE);
                }
                return unit;
            }
            case 2: {
                Focusable focusable = (Focusable) first;
                // A null result from resolveBounds makes this branch return null.
                Rect2 bounds = Focusable.resolveBounds(focusable, (NodeCoordinator) second, (Observer5) third);
                Object result = null;
                if (bounds != null) {
                    LayoutNode node = focusable.layoutNode;
                    // A packed size of -1L is taken to mean the node has not been placed yet, so
                    // no offset can be computed.
                    if (PackedLongs.equal(node.size, -1L)) {
                        Checks.throwIllegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // Flips the sign of both packed float components of the offset.
                    result = bounds.translate(node.offsetOf(bounds, node.anchor(), 0L) ^ 0x8000000080000000L);
                }
                return result;
            }
            case 5: {
                CoroutineScope scope = (CoroutineScope) first;
                MutableState state = (MutableState) second;
                MutableState otherState = (MutableState) third;
                state.setValue(!(Boolean) state.getValue());
                Builders.launch(scope, null, null, new CoroutineTask(state, otherState, null, (byte) 19), 3);
                return unit;
            }
            case 6: {
                LayoutNode node = (LayoutNode) first;
                ResultHolder holder = (ResultHolder) second;
                Thunk2 target = (Thunk2) third;
                // Drains the request queue from its end. While the last request's bounds are null
                // or fully visible, that request is removed and its continuation resumed with
                // Unit. The loop stops at the first request still not fully visible, or when the
                // queue is empty. Example: with queue [a, b, c], c visible and b not, only c is
                // resumed and [a, b] remains.
                RequestQueue requests = node.requests;
                while (true) {
                    Sink pending = (Sink) requests.items;
                    int size = pending.size;
                    if (size == 0) {
                        break;
                    }
                    if (size == 0) {
                        Logger2.fail("MutableVector is empty.");
                        return null;
                    }
                    size--;
                    Rect2 rect = (Rect2) ((Holder) pending.content[size]).bounds.invoke();
                    boolean visible;
                    if (rect == null) {
                        visible = true;
                    } else {
                        visible = LayoutNode.isFullyVisible(node, rect, 0L, 0L, 3);
                    }
                    if (!visible) {
                        break;
                    }
                    Sink remaining = (Sink) requests.items;
                    ((Holder) remaining.removeAt(remaining.size - 1)).continuation.resume(unit);
                }
                // The pending flag is cleared only once the focused bounds exist and are fully
                // visible; otherwise it stays set for a later run.
                if (node.pending) {
                    Rect2 rect = (Rect2) node.focusedBounds.invoke();
                    if (rect != null && LayoutNode.isFullyVisible(node, rect, 0L, 0L, 3)) {
                        node.pending = false;
                    }
                }
                // The offset is computed only after the queue has been drained, so it reflects the
                // requests that are still waiting.
                holder.result = node.computeOffset(target, 0L);
                return unit;
            }
            case 10: {
                Composer composer = (Composer) first;
                ChangeObserver observer = (ChangeObserver) second;
                ScopeHandle scope = (ScopeHandle) third;
                // Swaps in the given observer, scope, an empty group stack and no pending changes,
                // and disables the state for the duration of compose. The nested finally blocks
                // restore each value in reverse order, so an exception from compose still leaves
                // the composer as it was.
                ObserverState state = composer.observerState;
                ChangeObserver previousObserver = state.observer;
                try {
                    state.observer = observer;
                    ScopeHandle previousScope = composer.scope;
                    int[] previousGroups = composer.groupStack;
                    PendingChanges previousPending = composer.pending;
                    // Clearing these makes compose start without the caller's open groups or
                    // pending changes.
                    composer.groupStack = null;
                    composer.pending = null;
                    try {
                        composer.scope = scope;
                        boolean previousEnabled = state.enabled;
                        try {
                            state.enabled = false;
                            composer.compose(null, null);
                        } finally {
                            state.enabled = previousEnabled;
                        }
                    } finally {
                        composer.scope = previousScope;
                        composer.groupStack = previousGroups;
                        composer.pending = previousPending;
                    }
                } finally {
                    state.observer = previousObserver;
                }
                return unit;
            }
            case 11: {
                ObservableValue factoryState = (ObservableValue) first;
                ObservableValue actionState = (ObservableValue) second;
                Thunk count = (Thunk) third;
                // The count thunk is invoked on each call, and its Number result is narrowed to
                // int.
                return new Pair95((ItemFactory) factoryState.getValue(), (Action) actionState.getValue(), ((Number) count.invoke()).intValue());
            }
            case 12: {
                Shared shared = (Shared) first;
                Holder3 holder = (Holder3) second;
                ItemScope scope = (ItemScope) third;
                // The shared value is read once and used for both the wrapper and the returned
                // holder, so both see the same snapshot.
                Value value = (Value) shared.getValue();
                Wrapper wrapper = new Wrapper((LayoutInfo) holder.model.info.getValue(), value);
                return new Holder4(holder, value, scope, wrapper);
            }
            case 16: {
                StateUpdater2 updater = (StateUpdater2) first;
                CoroutineScope scope = (CoroutineScope) second;
                TimeoutConfig limits = ((AppConfig) ((MutableState) third).getValue()).limits;
                // Falls back to 30 seconds when the configuration has no limits.
                updater.start(scope, limits != null ? limits.seconds : 30);
                return unit;
            }
            case 17: {
                MutableState visible = (MutableState) first;
                MutableState selection = (MutableState) second;
                MutableState text = (MutableState) third;
                // Resets all three states together: hidden, no selection, empty text.
                visible.setValue(Boolean.FALSE);
                selection.setValue(null);
                text.setValue("");
                return unit;
            }
            case 18: {
                BiAction callback = (BiAction) first;
                ListState ref = (ListState) second;
                BitwiseFloatOp key = (BitwiseFloatOp) third;
                GroupNode group = (GroupNode) ref.value;
                Index children = group.children;
                // The children index is created on first use and stored on the group, so later
                // calls reuse it.
                if (children == null) {
                    long[] emptyMetadata = Defaults.emptyMetadata;
                    children = new Index();
                    group.children = children;
                }
                // Get-or-create: a missing key gets a new entry tied to this group. The stale flag
                // is cleared on new and existing entries alike before the callback receives the
                // entry and key.
                Object entry = children.get(key);
                if (entry == null) {
                    entry = new ChildEntry(group);
                    children.put(key, entry);
                }
                ChildEntry child = (ChildEntry) entry;
                child.stale = false;
                callback.invoke(child, key);
                return unit;
            }
            case 19: {
                ModalSheetState sheetState = (ModalSheetState) first;
                CoroutineScope scope = (CoroutineScope) second;
                ModalSheetState target = (ModalSheetState) third;
                // The sheet task is launched only when confirmValueChange accepts Expanded, but
                // the branch returns TRUE either way.
                if ((Boolean) ((Action) sheetState.draggableState.confirmValueChange).invoke(SheetPosition.Expanded)) {
                    Builders.launch(scope, null, null, new SheetTask(target, null, (byte) 6), 3);
                }
                return Boolean.TRUE;
            }
            case 20: {
                Action onUpdate = (Action) first;
                NodeCoordinator coordinator = (NodeCoordinator) second;
                Holder5 changed = (Holder5) third;
                // The graphics scope is a static shared by all coordinators. onUpdate fills it,
                // and the result is then compared with this coordinator's last shape, clip and
                // bounds.
                LayerScope scope = NodeCoordinator.graphicsScope;
                onUpdate.invoke(scope);
                boolean sameShape = ApiRoutes.areEqual(coordinator.lastShape, scope.shape);
                boolean clipChanged = coordinator.lastClip != scope.clip;
                ShapeOutline outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density);
                scope.outline = outline;
                boolean sameBounds = ApiRoutes.areEqual(coordinator.lastBounds, outline != null ? outline.bounds() : null);
                // This flag reports only a change of outline bounds; a change of shape or clip
                // alone leaves it false.
                changed.value = !sameBounds;
                if (!sameShape || clipChanged || !sameBounds) {
                    coordinator.lastShape = scope.shape;
                    coordinator.lastClip = scope.clip;
                    ShapeOutline current = scope.outline;
                    Rect2 pixelBounds = Rect2.ZERO;
                    Rect2 bounds;
                    // A missing outline or missing outline bounds is stored as Rect2.ZERO.
                    if (current == null || (bounds = current.bounds()) == null) {
                        bounds = pixelBounds;
                    }
                    coordinator.lastBounds = bounds;
                    ShapeOutline latest = scope.outline;
                    if (latest != null) {
                        Rect2 latestBounds = latest.bounds();
                        if (latestBounds != null) {
                            // Pixel bounds are the outline bounds rounded to whole pixels; without
                            // an outline they stay at zero.
                            PixelRect rounded = Rects.roundToInt(latestBounds);
                            pixelBounds = new Rect2(rounded.left, rounded.top, rounded.right, rounded.bottom);
                        }
                    }
                    coordinator.lastPixelBounds = pixelBounds;
                    // The owner is invalidated only after the first run: when the clip flag
                    // changed, or when clipping is on and the shape changed. The first call never
                    // invalidates, because initialized is set only after this check.
                    if (coordinator.initialized && (clipChanged || coordinator.lastClip && !sameShape)) {
                        coordinator.owner.invalidate();
                    }
                }
                coordinator.initialized = true;
                return unit;
            }
            case 21: {
                Anchor anchor = (Anchor) first;
                Cursor2 cursor = (Cursor2) second;
                ItemSource source = (ItemSource) third;
                // Moves the cursor by the difference to the anchor's offset, so its position ends
                // at offsetOf(anchor).
                if (anchor != null) {
                    cursor.advance(cursor.offsetOf(anchor) - cursor.position);
                }
                // The key of the last entry before the cursor position selects which items the
                // source returns next; with no entries the key is null.
                List entries = Builders.listEntries(cursor, null, cursor.position, null);
                StackTraceFrameKey last = (StackTraceFrameKey) ListUtils.lastOrNull(entries);
                Integer key;
                if (last != null) {
                    key = last.key;
                } else {
                    key = null;
                }
                List items = source.getItems(key);
                // When a key exists, the first fetched item is replaced by one that keeps its
                // position but carries the key. Example: key 7 and items [h at position 12, r]
                // become [new item (12, null, 7), r].
                if (key != null && !items.isEmpty()) {
                    StackTraceFrameKey head = (StackTraceFrameKey) ListUtils.first(items);
                    List rest = ListUtils.tail(items);
                    int position = head.position;
                    items = ListUtils.plus(ListFactory.listOf(new StackTraceFrameKey(position, null, key)), rest);
                }
                // Existing entries come first, then the new items, paired with whether the source
                // reports more.
                return new Pair51(ListUtils.plus(entries, items), source.hasMore());
            }
            case 23: {
                UserProfile profile = (UserProfile) first;
                Action action = (Action) second;
                ((MutableState) third).setValue(new KeyLabelPair(profile, action));
                return unit;
            }
            default: {
                SessionHolder holder = (SessionHolder) first;
                ConfigFactory factory = (ConfigFactory) second;
                SessionCallback callback = (SessionCallback) third;
                ModeSettings settings;
                // Settings are read only while support is enabled; otherwise the factory gets null
                // settings and mode 0.
                if (((ModeSupport) holder.support.getValue()).isEnabled()) {
                    settings = (ModeSettings) holder.settings.getValue();
                } else {
                    settings = null;
                }
                int mode;
                // Without settings, mode is 0. A settings mode of 0 or 1 is kept, and any other
                // value is passed to the factory unchanged.
                if (settings != null) {
                    mode = settings.operatingMode;
                    if (mode == 1) {
                        mode = 1;
                    } else if (mode != 0) {
                        if (mode == 0 || mode == 1) {
                            Log.e("CXCP", "Custom operating mode " + mode + " conflicts with standard modes");
                            Failures.unreachable("kotlin.Unit");
                            return null;
                        }
                    } else {
                        mode = 0;
                    }
                } else {
                    mode = 0;
                }
                // The two maps are read from the holder at call time, not when this object was
                // built.
                return factory.create(mode, settings, false, callback, null, (Map) holder.parameters.getValue(), (Map) holder.extras.getValue());
            }
        }
    }
}
