/*
 * Builds the stream-overlay settings screen and its widget edit dialog on the composer.
 * StreamOverlays remembers a set of state holders and starts an OverlayLoader effect that fills
 * selected (the widget list), visibleWidgetIds and error. It then draws a top bar followed by
 * either a loading or error view, or a scrolling column with a rendered preview, a widget list
 * card and a save button. The list card, save action and dialog callbacks share the same holders,
 * so edits flow back through selected and errorText. WidgetRow shows an alert dialog over a
 * remembered draft of one widget.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public abstract class OverlayScreenKt {
    /**
     * Eight pairs, one per widget type, with the key first and the display label second.
     */
    public static final List widgetOptions = ListFactory.listOf(new ValuePair[]{new ValuePair("lower_third", "Lower third (your name)"), new ValuePair("badge", "Badge"), new ValuePair("follower_count", "Follower count"), new ValuePair("subscriber_count", "Subscriber count"), new ValuePair("viewer_count", "Viewer count"), new ValuePair("sparks_goal", "Sparks goal"), new ValuePair("recent_supporters", "Recent supporters"), new ValuePair("chat", "Chat")});
    /**
     * Four corner placements as key and label pairs.
     */
    public static final List positions = ListFactory.listOf(new ValuePair[]{new ValuePair("top_left", "Top left"), new ValuePair("top_right", "Top right"), new ValuePair("bottom_left", "Bottom left"), new ValuePair("bottom_right", "Bottom right")});
    /**
     * Three theme choices as key and label pairs.
     */
    public static final List themes = ListFactory.listOf(new ValuePair[]{new ValuePair("brand", "EveryCord navy"), new ValuePair("dark", "Dark"), new ValuePair("light", "Light")});

    /**
     * backendClient drives the back action, and i carries the caller's change bits, which are
     * merged with this call's own bits before deciding whether to run the body.
     */
    public static final void StreamOverlays(ScreenNavigator backendClient, UiComposer composer, int i) {
        composer.startRestartGroup(-1452288430);
        // Bit 4 marks a changed navigator and 2 an unchanged one. With i = 0 and the same
        // navigator, changed is 2, so (changed & 3) != 2 is false and shouldExecute receives
        // false, which lets the composer skip the body.
        int changed = i | (composer.changedInstance(backendClient) ? 4 : 2);
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The overlay client is looked up from the current Android Context on every
            // composition.
            OverlayClient overlayClient = UiHelpers.clientFor((Context) composer.consume(AndroidLocals.LOCAL_CONTEXT));
            // Each remembered slot below is read in call order without a key, so adding, removing
            // or reordering one shifts the value every later slot receives. The empty sentinel
            // marks first composition, which is when the initial value is stored.
            Object rememberedScope = composer.rememberedValue();
            EmptySlot empty = SlotSentinels.EMPTY;
            if (rememberedScope == empty) {
                rememberedScope = ComposeUtils.rememberScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            TaskScope scope = (TaskScope) rememberedScope;
            Object rememberedSelected = composer.rememberedValue();
            if (rememberedSelected == empty) {
                rememberedSelected = StateFactory.stateOf(null);
                composer.updateRememberedValue(rememberedSelected);
            }
            ValueHolder selected = (ValueHolder) rememberedSelected;
            Object rememberedIds = composer.rememberedValue();
            if (rememberedIds == empty) {
                rememberedIds = new IntCell(0);
                composer.updateRememberedValue(rememberedIds);
            }
            // visibleWidgetIds starts at 0 and is handed to both the loader and the save action.
            IntCell visibleWidgetIds = (IntCell) rememberedIds;
            Object rememberedError = composer.rememberedValue();
            if (rememberedError == empty) {
                rememberedError = StateFactory.stateOf(null);
                composer.updateRememberedValue(rememberedError);
            }
            ValueHolder error = (ValueHolder) rememberedError;
            Object rememberedRefresh = composer.rememberedValue();
            if (rememberedRefresh == empty) {
                rememberedRefresh = StateFactory.stateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedRefresh);
            }
            ValueHolder refreshSnapshot = (ValueHolder) rememberedRefresh;
            Object rememberedEditing = composer.rememberedValue();
            if (rememberedEditing == empty) {
                rememberedEditing = StateFactory.stateOf(null);
                composer.updateRememberedValue(rememberedEditing);
            }
            // errorText holds the OverlayWidget being edited, or null when no dialog is open; the
            // dialog branch below reads it back as that type.
            ValueHolder errorText = (ValueHolder) rememberedEditing;
            Object rememberedSaving = composer.rememberedValue();
            if (rememberedSaving == empty) {
                rememberedSaving = StateFactory.stateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedSaving);
            }
            ValueHolder saving = (ValueHolder) rememberedSaving;
            boolean clientChanged = composer.changedInstance(overlayClient);
            Object rememberedLoader = composer.rememberedValue();
            // A new loader is built whenever the client instance changes, and it captures
            // selected, visibleWidgetIds and error as its outputs. The effect key is the constant
            // UnitValue.INSTANCE.
            if (clientChanged || rememberedLoader == empty) {
                OverlayLoader loader = new OverlayLoader(overlayClient, selected, visibleWidgetIds, error, null);
                composer.updateRememberedValue(loader);
                rememberedLoader = loader;
            }
            ComposeUtils.launchedEffect((SuspendFunction2) rememberedLoader, composer, UnitValue.INSTANCE);
            FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
            PaletteLocal paletteLocal = ThemeLocals.LOCAL_PALETTE;
            long background = ((ThemeColors) composer.consume(paletteLocal)).background;
            RectShape rectangle = ComposeUtils.RECTANGLE;
            UiModifier screenModifier = BackgroundModifiers.background(fillMaxSize, background, rectangle);
            VerticalArrangement top = Arrangements.TOP;
            HorizontalAlignment start = UiConstants.START;
            // The outer column node follows the composer's node protocol: create it when
            // inserting, otherwise reuse it, then set the measure policy, local map, key hash and
            // modifier. The end(true) after both branches closes it.
            ColumnLayoutPolicy columnPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap = composer.currentLocalMap();
            UiModifier materialized = ModifierNodes.materialize(composer, screenModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiConstants.SET_MEASURE_POLICY;
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocalMap = UiConstants.SET_LOCAL_MAP;
            NodeUpdater.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = UiConstants.SET_KEY_HASH;
            NodeUpdater.set(setKeyHash, composer, keyHashValue);
            NodeUpdater.finishKeyHash(composer);
            NodeSetter setModifier = UiConstants.SET_MODIFIER;
            NodeUpdater.set(setModifier, composer, materialized);
            // This replace group closes differently per branch. The loading path ends its inner
            // group, its own group and this one with three end(false) calls. The loaded path
            // closes its scroll column with end(true) before the final end(false).
            composer.startReplaceGroup(-715080675);
            boolean navigatorChanged = composer.changedInstance(backendClient);
            Object rememberedBack = composer.rememberedValue();
            if (navigatorChanged || rememberedBack == empty) {
                // The back action is rebuilt only when the navigator instance changes.
                rememberedBack = new NavigatorActions(backendClient, (byte) 15);
                composer.updateRememberedValue(rememberedBack);
            }
            CommonUi.topBar("Stream overlays", (Callback0) rememberedBack, null, composer, 6, 4);
            // A null list means nothing has loaded yet. The loading indicator shows while error is
            // null, and the error message shows once error is set.
            List list = (List) selected.getValue();
            if (list == null) {
                composer.startReplaceGroup(-715110591);
                if ((String) error.getValue() == null) {
                    composer.startReplaceGroup(669669189);
                    CommonUi.loadingIndicator(null, composer, 0);
                } else {
                    composer.startReplaceGroup(669669676);
                    CommonUi.errorMessage((String) error.getValue(), composer, 0);
                }
                composer.end(false);
                composer.end(false);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-715044282);
                composer.end(false);
                ScrollPosition scroll = UiHelpers.rememberScroll(composer);
                ModifierRoot root = ModifierRoot.INSTANCE;
                // The content modifier nests vertical scroll, 16 padding and insets padding, in
                // that order.
                UiModifier contentModifier = ModifierNodes.insetsPadding(PaddingModifiers.padding(UiHelpers.verticalScroll(root, scroll), 16.0F));
                ColumnLayoutPolicy contentPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0);
                int contentKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValueMap contentLocalMap = composer.currentLocalMap();
                UiModifier contentMaterialized = ModifierNodes.materialize(composer, contentModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, contentPolicy);
                NodeUpdater.set(setLocalMap, composer, contentLocalMap);
                KeyHashUpdater.setKeyHash(contentKeyHash, composer, setKeyHash, composer);
                NodeUpdater.set(setModifier, composer, contentMaterialized);
                TextUi.text("Overlays are drawn into your streams, so every destination and your saved copy show them.", null,
                        ((ThemeColors) composer.consume(paletteLocal)).secondaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                SpacerUi.spacer(composer, SizeModifiers.height(root, 12.0F));
                // Sample values used to render the preview
                Object rememberedSample = composer.rememberedValue();
                // Built once and kept from then on: followers 1204, viewers 57, subscribers.count
                // 8300, sparksGoal.received 350, plus one recent supporter with 500 sparks and one
                // chat message.
                if (rememberedSample == empty) {
                    JsonFieldsBuilder builder = new JsonFieldsBuilder();
                    JsonBuilders.putNumber(builder, "followers", 1204);
                    JsonBuilders.putNumber(builder, "viewers", 57);
                    Map subscribers = new LinkedHashMap<>();
                    JsonPrimitive subscriberCount = JsonValues.number(8300);
                    // put returns the value it replaced, which is null here because each map is
                    // new.
                    JsonElement previousCount = (JsonElement) subscribers.put("count", subscriberCount);
                    builder.put("subscribers", new JsonObject(subscribers));
                    Map sparksGoal = new LinkedHashMap<>();
                    JsonPrimitive received = JsonValues.number(350);
                    JsonElement previousReceived = (JsonElement) sparksGoal.put("received", received);
                    builder.put("sparksGoal", new JsonObject(sparksGoal));
                    ArrayList supporters = new ArrayList<>();
                    LinkedHashMap supporter = new LinkedHashMap<>();
                    JsonElement previousName = (JsonElement) JsonMaps.putString("Maya", supporter, "name");
                    JsonPrimitive sparks = JsonValues.number(500);
                    JsonElement previousSparks = (JsonElement) supporter.put("sparks", sparks);
                    supporters.add(new JsonObject(supporter));
                    builder.put("recentSupporters", new JsonArray(supporters));
                    ArrayList messages = new ArrayList<>();
                    LinkedHashMap message = new LinkedHashMap<>();
                    JsonElement previousAuthor = (JsonElement) JsonMaps.putString("Jonah", message, "name");
                    JsonElement previousText = (JsonElement) JsonMaps.putString("Great build", message, "text");
                    messages.add(new JsonObject(message));
                    builder.put("chat", new JsonArray(messages));
                    rememberedSample = builder.build();
                    composer.updateRememberedValue(rememberedSample);
                }
                JsonObject sampleData = (JsonObject) rememberedSample;
                boolean widgetsChanged = composer.changed(list);
                Object rememberedBitmap = composer.rememberedValue();
                // The preview is re-rendered only when composer.changed reports a new list, since
                // the sample data never changes. The 1280 by 720 size matches the box's 1.7777778
                // aspect ratio, because 1280 / 720 = 1.777….
                if (widgetsChanged || rememberedBitmap == empty) {
                    rememberedBitmap = OverlayRenderer.render(list, sampleData, 1280, 720);
                    composer.updateRememberedValue(rememberedBitmap);
                }
                Bitmap bitmap = (Bitmap) rememberedBitmap;
                // Preview box: full width, 16:9 via aspectRatio, clipped to a rounded shape of 10
                // and filled with the palette's surface colour.
                UiModifier previewModifier = BackgroundModifiers.background(ClipModifiers.clip(AspectModifiers.aspectRatio(SizeModifiers.fillMaxWidth(root, 1.0F), 1.7777778F, false), RoundedShapes.rounded(10.0F)), ((ThemeColors) composer.consume(paletteLocal)).surface, rectangle);
                LayoutPolicy boxPolicy = BoxPolicies.boxPolicy(UiConstants.TOP_START, false);
                int previewKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValueMap previewLocalMap = composer.currentLocalMap();
                UiModifier previewMaterialized = ModifierNodes.materialize(composer, previewModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, boxPolicy);
                NodeUpdater.set(setLocalMap, composer, previewLocalMap);
                KeyHashUpdater.setKeyHash(previewKeyHash, composer, setKeyHash, composer);
                NodeUpdater.set(setModifier, composer, previewMaterialized);
                // The image fills the box, and end(true) then closes the box node.
                ImageUi.image(new BitmapImage(bitmap), "Overlay preview", fillMaxSize, composer, 432, 248);
                composer.end(true);
                CommonUi.sectionTitle("Widgets (up to 8)", null, composer, 6);
                // The widget list card gets the list, the selected, refreshSnapshot, errorText and
                // saving holders, and the client, so row actions update state that this screen
                // reads.
                CommonUi.sectionCard(null, null, ComposableLambdas.remember(-422307817, new WidgetListContent(list, selected, refreshSnapshot, errorText, saving, overlayClient), composer), composer, 384, 3);
                // The error text is read through SpacingHelpers.spacedValue with a spacing value
                // of 12.
                CommonUi.errorMessage((String) SpacingHelpers.spacedValue(root, 12.0F, composer, error), composer, 0);
                // Using | instead of || makes all three changedInstance calls run on every
                // composition, so none of them misses its stored value. The save action is rebuilt
                // if any of scope, client or list changed.
                boolean saveChanged = composer.changedInstance(scope) | composer.changedInstance(overlayClient) | composer.changedInstance(list);
                Object rememberedSave = composer.rememberedValue();
                if (saveChanged || rememberedSave == empty) {
                    ScopedActions save = new ScopedActions(scope, overlayClient, list, visibleWidgetIds, selected, refreshSnapshot, error, (byte) 7);
                    composer.updateRememberedValue(save);
                    rememberedSave = save;
                }
                Callback0 onSave = (Callback0) rememberedSave;
                UiModifier buttonModifier = SizeModifiers.fillMaxWidth(root, 1.0F);
                // The button's label content is bound to refreshSnapshot.
                ComposableBlock buttonContent = ComposableLambdas.remember(1911114486, new StateContent(refreshSnapshot, (byte) 13), composer);
                ButtonUi.button(onSave, buttonModifier, false, null, null, null, null, null, buttonContent, composer, 805306416, 508);
                composer.end(true);
                composer.end(false);
            }
            composer.end(true);
            OverlayWidget editing = (OverlayWidget) errorText.getValue();
            if (editing == null) {
                // Two adjacent group keys separate the no-dialog and dialog branches, so switching
                // between them replaces the group.
                composer.startReplaceGroup(-1913550275);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1913550274);
                // The dismiss and change callbacks capture only remembered holders, so each is
                // created once. The confirm callback also captures editing and is rebuilt when
                // that instance changes.
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new StateActions(errorText, (byte) 4);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                Callback0 onDismiss = (Callback0) rememberedDismiss;
                boolean editingChanged = composer.changedInstance(editing);
                Object rememberedConfirm = composer.rememberedValue();
                if (editingChanged || rememberedConfirm == empty) {
                    StateUpdates confirm = new StateUpdates(errorText, selected, editing, refreshSnapshot, (byte) 12, (byte) 0);
                    composer.updateRememberedValue(confirm);
                    rememberedConfirm = confirm;
                }
                Callback0 onConfirm = (Callback0) rememberedConfirm;
                Object rememberedChange = composer.rememberedValue();
                if (rememberedChange == empty) {
                    rememberedChange = new StateCallbacks(errorText, selected, refreshSnapshot, (byte) 27);
                    composer.updateRememberedValue(rememberedChange);
                }
                WidgetRow(editing, onDismiss, onConfirm, (Callback1) rememberedChange, composer, 3120);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // When the composer returns a restart scope, that scope reruns StreamOverlays with the
        // same navigator and bits.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new RestartLambdas(backendClient, i, (byte) 18);
        }
    }

    /**
     * draft is remembered without a key, so it keeps the first widget passed in. A later,
     * different widget does not reset it while this group stays in the composition.
     */
    public static final void WidgetRow(OverlayWidget widget, Callback0 onDismiss, Callback0 onConfirm, Callback1 onChange, UiComposer composer, int i) {
        composer.startRestartGroup(-1524984914);
        // The change bits are 4 or 2 for widget and 256 or 128 for onConfirm, added to i.
        // shouldExecute gets false only when changed & 0x493 equals 0x492 (1170), meaning bit 0 is
        // clear and bits 1, 4, 7 and 10 are set. Example: i = 0 with both arguments unchanged
        // gives 130, which masks to 0x82, so the second argument is true.
        int changed = i | (composer.changed(widget) ? 4 : 2) | (composer.changedInstance(onConfirm) ? 256 : 128);
        if (composer.shouldExecute(changed & 1, (changed & 0x493) != 1170)) {
            Object remembered = composer.rememberedValue();
            if (remembered == SlotSentinels.EMPTY) {
                remembered = StateFactory.stateOf(widget);
                composer.updateRememberedValue(remembered);
            }
            ValueHolder draft = (ValueHolder) remembered;
            // Of the dialog content lambdas, one pairs onChange with draft, one wraps onConfirm,
            // and two read draft as text.
            DialogUi.alertDialog(onDismiss, ComposableLambdas.remember(-1679252490, new DialogButtons(onChange, draft, (byte) 1), composer), null,
                    ComposableLambdas.remember(-1252697992, new ActionContent(onConfirm, (byte) 11), composer), ComposableLambdas.remember(-826143494, new StateText(draft, (byte) 14), composer),
                    ComposableLambdas.remember(1534617403, new StateText(draft, (byte) 15), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772598, 0, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block re-invokes WidgetRow with all four arguments and i.
            restartScope.updateBlock = new WidgetRowRestart(widget, onDismiss, onConfirm, onChange, i);
        }
    }
}
