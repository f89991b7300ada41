/*
 * Implements many three-argument callbacks in one TriFunction: invoke switches on the byte id and
 * casts the captured target to the type that branch expects. Some branches are composable bodies
 * that render only when composer.shouldExecute allows and otherwise call skipToGroupEnd. Others
 * update a text field's selection, release a mutex, sample pointer timing, dispose a range, start
 * a GL preview, or build a magnifier modifier. Any id without its own case falls to the default
 * branch, which needs a SelectionManager target, so an id paired with the wrong target fails with
 * ClassCastException.
 */
package unnamed;

import android.opengl.EGLContext;
import android.view.Surface;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * Shared implementation of several three-argument lambdas; {@link #id} selects which one runs.
 */
public final class ComposeLambda implements TriFunction {

    /**
     * Chooses the switch branch in invoke; it is fixed at construction.
     */
    public final byte id;
    /**
     * Captured object read by each branch; its runtime type must match what the branch for id
     * casts it to.
     */
    public final Object target;

    public ComposeLambda(Object obj, byte b) {
        this.id = b;
        this.target = obj;
    }

    /**
     * Fixes id to 16, the branch that clears the mutex's owner and unlocks it.
     */
    public ComposeLambda(SimpleMutex mutex, MutexOwner owner) {
        this.id = 16;
        this.target = mutex;
    }

    /**
     * Arguments are the preview Surface and its width and height as boxed Integers. The result is
     * UnitValue when the preview was already started or the start ran to the end; an invalid
     * surface or the second started check returns null.
     */
    private final Object startPreview(Object obj, Object obj2, Object obj3) {
        PreviewController controller = (PreviewController) this.target;
        Surface surface = (Surface) obj;
        int intValue = ((Integer) obj2).intValue();
        int intValue2 = ((Integer) obj3).intValue();
        if (!controller.started) {
            ScreenSource screenSource = controller.screenSource;
            GlFrameRenderer glFrameRenderer = controller.renderer;
            // An invalid surface returns before started is set, so a later call with a valid
            // surface can still start the preview.
            if (!surface.isValid()) {
                Logger.error("Make sure the Surface is valid");
                return null;
            }
            if (controller.started) {
                Logger.warn("Preview already started, stopPreview before startPreview again");
                return null;
            }
            // Marked started before the renderer is set up, so a repeated call takes the early
            // exit at the outer check.
            controller.started = true;
            // The renderer is initialized on the first preview start rather than up front.
            if (!glFrameRenderer.initialized.get()) {
                glFrameRenderer.initialize();
            }
            // The screen source gets the renderer's current input texture only when it has none,
            // so a source set earlier is kept.
            if (screenSource.source == null) {
                screenSource.setSource(glFrameRenderer.inputTexture.current());
            }
            ClientContext clientContext = glFrameRenderer.outputContext;
            ClientContext clientContext2 = glFrameRenderer.sharedContext;
            // Only attach the preview surface once the shared EGL context is ready.
            if (((AtomicBoolean) clientContext2.flag).get()) {
                // prepare runs before attachSurface; the 2, 2 arguments are passed through as
                // given.
                clientContext.prepare();
                clientContext.attachSurface(2, 2, surface, (EGLContext) clientContext2.context);
            }
            // The preview size is stored even when the shared context was not ready and no surface
            // was attached.
            glFrameRenderer.previewWidth = intValue;
            glFrameRenderer.previewHeight = intValue2;
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Dispatches on id; the meaning of obj, obj2 and obj3 depends on the branch, and some branches
     * ignore some of them.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String empty = "";
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        UnitValue unit = UnitValue.INSTANCE;
        Object captured = this.target;
        switch (this.id) {
            case 2:
                // Returns a new PipelineTask built from the third argument, the captured pipeline
                // and the first argument as callbacks.
                return new PipelineTask(obj3, (Pipeline) captured, (Callbacks) obj, (byte) 2);
            case 3: {
                Throwable th = (Throwable) obj;
                ((Callback) captured).invoke(th);
                return unit;
            }
            // In each composable branch obj2 is the Composer and obj3 an int flag set. For
            // example, a flag of 16 gives shouldExecute(0, false), while 17 gives shouldExecute(1,
            // true); 0 gives shouldExecute(0, true).
            case 7: {
                ComposableBlock block = (ComposableBlock) captured;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    block.render(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                TextFieldNode node = (TextFieldNode) captured;
                // Arguments are the new start and end offsets and whether they are already in
                // original-text coordinates.
                int start = ((Integer) obj).intValue();
                int end = ((Integer) obj2).intValue();
                boolean isOriginal = ((Boolean) obj3).booleanValue();
                boolean handled = true;
                // Offsets in the transformed text are mapped back to the original text first.
                if (!isOriginal) {
                    start = node.offsetMapping.transformedToOriginal(start);
                }
                if (!isOriginal) {
                    end = node.offsetMapping.transformedToOriginal(end);
                }
                // A disabled node handles nothing and returns false.
                if (node.enabled) {
                    long selection = node.value.selection;
                    int emptyRange = TextRanges.EMPTY;
                    // The current selection is packed in a long with start in the high 32 bits and
                    // end in the low 32 bits. If both match the requested offsets nothing changes
                    // and false is returned.
                    if (start != (int) (selection >> 32) || end != (int) (0xffffffffL & selection)) {
                        int min = Math.min(start, end);
                        HandleState none = HandleState.None;
                        // Both ends must lie within the text. For text of length 5, a range of (2,
                        // 6) fails: the toolbar is hidden, handles are cleared, and false is
                        // returned.
                        if (min >= 0 && Math.max(start, end) <= node.value.text.content.length()) {
                            // Selection mode is entered only for a non-empty range given in
                            // transformed coordinates. An empty range, or one given in original
                            // coordinates, hides the toolbar and clears the handles.
                            if (!isOriginal && start != end) {
                                node.selectionManager.enterSelectionMode(true);
                            } else {
                                SelectionManager selectionManager = node.selectionManager;
                                selectionManager.showToolbar(false);
                                selectionManager.setHandleState(none);
                            }
                            // The text is kept and only the selection is replaced before
                            // onValueChange is called.
                            node.state.onValueChange.invoke(new EditorValue(node.value.text, RangePacking.pack(start, end), null));
                        } else {
                            SelectionManager selectionManager = node.selectionManager;
                            selectionManager.showToolbar(false);
                            selectionManager.setHandleState(none);
                            handled = false;
                        }
                    } else {
                        handled = false;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 9: {
                ScreenContextInfo screenContextInfo = (ScreenContextInfo) captured;
                PointerInputChange pointerInputChange2 = (PointerInputChange) obj2;
                // Records the change's uptime with a zero duration in the tracker.
                long uptime = pointerInputChange2.uptimeMillis;
                screenContextInfo.tracker.addPosition(uptime, Durations.ZERO);
                return unit;
            }
            case 12: {
                Instant instant = (Instant) captured;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // Formats the captured instant in the device's default time zone before
                    // showing it as a label.
                    String formatted = DropScreens.dateFormatter.format(instant.atZone(ZoneId.systemDefault()));
                    TextLabel.show(formatted, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                // The captured list is taken to hold JsonElement entries, each rendered as an item
                // name and a game name.
                Iterable iterable = (List) captured;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    int i = 0;
                    for (Object item : iterable) {
                        int next = i + 1;
                        // The index can only become negative by int overflow after more than
                        // Integer.MAX_VALUE entries, which ends in the overflow error.
                        if (i < 0) {
                            CollectionErrors.indexOverflow();
                            throw null;
                        }
                        JsonElement element = (JsonElement) item;
                        // Separate consecutive entries with a divider.
                        if (i > 0) {
                            // The divider group and the empty group use different keys, so the
                            // first entry and the later ones map to different groups.
                            composer.startReplaceableGroup(-1361290000);
                            DividerView.show(Paddings.symmetric(modifierCompanion, 0.0F, 6.0F, 1), 0.0F, ((AppColors) composer.consume(ThemeLocals.colors)).divider, composer, 6, 2);
                        } else {
                            composer.startReplaceableGroup(749757920);
                        }
                        composer.end(false);
                        // When the entry wraps its data in a "drop" object, that inner object is
                        // read; otherwise the entry itself is read.
                        JsonObject dropObject = JsonHelpers.asObject(element);
                        JsonObject nested = JsonReaders.objectOrNull(dropObject, "drop");
                        if (nested != null) {
                            dropObject = nested;
                        }
                        // A missing item name falls back to "Drop".
                        String itemName = JsonReaders.stringOrNull(dropObject, "itemName");
                        if (itemName == null) {
                            itemName = "Drop";
                        }
                        TextLabel.show(itemName, null, 0L, 0L, null, FontWeights.medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864,
                                0, 262078);
                        // The game name is read from the nested "game" object. If it or its name
                        // is absent, an empty label is shown.
                        String gameName = JsonReaders.stringOrNull(JsonReaders.objectOrNull(dropObject, "game"), "name");
                        String gameLabel = gameName == null ? "" : gameName;
                        TextLabel.show(gameLabel, null, ((AppColors) composer.consume(ThemeLocals.colors)).tertiaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262138);
                        i = next;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                SimpleMutex mutex = (SimpleMutex) captured;
                // The owner slot is cleared before unlock is called with a null owner.
                SimpleMutex.OWNER.set(mutex, null);
                mutex.unlock(null);
                return unit;
            }
            case 17: {
                SettingsState settingsState = (SettingsState) captured;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // Wraps the settings content in a card; the ComposableLambdas.create key is
                    // passed as given.
                    SettingsScreens.card(ComposableLambdas.create(1087134729, new SettingsContent(settingsState, (byte) 6), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                SettingsItems settingsItems = (SettingsItems) captured;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    SettingsScreens.list(settingsItems, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Disposes the captured range and returns unit.
            case 19:
                ((RangeBase) captured).dispose();
                return unit;
            case 20:
                return startPreview(obj, obj2, obj3);
            // Builds a magnifier modifier for the captured selection manager inside one
            // replaceable group that is closed before returning. Each cached object is rebuilt
            // only when its slot holds the EMPTY marker or its key changed.
            default: {
                SelectionManager selectionManager = (SelectionManager) captured;
                Modifier modifier = (Modifier) obj;
                Composer composer = (Composer) obj2;
                composer.startReplaceableGroup(1980580247);
                Density density = (Density) composer.consume(CompositionLocals.density);
                Object sizeState = composer.rememberedValue();
                EmptyMarker emptyMarker = Composers.EMPTY;
                if (sizeState == emptyMarker) {
                    // The size state starts at a packed size of zero and is kept across
                    // recompositions.
                    sizeState = States.mutableStateOf(new PackedSize(0L));
                    composer.updateRememberedValue(sizeState);
                }
                MutableValue size = (MutableValue) sizeState;
                // The center provider is rebuilt whenever the selection manager instance changes.
                boolean managerChanged = composer.changedInstance(selectionManager);
                Object centerProvider = composer.rememberedValue();
                if (managerChanged || centerProvider == emptyMarker) {
                    centerProvider = new SelectionLambda(selectionManager, size, (byte) 15);
                    composer.updateRememberedValue(centerProvider);
                }
                Producer producer = (Producer) centerProvider;
                // The size updater captures the density, so a new density rebuilds it against the
                // same size state.
                boolean densityChanged = composer.changed(density);
                Object sizeUpdater = composer.rememberedValue();
                if (densityChanged || sizeUpdater == emptyMarker) {
                    sizeUpdater = new DensityLambda(density, size, (byte) 0);
                    composer.updateRememberedValue(sizeUpdater);
                }
                Callback callback = (Callback) sizeUpdater;
                MagnifierStyle magnifierStyle = Magnifiers.DEFAULT;
                // The provider and updater share one size state: the updater writes it and the
                // provider reads it.
                Modifier result = Modifiers.withElement(modifier, new MagnifierElement(producer, callback, (byte) 12));
                composer.end(false);
                return result;
            }
        }
    }
}
