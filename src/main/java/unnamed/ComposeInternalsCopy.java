package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.unit.LayoutDirection;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import androidx.compose.ui.text.AnnotatedString;
import com.google.android.gms.common.api.Status;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.FirebaseOptions;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import kotlinx.serialization.internal.InlineClassDescriptor;
import androidx.compose.foundation.gestures.BringIntoViewSpec;
import androidx.compose.foundation.pager.PageSize;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import unnamed.KotlinNames.Unit;
import kotlinx.coroutines.CoroutineScope;
import com.google.android.datatransport.TransportFactory;
import com.google.firebase.analytics.connector.AnalyticsConnector;

/**
 * ChatAndMessagingUtils' copies of Compose's internals, moved out of it unchanged (no app code reaches
 * them; the served libraries replace them): ui-graphics' VectorPainter tree (convertSpanTree,
 * rememberTextLayout: GroupComponent, PathComponent, VectorComponent), foundation's Pager
 * (PagerContent: Pager.kt's Pager), runtime's SlotWriter.moveGroup (moveSlotGroup), ui's
 * SemanticsNode lookup (findFocusableNode: SemanticsNodeKt), a saveable state's remember
 * (rememberDefaultLocalState) and a sum of widths (totalWidth).
 */
public final class ComposeInternalsCopy {

    /**
     * Recursively mirrors a SpanTree into a TextBuilder. XSpanNode children become
     * ParagraphBuilder objects carrying path, fill, stroke and trim values. Nested SpanTree
     * children become TextBuilder groups carrying transform and clip data. Each new child is
     * inserted at the same index it had in the source, so sibling order is preserved. Children of
     * any other type are not copied.
     */
    public static final void convertSpanTree(TextBuilder target, SpanTree tree) {
        ArrayList children = tree.children;
        int size = children.size();
        for (int index = 0; index < size; index++) {
            SpanNode node = (SpanNode) children.get(index);
            // Every assignment below is followed by invalidate(). The stroke, trim-path and path
            // dirty flags are set whenever the matching fields change, so the builder knows which
            // derived data to rebuild.
            if (node instanceof XSpanNode) {
                ParagraphBuilder paragraph = new ParagraphBuilder();
                XSpanNode pathNode = (XSpanNode) node;
                paragraph.pathData = pathNode.pathData;
                // Setting isPathDirty with the new pathData marks the path for rebuilding from
                // that data.
                paragraph.isPathDirty = true;
                paragraph.invalidate();
                int fillType = pathNode.fillType;
                paragraph.path.setFillType(fillType);
                paragraph.invalidate();
                paragraph.invalidate();
                paragraph.fill = pathNode.fill;
                paragraph.invalidate();
                paragraph.fillAlpha = pathNode.fillAlpha;
                paragraph.invalidate();
                paragraph.stroke = pathNode.stroke;
                paragraph.invalidate();
                paragraph.strokeAlpha = pathNode.strokeAlpha;
                paragraph.invalidate();
                paragraph.strokeLineWidth = pathNode.strokeLineWidth;
                paragraph.isStrokeDirty = true;
                paragraph.invalidate();
                paragraph.strokeLineCap = pathNode.strokeLineCap;
                paragraph.isStrokeDirty = true;
                paragraph.invalidate();
                paragraph.strokeLineJoin = pathNode.strokeLineJoin;
                paragraph.isStrokeDirty = true;
                paragraph.invalidate();
                paragraph.strokeLineMiter = pathNode.strokeLineMiter;
                paragraph.isStrokeDirty = true;
                paragraph.invalidate();
                paragraph.trimPathStart = pathNode.trimPathStart;
                paragraph.isTrimPathDirty = true;
                paragraph.invalidate();
                paragraph.trimPathEnd = pathNode.trimPathEnd;
                paragraph.isTrimPathDirty = true;
                paragraph.invalidate();
                paragraph.trimPathOffset = pathNode.trimPathOffset;
                paragraph.isTrimPathDirty = true;
                paragraph.invalidate();
                target.insertAt(index, paragraph);
            } else if (node instanceof SpanTree) {
                // Transform fields (rotation, scale, translation, pivot) all set isMatrixDirty,
                // and the clip path sets isClipPathDirty, so each derived part is recomputed from
                // the copied values.
                TextBuilder group = new TextBuilder();
                SpanTree subtree = (SpanTree) node;
                group.name = subtree.name;
                group.invalidate();
                group.rotation = subtree.rotation;
                group.isMatrixDirty = true;
                group.invalidate();
                group.scaleX = subtree.scaleX;
                group.isMatrixDirty = true;
                group.invalidate();
                group.scaleY = subtree.scaleY;
                group.isMatrixDirty = true;
                group.invalidate();
                group.translationX = subtree.translationX;
                group.isMatrixDirty = true;
                group.invalidate();
                group.translationY = subtree.translationY;
                group.isMatrixDirty = true;
                group.invalidate();
                group.pivotX = subtree.pivotX;
                group.isMatrixDirty = true;
                group.invalidate();
                group.pivotY = subtree.pivotY;
                group.isMatrixDirty = true;
                group.invalidate();
                group.clipPathData = subtree.clipPathData;
                group.isClipPathDirty = true;
                group.invalidate();
                // The group is filled recursively before it is inserted, so target only ever
                // receives a complete subtree. Recursion depth equals the nesting depth of the
                // source tree.
                convertSpanTree(group, subtree);
                target.insertAt(index, group);
            }
        }
    }

