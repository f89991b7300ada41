/*
 * Multi-purpose callback whose kind byte chooses which branch of invoke runs and how the five
 * stored objects are cast. The branches draw a text cursor line, fill a lazy list, navigate to a
 * product, wire player listeners, bind a route slice, sync a scroll range, attach an embedded
 * player view, fill a price binding, or resolve a prompt result. Each constructor stores its
 * arguments in fixed slots, so the slot a value lands in must match the casts in its branch. Kinds
 * with no case, such as 3, 4 or 9, fall through to the cursor drawing branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.transformer.CompositionPlayer;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class PriceAction implements Action {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Always kind 2. provide is stored in third and onWebEvent in fourth, matching the casts in
     * case 2.
     */
    public PriceAction(EmbeddedPlayerView view, Thunk player, PlayerConfig onWebEvent, String provide, LayoutDirection releaseMode) {
        this.kind = 2;
        this.first = view;
        this.second = player;
        this.third = provide;
        this.fourth = onWebEvent;
        this.fifth = releaseMode;
    }

    /**
     * Caller-chosen kind. saveResult goes to first, shared to fifth, the argument named first to
     * third, and deserializeSupplier to fourth, so parameter names do not match slot names.
     */
    public PriceAction(CoroutineScope saveResult, MutableState shared, Object second, Object first, Object deserializeSupplier, byte kind) {
        this.kind = kind;
        this.first = saveResult;
        this.fifth = shared;
        this.second = second;
        this.third = first;
        this.fourth = deserializeSupplier;
    }

    /**
     * Always kind 11, the product navigation branch. str is stored in third and stack in second.
     */
    public PriceAction(NamedItem key, String str, ComposeModifier stack, RouteController loader, MutableState state) {
        this.kind = 11;
        this.first = key;
        this.third = str;
        this.second = stack;
        this.fourth = loader;
        this.fifth = state;
    }

    /**
     * Caller-chosen kind, with debounce stored in fifth and mutableStateOf in fourth.
     */
    public PriceAction(Object state, Object index2, CoroutineScope invoke, MutableState debounce, MutableState mutableStateOf, byte kind) {
        this.kind = kind;
        this.first = state;
        this.second = index2;
        this.third = invoke;
        this.fifth = debounce;
        this.fourth = mutableStateOf;
    }

    /**
     * Caller-chosen kind that stores its five arguments in order from first to fifth.
     */
    public PriceAction(Object token, Object tokenizedParts, Object match, Object parsePagedResponse, Object url, byte kind) {
        this.kind = kind;
        this.first = token;
        this.second = tokenizedParts;
        this.third = match;
        this.fourth = parsePagedResponse;
        this.fifth = url;
    }

    /**
     * Always kind 14, the list-filling branch. token goes to fifth, spill to third and tokenized
     * to fourth, and fourth is the flag read to decide on a trailing item.
     */
    public PriceAction(ClipList2 timer, AppContainer parsedArguments, MutableState token, MutableState spill, MutableState tokenized) {
        this.kind = 14;
        this.first = timer;
        this.second = parsedArguments;
        this.fifth = token;
        this.third = spill;
        this.fourth = tokenized;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.kind) {
            default: {
                final CursorController cursor = (CursorController) this.first;
                final OffsetMap offsetMap = (OffsetMap) this.second;
                final TextValue value = (TextValue) this.third;
                final LayoutHolder layoutHolder = (LayoutHolder) this.fourth;
                final SolidColor brush = (SolidColor) this.fifth;
                final ContentDrawer drawer = (ContentDrawer) p;
                // Content is drawn first so the cursor line paints over it.
                drawer.drawContent();
                final CanvasScope scope = drawer.drawScope;
                final float alpha = cursor.alpha.value();
                // A fully transparent cursor skips all line work, but invoke still returns Unit.
                if (alpha != 0.0F) {
                    // The high 32 bits of the packed selection hold one offset, which is mapped
                    // into transformed text before the layout lookup.
                    final int offset = offsetMap.toTransformed((int) (value.selection >> 32));
                    final TextLayout layout = layoutHolder.layoutResult();
                    Bounds bounds;
                    // Without a layout result, the cursor collapses to a zero rectangle at the
                    // origin.
                    if (layout != null) {
                        bounds = layout.paragraphs.getCursorRect(offset);
                    } else {
                        bounds = new Bounds(0.0F, 0.0F, 0.0F, 0.0F);
                    }
                    // The width is 2 dp floored to whole pixels and never below 1. At a density of
                    // 1.25 this is floor(2.5) = 2.
                    float width = (float) Math.floor(drawer.toPx(2.0F));
                    if (width < 1.0F) {
                        width = 1.0F;
                    }
                    // keep the line fully inside the drawing area
                    final float half = width / 2.0F;
                    float x = bounds.left + half;
                    // The area width sits in the high 32 bits of the packed size. The right clamp
                    // runs first and the left clamp last, so the left bound wins when the area is
                    // narrower than the line.
                    final float maxX = Float.intBitsToFloat((int) (scope.size() >> 32)) - half;
                    if (x > maxX) {
                        x = maxX;
                    }
                    if (x < half) {
                        x = half;
                    }
                    // odd widths sit on a half pixel so the line stays sharp
                    float centerX;
                    // For example, width 1 with x 10.3 gives 10.5, while width 2 with x 10.3
                    // rounds to 10.0.
                    if ((int) width % 2 == 1) {
                        centerX = (float) Math.floor(x) + 0.5F;
                    } else {
                        centerX = (float) Math.rint(x);
                    }
                    // Each point packs x in the high 32 bits and y in the low 32 bits, so the line
                    // runs vertically from the cursor's top to its bottom.
                    final long start = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(bounds.top) & 0xffffffffL;
                    final long end = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(bounds.bottom) & 0xffffffffL;
                    final DrawCanvas canvas = scope.drawParams.canvas;
                    PaintWrapper paint = scope.strokePaint;
                    // The stroke paint is created once and cached on the scope, so later draws
                    // reuse it.
                    if (paint == null) {
                        paint = PaintFactory.createPaint();
                        paint.setStyle(1);
                        scope.strokePaint = paint;
                    }
                    final Paint nativePaint = (Paint) paint.paint;
                    // The brush applies color and alpha first. The remaining properties are then
                    // forced to fixed values, each setter running only when the current value
                    // differs.
                    brush.applyTo(alpha, scope.size(), paint);
                    if (!EffectRunner.equalsNullSafe((ShaderValue) paint.shader, null)) {
                        paint.setShader(null);
                    }
                    if (paint.blendMode != 3) {
                        paint.setBlendMode(3);
                    }
                    if (nativePaint.getStrokeWidth() != width) {
                        paint.setStrokeWidth(width);
                    }
                    if (nativePaint.getStrokeMiter() != 4.0F) {
                        nativePaint.setStrokeMiter(4.0F);
                    }
                    if (paint.getStrokeCap() != 0) {
                        paint.setStrokeCap(0);
                    }
                    if (paint.getStrokeJoin() != 0) {
                        paint.setStrokeJoin(0);
                    }
                    if (!nativePaint.isFilterBitmap()) {
                        paint.setFilterQuality(1);
                    }
                    canvas.drawLine(start, end, paint);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                final LazyListScope listScope = (LazyListScope) p;
                listScope.getClass();
                final ItemKeyProvider keyProvider = new ItemKeyProvider((byte) 26);
                // Items come from the clip list in the first slot. Keys and content types are
                // produced per index by the two provider functions built here.
                final int size = ((ClipList2) this.first).size();
                final ItemKeyFunction itemKeyProvider = new ItemKeyFunction(keyProvider, (ClipList2) this.first, (byte) 8);
                final ItemContentTypeFunction itemContentTypeProvider = new ItemContentTypeFunction((ClipList2) this.first, (byte) 24);
                final AppContainer host = (AppContainer) this.second;
                listScope.items(size, itemKeyProvider, itemContentTypeProvider, new ComposableLambda(802480018, true, new ItemContent((ClipList2) this.first, host, (MutableState) this.fifth, (MutableState) this.third, (byte) 1)));
                // One extra item is appended after the list only while the state in the fourth
                // slot holds true.
                if ((Boolean) ((MutableState) this.fourth).getValue()) {
                    LazyListScope.item(listScope, AppHelpers.tableUpperE, 3);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                final ClipItem item = (ClipItem) p;
                item.getClass();
                final NamedItem key = (NamedItem) this.first;
                // Passes the stored slots, the clicked item, and the key's items and label on to
                // product navigation.
                SearchFunctionsKt.navigateToProduct((ComposeModifier) this.second, (RouteController) this.fourth, (MutableState) this.fifth, key.items, item, (String) this.third, key.label);
                return Unit.INSTANCE;
            }
            case 10: {
                final ExoPlayer player = (ExoPlayer) this.first;
                ((DisposableEffectScope) p).getClass();
                final ScrollFlag flag = new ScrollFlag();
                // The state listener is added to the player before the second slot's action runs
                // on it, and an event listener is then registered with the registry. The returned
                // binding receives each of these objects.
                final PlayerStateListener listener = new PlayerStateListener(flag, (Thunk) this.fourth, (PlaybackReporter) this.fifth);
                ((PlayerControls) player).listeners.add(listener);
                ((Action) this.second).invoke(player);
                final PlayerEventListener eventListener = new PlayerEventListener(player, (byte) 1);
                ((CallbackRegistry) this.third).register(eventListener);
                return new PlayerBinding((Action) this.second, (CallbackRegistry) this.third, eventListener, player, listener, (PlaybackReporter) this.fifth);
            }
            case 8: {
                final RouteItem item = (RouteItem) p;
                item.getClass();
                ((ScrollFlag) this.first).active = true;
                // The items from the cursor's index up to and including this item form the slice,
                // and the cursor then moves just past it, so successive calls consume the list in
                // order. For example, cursor 2 with the item at index 4 gives indices 2 to 4 and
                // leaves the cursor at 5.
                final int lastIndex = ((ArrayList) this.second).indexOf(item);
                List slice;
                if (lastIndex != -1) {
                    slice = ((ArrayList) this.second).subList(((IndexCursor) this.third).index, lastIndex + 1);
                    ((IndexCursor) this.third).index = lastIndex + 1;
                }
                else {
                    // An item not found in the list binds with an empty slice and leaves the
                    // cursor unchanged.
                    slice = EmptyList.INSTANCE;
                }
                ((ItemBinder) this.fourth).bind(item.key, (Bundle) this.fifth, item, slice);
                return Unit.INSTANCE;
            }
            case 7: {
                final RangeTracker tracker = (RangeTracker) this.first;
                final ListState state = (ListState) this.second;
                final FloatHolder padding = (FloatHolder) this.third;
                final Scroller scroller = (Scroller) this.fourth;
                final ScrollFlag dismiss = (ScrollFlag) this.fifth;
                final float target = (Float) p;
                // When there is no range for the lookup key, nothing is written and false is
                // returned.
                final Span range = RangeTracker.findRange(tracker.lookupKey);
                if (range != null) {
                    final Certificate certificate = tracker.certificate;
                    final long source = range.source;
                    // The packed participant value carries two floats. The high 32 bits go to the
                    // start sink and the low 32 bits to the end sink, both keyed by the range's
                    // source.
                    final long packed = range.participant;
                    ((FloatSink) certificate.startSink).set(source, Float.intBitsToFloat((int) (packed >> 32)));
                    ((FloatSink) certificate.endSink).set(source, Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL)));
                    // The found range is merged into the list state's range. The clamped float
                    // from the merged value becomes the new padding.
                    final Span merge = ((Span) state.range).merge(range);
                    state.range = merge;
                    final float clampToBounds = scroller.clampToBounds(scroller.unpackFloat(merge.participant));
                    padding.value = clampToBounds;
                    // The dismiss flag stays raised while the clamped value differs from the
                    // target passed in.
                    dismiss.active = !BackHandlerKey.isZero(clampToBounds - target);
                }
                return range != null;
            }
            case 2: {
                final EmbeddedPlayerView view = (EmbeddedPlayerView) this.first;
                // The view is re-added to its container at its stored index before attach receives
                // the player, config, string and direction.
                view.container.addView(view, view.index);
                view.attach((Thunk) this.second, (PlayerConfig) this.fourth, (String) this.third, (LayoutDirection) this.fifth);
                return new ResultWrapper(view, (byte) 2);
            }
            case 1: {
                // Price, format, rules and action are always copied. Label, subtitle and style
                // come from the holder's product and are null when there is no product.
                final Product label = ((ProductHolder) this.second).product;
                final PriceBinding adStart = (PriceBinding) p;
                adStart.price = (TextValue) this.first;
                adStart.format = (PriceFormat) this.third;
                adStart.rules = (PriceRules) this.fourth;
                adStart.action = (Action) this.fifth;
                String label2;
                if (label != null) {
                    label2 = label.label;
                }
                else {
                    label2 = null;
                }
                adStart.label = label2;
                String subtitle;
                if (label != null) {
                    subtitle = label.subtitle;
                }
                else {
                    subtitle = null;
                }
                adStart.subtitle = subtitle;
                ButtonStyle style;
                if (label != null) {
                    style = (ButtonStyle) AppUtils.readCompositionLocal(label, ProductLocals.STYLE);
                }
                else {
                    style = null;
                }
                adStart.style = style;
                return Unit.INSTANCE;
            }
            case 0: {
                // The resolved value is stored in the first slot's holder, and the returned
                // wrapper wraps that same holder.
                final PromptCallback promptCallback = new PromptCallback((MutableState) this.fifth, (byte) 1);
                ((ResultHolder) this.first).value = ((Resolver) this.second).resolve((String) this.third, (PaintFactory) this.fourth, promptCallback);
                return new ResultWrapper((ResultHolder) this.first, (byte) 0);
            }
        }
    }
}