    /**
     * Sums the width field of every element as a long. For example, widths 100 and 200 give 300,
     * and an empty list gives 0. Every element must be a WidthItem, or the cast throws
     * ClassCastException.
     */
    public static long totalWidth(ArrayList items) {
        int size = items.size();
        long total = 0L;
        for (int index = 0; index < size; index++) {
            WidthItem item = (WidthItem) items.get(index);
            total += item.width;
        }
        return total;
    }

    /**
     * Lays out a vertical pager. Dirty bits for every parameter decide whether composition can be
     * skipped. It then caches page-count providers, a derived item provider, a coroutine scope, a
     * measure policy, semantic state, fling and bring-into-view helpers, and finally chains the
     * scrolling, semantics, nested-scroll and pointer modifiers into LazyLayouts.layout. Fixed
     * values such as false, 0, 0.0F, null and CENTER_VERTICALLY still go through the composer, so
     * the later bit slots keep their positions.
     */
    public static final void PagerContent(Modifier modifier, PagerState state, PagerContentPadding contentPadding,
            PagerFling flingBehavior, boolean userScrollEnabled, PagerOverscroll overscrollEffect,
            int beyondViewportPageCount, PageSize pageSize, NestedScrollConnection nestedScrollConnection,
            SnapPosition snapPosition, PagerPolicy policy, PageContent pageContent, Composer composer, int changed,
            int changed1) {
        VerticalAlignment centerVertically = UiConstants.CENTER_VERTICALLY;
        composer.c0(-572816025);
        int dirty;
        // Each parameter owns a three-bit slot. When the caller left a slot's low bits clear, the
        // slot gets the higher value when the composer call returns true and the lower one
        // otherwise. For example, modifier's slot gets 4 or 2, and the state's slot gets 32 or 16.
        if ((changed & 6) == 0) {
            dirty = (composer.g(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int dirty2 = (changed & 0x30) == 0 ? dirty | (composer.g(state) ? 32 : 16) : dirty;
        if ((changed & 0x180) == 0) {
            dirty2 |= composer.g(contentPadding) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty2 |= composer.h(false) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty2 |= composer.e(0) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty2 |= composer.g(flingBehavior) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty2 |= composer.h(userScrollEnabled) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty2 |= composer.g(overscrollEffect) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty2 |= composer.e(beyondViewportPageCount) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty2 |= composer.d(0.0F) ? 536870912 : 268435456;
        }
        int dirty3;
        if ((changed1 & 6) == 0) {
            dirty3 = changed1 | (composer.g(pageSize) ? 4 : 2);
        } else {
            dirty3 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty3 |= composer.i(nestedScrollConnection) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty3 |= composer.i(null) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty3 |= composer.g(snapPosition) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty3 |= composer.g(centerVertically) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            dirty3 |= composer.g(policy) ? 131072 : 65536;
        }
        int dirty4 = (changed1 & 0x180000) == 0 ? dirty3 | (composer.i(pageContent) ? 1048576 : 524288) : dirty3;
        // 306783378 is 0x12492492, the mask 0x12492493 minus bit 0. The second argument is
        // therefore false only when bit 0 is clear and every slot of dirty2 holds its lower value,
        // and likewise 599186 (0x92492) for dirty4.
        if (composer.S(dirty2 & 1, (dirty2 & 0x12492493) != 306783378 || (0x92493 & dirty4) != 599186)) {
            // A negative beyondViewportPageCount is rejected through Preconditions.fail before any
            // state is built from it.
            if (beyondViewportPageCount < 0) {
                Preconditions.fail("beyondViewportPageCount should be greater than or equal to 0, you selected " + beyondViewportPageCount);
            }
            // stateBits equals 32 exactly when the state slot was set from the true branch of
            // composer.g(state), so providers built from state are rebuilt only then.
            int stateBits = dirty2 & 0x70;
            int stateChanged = stateBits == 32 ? 1 : 0;
            Object pageCountSlot = composer.P();
            EmptyMarker empty = NullValues.EMPTY;
            // Two PageCountProvider objects with different variant bytes (1 and 2) are cached in
            // separate slots; they are not interchangeable.
            if (stateChanged != 0 || pageCountSlot == empty) {
                pageCountSlot = new PageCountProvider(state, (byte) 1);
                composer.k0(pageCountSlot);
            }
            Thunk pageCount = (Thunk) pageCountSlot;
            int shifted = dirty2 >> 3;
            int stateFlags = shifted & 0xe;
            int shifted15;
            // Repacks the state slot, the policy slot from dirty4 >> 15 and the pageContent slot
            // into the positions tested below.
            int providerFlags = stateFlags | (shifted15 = dirty4 >> 15) & 0x70 | dirty4 & 0x380;
            // rememberUpdatedState keeps the latest pageContent readable by the derived item
            // provider without forcing it to be rebuilt each time the lambda changes.
            MutableState2 latestContent = StateFactory.rememberUpdatedState(pageContent, composer);
            MutableState2 latestKey = StateFactory.rememberUpdatedState(null, composer);
            // For a slot value v, (v ^ 6) > 4 holds for v = 0 or whenever bit 8 is set, and then
            // composer.g(state) decides. A value of 4 counts as changed directly. For example, v =
            // 2 gives 2 ^ 6 = 4, which is not above 4, and 2 & 6 is not 4, so that term is false.
            boolean providerChanged = ((providerFlags & 0xe ^ 6) > 4 && composer.g(state) || (providerFlags & 6) == 4) | composer.g(latestContent) | composer.g(latestKey) | composer.g(pageCount);
            Object providerSlot = composer.P();
            // Two DerivedState objects with the STRUCTURAL policy are chained: one over the
            // interval content and one over the item provider built from it. The PropertyReference
            // exposes the outer state's getValue() as the LazyItemProvider.
            if (providerChanged || providerSlot == empty) {
                PagerPolicy structuralPolicy = PagerPolicy.STRUCTURAL;
                CapturingLambda intervalContent = new CapturingLambda(latestContent, latestKey, pageCount, (byte) 11);
                SnapshotPolicy defaultPolicy = SnapshotPolicies.DEFAULT;
                DerivedState intervalState = new DerivedState(intervalContent, structuralPolicy);
                ItemProviderLambda providerLambda = new ItemProviderLambda(intervalState, state, (byte) 22);
                DerivedState providerState = new DerivedState(providerLambda, structuralPolicy);
                providerSlot = new PropertyReference(providerState, ObservableValue.class, "value", "getValue()Ljava/lang/Object;", 0, (byte) 2);
                composer.k0(providerSlot);
            }
            LazyItemProvider itemProvider = (LazyItemProvider) providerSlot;
            Object scopeSlot = composer.P();
            // The scope slot has no key inputs, so one coroutine scope is kept for as long as this
            // slot survives, whatever the arguments do.
            if (scopeSlot == empty) {
                scopeSlot = EffectRunner.rememberScope(composer);
                composer.k0(scopeSlot);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeSlot;
            int stateChangedAgain = stateBits == 32 ? 1 : 0;
            Object pageCountSlot2 = composer.P();
            if (stateChangedAgain != 0 || pageCountSlot2 == empty) {
                pageCountSlot2 = new PageCountProvider(state, (byte) 2);
                composer.k0(pageCountSlot2);
            }
            Thunk pageCountForMeasure = (Thunk) pageCountSlot2;
            int shifted9 = dirty2 >> 9;
            int shiftedLeft15 = dirty4 << 15;
            // Repacks dirty2 and dirty4 slots into the layout used by the measure-policy check:
            // contentPadding, state and fixed values stay in place, beyondViewportPageCount and
            // 0.0F move down by 9 bits, and pageSize, snapPosition and alignment move up from
            // dirty4.
            int measureFlags = dirty2 & 0xfff0 | shifted9 & 0x70000 | shifted9 & 0x380000 | dirty4 << 21 & 0x1c00000 | shiftedLeft15 & 0xe000000
                    | shiftedLeft15 & 0x70000000;
            boolean measureStateChanged = (measureFlags & 0x70 ^ 0x30) > 32 && composer.g(state) || (measureFlags & 0x30) == 32;
            boolean measureChanged = ((measureFlags & 0x380 ^ 0x180) > 256 && composer.g(contentPadding) || (measureFlags & 0x180) == 256) | measureStateChanged
                    | ((measureFlags & 0x1c00 ^ 0xc00) > 2048 && composer.h(false) || (measureFlags & 0xc00) == 2048)
                    | ((0xe000 & measureFlags ^ 0x6000) > 16384 && composer.e(0) || (measureFlags & 0x6000) == 16384)
                    | ((measureFlags & 0xe000000 ^ 0x6000000) > 67108864 && composer.g(snapPosition) || (measureFlags & 0x6000000) == 67108864)
                    | ((measureFlags & 0x70000000 ^ 0x30000000) > 536870912 && composer.g(centerVertically) || (measureFlags & 0x30000000) == 536870912)
                    | ((measureFlags & 0x380000 ^ 0x180000) > 1048576 && composer.d(0.0F) || (measureFlags & 0x180000) == 1048576)
                    | ((measureFlags & 0x1c00000 ^ 0xc00000) > 8388608 && composer.g(pageSize) || (measureFlags & 0xc00000) == 8388608)
                    | ((shifted15 & 0xe ^ 6) > 4 && composer.g(policy) || (shifted15 & 6) == 4) | composer.g(pageCountForMeasure);
            // The measure policy is rebuilt when any measured input changes, when the page count
            // provider for measuring is replaced, or when the coroutine scope differs. Each of
            // these is captured by PagerMeasurePolicy.
            boolean measurePolicyChanged = ((measureFlags & 0x70000 ^ 0x30000) > 131072 && composer.e(beyondViewportPageCount) || (measureFlags & 0x30000) == 131072) | measureChanged | composer.g(coroutineScope);
            Object measureSlot = composer.P();
            if (measurePolicyChanged || measureSlot == empty) {
                measureSlot = new PagerMeasurePolicy(state, contentPadding, pageSize, itemProvider, pageCountForMeasure, snapPosition, beyondViewportPageCount, policy, coroutineScope);
                composer.k0(measureSlot);
            }
            LazyMeasurePolicy measurePolicy = (LazyMeasurePolicy) measureSlot;
            // stateFlags uses the same v ^ 6 > 4 test as above on the state slot shifted into the
            // low position.
            boolean semanticsStateChanged = (stateFlags ^ 6) > 4 && composer.g(state) || (shifted & 6) == 4;
            boolean semanticsChanged = composer.h(true) | semanticsStateChanged;
            Object semanticsSlot = composer.P();
            if (semanticsChanged || semanticsSlot == empty) {
                semanticsSlot = new PagerSemanticState(state, true);
                composer.k0(semanticsSlot);
            }
            LazySemanticState semanticState = (LazySemanticState) semanticsSlot;
            // flingBehavior's slot equals 131072 after masking when it was set from the true
            // branch of composer.g, so the wrapper is rebuilt when either the fling behavior or
            // the state slot reports a change.
            int flingChanged = ((dirty2 & 0x70000) == 131072 ? 1 : 0) | (stateBits == 32 ? 1 : 0);
            Object flingSlot = composer.P();
            if (flingChanged != 0 || flingSlot == empty) {
                flingSlot = new PagerFlingWrapper(flingBehavior, state);
                composer.k0(flingSlot);
            }
            PagerFlingWrapper fling = (PagerFlingWrapper) flingSlot;
            BringIntoViewSpec bringIntoViewSpec = (BringIntoViewSpec) composer.k(BringIntoViewLocals.LOCAL);
            LayoutDirection layoutDirection = (LayoutDirection) composer.k(CompositionLocals.LAYOUT_DIRECTION);
            boolean stateIsChanged = stateBits == 32;
            // The layout direction is keyed by its ordinal, so switching between left-to-right and
            // right-to-left rebuilds PagerBringIntoView.
            boolean bringChanged = composer.g(bringIntoViewSpec) | stateIsChanged | composer.e(layoutDirection.ordinal());
            Object bringSlot = composer.P();
            if (bringChanged || bringSlot == empty) {
                bringSlot = new PagerBringIntoView(state, bringIntoViewSpec, layoutDirection);
                composer.k0(bringSlot);
            }
            PagerBringIntoView bringIntoView = (PagerBringIntoView) bringSlot;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Orientation orientation = Orientation.Vertical;
            Modifier beyondBoundsModifier;
            // The beyond-bounds modifier is only built when user scrolling is enabled; otherwise
            // the empty ModifierCompanion is used. The two branches call b0 with different keys.
            if (userScrollEnabled) {
                composer.b0(-853734429);
                int boundsFlags = stateFlags | dirty2 >> 21 & 0x70;
                int boundsChanged = ((boundsFlags & 0xe ^ 6) > 4 && composer.g(state) || (boundsFlags & 6) == 4 ? 1 : 0)
                        | ((boundsFlags & 0x70 ^ 0x30) > 32 && composer.e(beyondViewportPageCount) || (boundsFlags & 0x30) == 32 ? 1 : 0);
                Object boundsSlot = composer.P();
                if (boundsChanged != 0 || boundsSlot == empty) {
                    boundsSlot = new PagerBeyondBoundsState(state, beyondViewportPageCount);
                    composer.k0(boundsSlot);
                }
                // The beyond-bounds state is keyed on the state and beyondViewportPageCount slots
                // through the same bit tests used above.
                beyondBoundsModifier = UiFragments.beyondBounds((PagerBeyondBoundsState) boundsSlot, state.v, orientation);
                composer.q(false);
            } else {
                composer.b0(-853304645);
                composer.q(false);
                beyondBoundsModifier = companion;
            }
            // The scrolling container is built on the caller's modifier extended by state.y and
            // state.w. Click semantics with a PagerSemantics object are appended only when
            // userScrollEnabled is true.
            Modifier scrollContainer = ScrollModifiers.scrollingContainer(modifier.d(state.y).d(state.w), itemProvider, semanticState, orientation, userScrollEnabled);
            // Modifier order matters: scrollable area, nested scroll with nestedScrollConnection,
            // then pager pointer input. All use the cached itemProvider, measurePolicy and state.
            LazyLayouts.layout(itemProvider,
                    LayoutDefaults.nestedScroll(CloseHelper.scrollableArea((userScrollEnabled ? scrollContainer.d(Semantics.semantics(companion, false, new PagerSemantics(true, state, coroutineScope, (byte) 1))) : scrollContainer.d(companion)).d(beyondBoundsModifier), state,
                    orientation, overscrollEffect, userScrollEnabled, fling, state.p, bringIntoView).d(PointerInputs.pagerInput(companion, state, new PagerPointerHandler(state, (byte) 1))), nestedScrollConnection, null), state.t, measurePolicy, composer, 0);
        } else {
            composer.V();
        }
        Marker marker = composer.u();
        if (marker != null) {
            // The restart object holds every argument plus both original changed values, so a
            // later restart can call this function with the same inputs.
            marker.block = new PagerRestart(modifier, state, contentPadding, flingBehavior, userScrollEnabled, overscrollEffect, beyondViewportPageCount, pageSize, nestedScrollConnection, snapPosition, policy, pageContent, changed, changed1);
        }
    }

    /**
     * Restores or creates a ViewLocalState through WrappedCollection.rememberSaveable with
     * ViewLocalState.SAVER and no inputs. The StateInitializer is only needed when nothing is
     * restored.
     */
    public static final ViewLocalState rememberDefaultLocalState(Composer composer) {
        composer.b0(1967007413);
        Object[] inputs = new Object[0];
        Object initSlot = composer.P();
        if (initSlot == NullValues.EMPTY) {
            initSlot = new StateInitializer((byte) 1);
            composer.k0(initSlot);
        }
        Thunk init = (Thunk) initSlot;
        ViewLocalState locals = (ViewLocalState) WrappedCollection.rememberSaveable(inputs, ViewLocalState.SAVER, init, composer, 384);
        // The tracker is reassigned from Sibling.LOCAL on every call, so it always reflects the
        // current composition even after a restore.
        locals.tracker = (Tracker) composer.k(Sibling.LOCAL);
        composer.q(false);
        return locals;
    }

    /**
     * Builds and caches a TextLayoutResult from a Dimension: it converts the span tree, scales the
     * default size with the current Density, resolves the viewport and sets the optional color
     * filter, mirroring flag and name. The cache is keyed on the dimension's cacheKey together
     * with the density value.
     */
    public static final TextLayoutResult rememberTextLayout(Dimension dimension, Composer composer) {
        Density density = (Density) composer.k(CompositionLocals.DENSITY);
        float cacheKey = dimension.cacheKey;
        float densityValue = density.a();
        long keyBits = Float.floatToRawIntBits(cacheKey);
        // Packs the cacheKey float bits into the high 32 bits and the density float bits into the
        // low 32 bits, so a change in either produces a different long for composer.f.
        boolean changed = composer.f(Float.floatToRawIntBits(densityValue) & 0xffffffffL | keyBits << 32);
        Object slot = composer.P();
        if (changed || slot == NullValues.EMPTY) {
            TextBuilder root = new TextBuilder();
            convertSpanTree(root, dimension.root);
            float defaultWidth = dimension.defaultWidth;
            float defaultHeight = dimension.defaultHeight;
            // Both default dimensions go through density.e0 before being packed, so the intrinsic
            // size depends on the density that is part of the cache key.
            float widthPx = density.e0(defaultWidth);
            float heightPx = density.e0(defaultHeight);
            // Width and height packed into one long: width in the high bits, height in the low bits.
            long size = (long) Float.floatToRawIntBits(widthPx) << 32 | Float.floatToRawIntBits(heightPx) & 0xffffffffL;
            float viewportWidth = dimension.viewportWidth;
            float viewportHeight = dimension.viewportHeight;
            // A NaN viewport dimension falls back to the matching intrinsic size: (int)(size >>
            // 32) recovers the width bits and the low mask recovers the height bits.
            float resolvedWidth = Float.isNaN(viewportWidth) ? Float.intBitsToFloat((int) (size >> 32)) : viewportWidth;
            float resolvedHeight = Float.isNaN(viewportHeight) ? Float.intBitsToFloat((int) (size & 0xffffffffL)) : viewportHeight;
            long viewportSize = (long) Float.floatToRawIntBits(resolvedWidth) << 32 | 0xffffffffL & Float.floatToRawIntBits(resolvedHeight);
            TextLayoutResult result = new TextLayoutResult(root);
            String name = dimension.name;
            long tintColor = dimension.tintColor;
            int tintBlendMode = dimension.tintBlendMode;
            // Any tint color other than 16L gets a FontHolder filter carrying the blend mode; a
            // value of exactly 16L leaves the filter null.
            FontHolder colorFilter = tintColor != 16L ? new FontHolder(tintBlendMode, tintColor) : null;
            boolean autoMirror = dimension.autoMirror;
            IntSize intrinsicSize = new IntSize(size);
            // Intrinsic size and auto-mirror are stored in result.f0 and result.g0; the filter,
            // viewport and name go into the LayoutState from result.h0.
            result.f0.setValue(intrinsicSize);
            result.g0.setValue(autoMirror);
            LayoutState layoutState = result.h0;
            layoutState.colorFilter.setValue(colorFilter);
            layoutState.viewportSize.setValue(new IntSize(viewportSize));
            layoutState.name = name;
            composer.k0(result);
            slot = result;
        }
        return (TextLayoutResult) slot;
    }

    /**
     * Finds the first SemanticsNodeModifier in the layout node's modifier chain, searching
     * delegates depth-first, and wraps that node's X together with mergingEnabled, the node and
     * its collapsed semantics. Only nodes with bit 8 set in Z are examined, and the walk along f0
     * links stops as soon as a node's d0 lacks bit 8.
     */
    public static final RandomSourceHolder findFocusableNode(ThemeTokens layoutNode, boolean mergingEnabled) {
        ModifierNode head = (ModifierNode) layoutNode.nodes.head;
        // If bit 8 is absent from the head's d0, the search is skipped entirely and found stays
        // null.
        int aggregate = head.d0 & 8;
        ModifierNode found = null;
        if (aggregate != 0) {
            search: for (; head != null; head = head.f0) {
                if ((head.Z & 8) != 0) {
                    ModifierNode candidate = head;
                    Sink stack = null;
                    while (candidate != null) {
                        if (candidate instanceof SemanticsNodeModifier) {
                            found = candidate;
                            break search;
                        }
                        // Delegates are walked along their f0 links, and only those with bit 8 in
                        // Z are considered further.
                        if ((candidate.Z & 8) != 0 && candidate instanceof DelegatingNode) {
                            ModifierNode delegate = ((DelegatingNode) candidate).p0;
                            int count = 0;
                            for (; delegate != null; delegate = delegate.f0) {
                                if ((delegate.Z & 8) != 0) {
                                    // The first matching delegate replaces candidate directly.
                                    // From the second one on, both the pending candidate and the
                                    // delegate are pushed onto a Sink stack with room for 16, so
                                    // siblings are searched later.
                                    if (++count == 1) {
                                        candidate = delegate;
                                    } else {
                                        if (stack == null) {
                                            stack = new Sink(new ModifierNode[16]);
                                        }
                                        if (candidate != null) {
                                            stack.add(candidate);
                                            candidate = null;
                                        }
                                        stack.add(delegate);
                                    }
                                }
                            }
                            // With exactly one matching delegate, the loop continues with that
                            // delegate without touching the stack.
                            if (count == 1) {
                                continue;
                            }
                        }
                        // Otherwise the next candidate comes from CloseHelper.pop(stack). When the
                        // stack is null or empty, the inner loop ends for this head.
                        candidate = CloseHelper.pop(stack);
                    }
                }
                if ((head.d0 & 8) == 0) {
                    break;
                }
            }
        }
        // If no SemanticsNodeModifier was found, this throws NullPointerException; callers must
        // only pass nodes that have one.
        found.getClass();
        ModifierNode node = ((ModifierNode) (SemanticsNodeModifier) found).X;
        SemanticsConfig config = layoutNode.collapsedSemantics();
        // A missing collapsed configuration is replaced by an empty SemanticsConfig so the holder
        // always receives one.
        SemanticsConfig resolvedConfig = config == null ? new SemanticsConfig() : config;
        return new RandomSourceHolder(node, mergingEnabled, layoutNode, resolvedConfig);
    }

    /**
     * Moves the group at fromIndex, with all nested groups and their slots, from fromWriter into
     * toWriter at toWriter's current group and slot positions. It rewrites parent and data-index
     * fields for the new location and moves the covered anchors across. It then optionally removes
     * the source group, advances the destination cursor, and returns the moved anchors.
     */
    public static List moveSlotGroup(SlotWriter fromWriter, int fromIndex, SlotWriter toWriter, boolean updateFromCursor,
            boolean updateToCursor, boolean removeSourceGroup) {
        // The value from fromWriter.t(fromIndex) is used as the number of groups in the moved
        // range. For example, a group at index 4 with value 3 covers groups 4, 5 and 6, so
        // sourceGroupsEnd is 7.
        int groupSize = fromWriter.t(fromIndex);
        int sourceGroupsEnd = fromIndex + groupSize;
        int[] groupsAtStart = fromWriter.b;
        int sourceSlotsStart = fromWriter.f(fromWriter.q(fromIndex), groupsAtStart);
        int[] groupsAtEnd = fromWriter.b;
        int sourceSlotsEnd = fromWriter.f(fromWriter.q(sourceGroupsEnd), groupsAtEnd);
        int slotsToMove = sourceSlotsEnd - sourceSlotsStart;
        // Bits 0xc000000 in the second int of the source record mark the group; when any are set,
        // toWriter.S(parent) runs at the very end.
        int hasMarks = fromIndex >= 0 && (fromWriter.b[fromWriter.q(fromIndex) * 5 + 1] & 0xc000000) != 0 ? 1 : 0;
        // toWriter.v and toWriter.w are called with the group and slot counts before any data is
        // copied.
        toWriter.v(groupSize);
        toWriter.w(slotsToMove, toWriter.t);
        // When fromWriter.g is below the end of the range, fromWriter.A is called with that end,
        // and fromWriter.B likewise for the slot end, before the copy.
        if (fromWriter.g < sourceGroupsEnd) {
            fromWriter.A(sourceGroupsEnd);
        }
        if (fromWriter.k < sourceSlotsEnd) {
            fromWriter.B(sourceSlotsEnd, sourceGroupsEnd);
        }
        int[] toGroups = toWriter.b;
        int currentGroup = toWriter.t;
        int[] fromGroups = fromWriter.b;
        // Each group occupies five ints in the groups array.
        int destAddress = currentGroup * 5;
        // Each group is a five-int record, so group indices are scaled by 5. For example, groups 4
        // to 7 cover ints 20 to 34 of the source array.
        ArraysKt.c0(destAddress, fromIndex * 5, sourceGroupsEnd * 5, fromGroups, toGroups);
        Object[] toSlots = toWriter.c;
        int currentSlot = toWriter.i;
        System.arraycopy(fromWriter.c, sourceSlotsStart, toSlots, currentSlot, slotsToMove);
        int parent = toWriter.v;
        // The moved root's parent field, at offset 2 of its record, is set to toWriter.v. Nested
        // groups instead have their old parent shifted by parentDelta below.
        toGroups[destAddress + 2] = parent;
        // parentDelta converts source group indices to destination ones. For example, moving from
        // index 10 to index 3 gives -7, so a child whose parent was 10 now points to 3.
        int parentDelta = currentGroup - fromIndex;
        int moveEnd = currentGroup + groupSize;
        // dataIndexDelta shifts each moved group's slot index from source numbering to the
        // destination's current slot position.
        int dataIndexDelta = currentSlot - toWriter.f(currentGroup, toGroups);
        int slotsGapOwner = toWriter.m;
        int slotsGapLength = toWriter.l;
        int slotsCapacity = toSlots.length;
        for (int group = currentGroup; group < moveEnd; group++) {
            if (group != currentGroup) {
                toGroups[group * 5 + 2] += parentDelta;
            }
            int dataIndex = toWriter.f(group, toGroups) + dataIndexDelta;
            int gapStart;
            // Groups after the slot gap owner are encoded with gap start 0, and others with
            // toWriter.k. SlotWriter.h writes the result into offset 4 of each record, and the
            // owner index moves forward past each group it matches.
            if (slotsGapOwner < group) {
                gapStart = 0;
            } else {
                gapStart = toWriter.k;
            }
            toGroups[group * 5 + 4] = SlotWriter.h(dataIndex, gapStart, slotsGapLength, slotsCapacity);
            if (group == slotsGapOwner) {
                slotsGapOwner++;
            }
        }
        toWriter.m = slotsGapOwner;
        // Anchors whose positions fall inside the moved range are found by SlotTableKt.b in
        // fromWriter.d.
        int startAnchor = SlotTableKt.b(fromWriter.d, fromIndex, fromWriter.o());
        int endAnchor = SlotTableKt.b(fromWriter.d, sourceGroupsEnd, fromWriter.o());
        List anchors;
        // Each moved anchor's position is shifted by parentDelta and inserted into toWriter.d at
        // the place SlotTableKt.b finds for toWriter.t. They are then cleared from the source
        // list, so no anchor is held by both writers.
        if (startAnchor < endAnchor) {
            ArrayList sourceAnchors = fromWriter.d;
            ArrayList movedAnchors = new ArrayList<>(endAnchor - startAnchor);
            anchors = movedAnchors;
            for (int index = startAnchor; index < endAnchor; index++) {
                Anchor anchor = (Anchor) sourceAnchors.get(index);
                anchor.a += parentDelta;
                movedAnchors.add(anchor);
            }
            int insertIndex = SlotTableKt.b(toWriter.d, toWriter.t, toWriter.o());
            toWriter.d.addAll(insertIndex, anchors);
            sourceAnchors.subList(startAnchor, endAnchor).clear();
        } else {
            anchors = EmptyList.X;
        }
        if (!anchors.isEmpty()) {
            HashMap sourceInformation = fromWriter.e;
            HashMap destInformation = toWriter.e;
            if (sourceInformation != null && destInformation != null) {
                int size = anchors.size();
                for (int index = 0; index < size; index++) {
                    Anchor movedAnchor = (Anchor) anchors.get(index);
                    GroupSourceInformation information = (GroupSourceInformation) sourceInformation.remove(movedAnchor);
                    if (information != null) {
                        destInformation.put(movedAnchor, information);
                    }
                }
            }
        }
        // toWriter.N(parent) is called with the parent read before the copy. parentIndex holds the
        // result of fromWriter.D on fromIndex.
        int previousParent = toWriter.v;
        toWriter.N(parent);
        int parentIndex = fromWriter.D(fromIndex, fromWriter.b);
        boolean anchorsRemoved;
        // Three removal modes: keep the source group; remove it with the cursor moved there,
        // re-entering the parent when there is one; or remove the groups and slots directly by
        // index with H and I.
        if (!removeSourceGroup) {
            anchorsRemoved = false;
        } else if (updateFromCursor) {
            int hasParent;
            if (parentIndex >= 0) {
                hasParent = 1;
            } else {
                hasParent = 0;
            }
            // When a parent exists, the cursor steps into it before the removal, and the paired L
            // and i calls afterwards restore the earlier position.
            if (hasParent != 0) {
                fromWriter.O();
                fromWriter.a(parentIndex - fromWriter.t);
                fromWriter.O();
            }
            fromWriter.a(fromIndex - fromWriter.t);
            anchorsRemoved = fromWriter.G();
            if (hasParent != 0) {
                fromWriter.L();
                fromWriter.i();
                fromWriter.L();
                fromWriter.i();
            }
        } else {
            anchorsRemoved = fromWriter.H(fromIndex, groupSize);
            fromWriter.I(sourceSlotsStart, slotsToMove, fromIndex - 1);
        }
        // Any anchors removed during deletion are reported through ComposerKt.a, since they should
        // all have moved already.
        if (anchorsRemoved) {
            ComposerKt.a("Unexpectedly removed anchors");
        }
        int nodeCount = toWriter.o;
        int groupInfo = toGroups[destAddress + 1];
        // If the 0x40000000 bit of the root's info word is set, the moved range adds one to
        // toWriter.o. Otherwise it adds the count stored in the low 26 bits (mask 0x3ffffff).
        toWriter.o = nodeCount + ((0x40000000 & groupInfo) != 0 ? 1 : groupInfo & 0x3ffffff);
        // With updateToCursor, toWriter.t and toWriter.i are left just past the moved groups and
        // slots, ready for the next insertion.
        if (updateToCursor) {
            toWriter.t = moveEnd;
            toWriter.i = currentSlot + slotsToMove;
        }
        if (hasMarks != 0) {
            toWriter.S(parent);
        }
        return anchors;
    }
}
