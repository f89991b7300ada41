package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import androidx.compose.runtime.CompositionLocalMap;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import androidx.compose.animation.core.AnimationSpec;

/**
 * DropUi's copies of library internals, moved out of it unchanged so that the viewer's drop card
 * joins: Material3's DropdownMenuContent (dropDownMenuPanel) and DropdownMenuItemContent (dropCard),
 * ui's LayoutNode bounds (calculateBounds), Modifier.Node child walk (findAncestorWithFlag) and a
 * node's invalidation (invalidateAll),
 * ui-text's MultiParagraph line search over ParagraphInfo (findLineForOffset and the three beside it),
 * foundation's LazyLayout (supportDialog, a reader's name: its item provider, modifier, prefetch state
 * and measure policy; MediaUtils' lazy list calls it as DropUi.render), Play services'
 * SafeParcelableSerializer (unmarshall), OkHttp's TaskLogger (logFine) and two SharedRef statics;
 * no app code reaches them.
 */
public abstract class DropUiInternalsCopy {
    public static SharedRef primaryRef;
    public static SharedRef secondaryRef;

    /**
     * Menu surface that scales between 0.8 and 1.0 and fades between 0 and 1 as expandedStates'
     * transition moves.
     */
    public static final void dropDownMenuPanel(Modifier modifier, Transform expandedStates, MutableState originState,
            MenuScrollState scrollState, SurfaceShape shape, long containerColor, float shadowElevation,
            ComposableContent content, Composer composer, int changed) {
        composer.startRestartGroup(848986741);
        int dirty = changed | (composer.changed(modifier) ? 4 : 2) | (composer.changed(expandedStates) ? 32 : 16)
                | (composer.changed(scrollState) ? 2048 : 1024) | (composer.changed(shape) ? 16384 : 8192)
                | (composer.changed(containerColor) ? 131072 : 65536) | (composer.changed(0.0F) ? 1048576 : 524288)
                | (composer.changed(shadowElevation) ? 8388608 : 4194304)
                | (composer.changed(null) ? 67108864 : 33554432)
                | (composer.changedInstance(content) ? 536870912 : 268435456);
        boolean statesChanged = true;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378)) {
            FloatAnimatable transition = AppHelpers.rememberTransition(expandedStates, "DropDownMenu", composer,
                    (dirty >> 3 & 0xe | 0x30) & 0x7e);
            AnimationSpec scaleSpec = AnimationSpecs.springFor(AnimationTiming.FastSpatial, composer);
            AnimationSpec alphaSpec = AnimationSpecs.springFor(AnimationTiming.FastEffects, composer);
            SpringSpec converter = UserUtils.SPEC;
            ValueHolder currentState = transition.currentState;
            StateHolder targetState = transition.targetState;
            boolean currentExpanded = (Boolean) currentState.read();
            composer.startReplaceGroup(143964305);
            float fullValue = 1.0F;
            // A collapsed menu sits at scale 0.8 and an expanded one at 1.0. Alpha below uses 0
            // and 1, so an opening menu grows from 80% while fading in.
            float fromScale = currentExpanded ? 1.0F : 0.8F;
            composer.endGroup(false);
            Float fromScaleValue = fromScale;
            boolean targetExpanded = (Boolean) targetState.getValue();
            composer.startReplaceGroup(143964305);
            float toScale = targetExpanded ? 1.0F : 0.8F;
            composer.endGroup(false);
            Float toScaleValue = toScale;
            transition.commit();
            composer.startReplaceGroup(-745957716);
            composer.endGroup(false);
            AnimatedFloat scale = AppHelpers.animateFloatValue(transition, fromScaleValue, toScaleValue, scaleSpec,
                    converter, composer, 0);
            boolean currentVisible = (Boolean) transition.currentState.read();
            composer.startReplaceGroup(892761509);
            float fromAlpha = currentVisible ? 1.0F : 0.0F;
            composer.endGroup(false);
            Float fromAlphaValue = fromAlpha;
            boolean targetVisible = (Boolean) targetState.getValue();
            composer.startReplaceGroup(892761509);
            float toAlpha = !targetVisible ? 0.0F : fullValue;
            composer.endGroup(false);
            Float toAlphaValue = toAlpha;
            transition.commit();
            composer.startReplaceGroup(2839488);
            composer.endGroup(false);
            AnimatedFloat alpha = AppHelpers.animateFloatValue(transition, fromAlphaValue, toAlphaValue, alphaSpec,
                    converter, composer, 0);
            boolean reduceMotion = (Boolean) composer.consume(LocalFlags.reduceMotion);
            // The layer block is rebuilt when reduce-motion, either animated value, or
            // expandedStates' slot (0x70 equal to 32) changes; otherwise the remembered block is
            // reused.
            boolean invalid = composer.changed(reduceMotion) | composer.changed(scale)
                    | ((dirty & 0x70) != 32 ? false : statesChanged) | composer.changed(alpha);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == RememberDefaults.EMPTY) {
                ContentClickHandler handler = new ContentClickHandler(reduceMotion, expandedStates, originState, scale,
                        alpha);
                composer.updateRememberedValue(handler);
                remembered = handler;
            }
            Action layerBlock = (Action) remembered;
            Modifier layerModifier = GraphicsModifiers.layer(ModifierCompanion.INSTANCE, layerBlock);
            ComposableContent menuContent = Dimens.composableLambda(-1463404422,
                    new MenuContent(modifier, scrollState, content, (byte) 0), composer);
            // These shifts move each forwarded argument's change bits from its slot here to its
            // slot in MenuContainer.show.
            int shifted9 = dirty >> 9;
            int shifted6 = dirty >> 6;
            MenuContainer.show(layerModifier, shape, containerColor, 0L, 0.0F, shadowElevation, menuContent, composer,
                    shifted9 & 0x380 | (shifted9 & 0x70 | 0xc00000) | 0xe000 & shifted6 | 0x70000 & shifted6
                            | shifted6 & 0x380000,
                    8);
        } else {
            composer.skipToGroupEnd();
        }
        Key key = composer.endRestartGroup();
        if (key != null) {
            key.block = new DropMenuArgs(modifier, expandedStates, originState, scrollState, shape, containerColor,
                    shadowElevation, content, changed);
        }
    }

    public static final void dropCard(ComposableSlot text, Thunk onClick, Modifier modifier,
            ComposableSlot leadingIcon, ComposableSlot trailingIcon, boolean enabled, ItemColors colors,
            PaddingSpec contentPadding, Composer composer, int changed) {
        composer.startRestartGroup(-1325192924);
        int dirty;
        // A slot the caller has already filled is kept as given; the composer comparison runs only
        // for slots left at zero.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(leadingIcon) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(trailingIcon) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(enabled) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(colors) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changed(contentPadding) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.changed(null) ? 67108864 : 33554432;
        }
        if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            Modifier itemModifier = Padding.withShape(LayoutModifiers.paddingEach(LayoutModifiers.fillWidth(
                    UiUtils.withClickableOrDefault(modifier, null, ClickDefaults.create(0.0F, 6, 0L, true), enabled,
                            null, onClick, 24),
                    1.0F), 112.0F, 48.0F, 280.0F, 8), contentPadding);
            VerticalAlignment centerVertically = UiDefaults.centerVertically;
            MeasurePolicy rowPolicy = MeasureLayouts.rowPolicy(Arrangements.start, centerVertically, composer, 48);
            int keyHash = MediaTypes.currentKeyHash(composer);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier nodeModifier = StreamUtils.resolveModifier(composer, itemModifier);
            LayoutNodes.companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(UiDefaults.setMeasurePolicy, composer, rowPolicy);
            Updater.set(UiDefaults.setCompositionLocals, composer, localMap);
            NodeSetter setKeyHash = UiDefaults.setCompositeKeyHash;
            // The key hash is written on insertion, or when it differs from the remembered value;
            // otherwise the node update is skipped.
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                NavigationHelper.updateNode(keyHash, composer, keyHash, setKeyHash);
            }
            Updater.set(UiDefaults.setModifier, composer, nodeModifier);
            TextLabels.withTextStyle(((TextStyle) composer.consume(ThemeStyles.localTextStyle)).style,
                    Dimens.composableLambda(865999929,
                            new DropCardClick(leadingIcon, colors, enabled, trailingIcon, text), composer),
                    composer, 48);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        Key key = composer.endRestartGroup();
        if (key != null) {
            key.block = new DropCardArgs(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors,
                    contentPadding, changed);
        }
    }

    public static final void supportDialog(Thunk onDismiss, Modifier modifier, SupportSession session,
            ScreenState screenState, Composer composer, int changed) {
        composer.startRestartGroup(1055276397);
        int dirty = (composer.changedInstance(onDismiss) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16)
                | (composer.changed(session) ? 256 : 128) | (composer.changed(screenState) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            MutableState dismissState = StateFactory.rememberMutableState(onDismiss, composer);
            SupportDialogHost.show(Dimens.composableLambda(-933153643,
                    new SupportDialogContent(session, modifier, screenState, dismissState, (byte) 0), composer),
                    composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        Key key = composer.endRestartGroup();
        if (key != null) {
            key.block = new SupportDialogArgs(onDismiss, modifier, session, screenState, changed);
        }
    }

    /**
     * The creator must produce a SafeParcel, or the cast throws.
     */
    public static SafeParcel unmarshall(byte[] bytes, Parcelable.Creator creator) {
        Checks.checkNotNull(creator);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the read position at the end of the data, so it is reset to 0 before
        // the creator reads.
        parcel.setDataPosition(0);
        SafeParcel result = (SafeParcel) creator.createFromParcel(parcel);
        // The parcel is recycled once createFromParcel returns, so the created object must not
        // keep using it.
        parcel.recycle();
        return result;
    }

    /**
     * Detached nodes report FloatRect.ZERO. With useOwnBounds the coordinator's own bounds are
     * returned. Otherwise its bounding box is returned in the root's coordinates, clipped when
     * clipBounds is set.
     */
    public static final FloatRect calculateBounds(LayoutNode layoutNode, boolean useOwnBounds, boolean clipBounds) {
        if (!layoutNode.node.isAttached) {
            return FloatRect.ZERO;
        }
        if (!useOwnBounds) {
            Coordinator coordinator = StreamUtils.findNode(layoutNode, 8);
            return Dimens.findRoot(coordinator).localBoundingBoxOf(coordinator, clipBounds);
        }
        return StreamUtils.findNode(layoutNode, 8).ownBounds();
    }

    /**
     * Binary search for the line whose [startIndex, endIndex) contains offset; lines must be
     * sorted and must not overlap. Offsets past the last line's end are rejected before searching.
     * A miss yields -(insertion point + 1) and is reported through InputChecks.fail, and the
     * negative index is returned only if that call returns.
     */
    public static final int findLineForOffset(int offset, List list) {
        int lastEnd = ((TextLine) ListUtils.last(list)).endIndex;
        if (offset > ((TextLine) ListUtils.last(list)).endIndex) {
            InputChecks.fail("Index " + offset + " should be less or equal than last line's end " + lastEnd);
        }
        int high = list.size() - 1;
        int low = 0;
        int index;
        while (true) {
            if (low > high) {
                index = -(low + 1);
                break;
            }
            // + binds tighter than >>>, so this is (low + high) >>> 1; the unsigned shift keeps
            // the midpoint correct even if the sum overflows int.
            index = low + high >>> 1;
            TextLine line = (TextLine) list.get(index);
            int comparison;
            if (line.startIndex > offset) {
                comparison = 1;
            } else if (line.endIndex <= offset) {
                comparison = -1;
            } else {
                comparison = 0;
            }
            if (comparison < 0) {
                low = index + 1;
                continue;
            }
            if (comparison <= 0) {
                break;
            }
            high = index - 1;
        }
        if (index >= 0 && index < list.size()) {
            return index;
        }
        int size = list.size();
        String paragraphs = CollectionText.join(list, null, new LineLabel((byte) 20), 31);
        InputChecks.fail(CompositionHelpers.concat("Found paragraph index ", index, " should be in range [0, ", size,
                ").\nDebug info: index=").append(offset).append(", paragraphs=[").append(paragraphs).append("]")
                .toString());
        return index;
    }

    /**
     * This is the same search over line indices, matching startLineIndex <= lineIndex <
     * endLineIndex. A miss returns -(insertion point + 1), so an empty list gives -1.
     */
    public static final int findParagraphIndexInRange(int lineIndex, List list) {
        int high = list.size() - 1;
        int low = 0;
        while (low <= high) {
            int middle = low + high >>> 1;
            TextLine line = (TextLine) list.get(middle);
            int comparison;
            if (line.startLineIndex > lineIndex) {
                comparison = 1;
            } else if (line.endLineIndex <= lineIndex) {
                comparison = -1;
            } else {
                comparison = 0;
            }
            if (comparison < 0) {
                low = middle + 1;
                continue;
            }
            if (comparison <= 0) {
                return middle;
            }
            high = middle - 1;
        }
        return -(low + 1);
    }

    /**
     * Positions are clamped at both ends: y <= 0 maps to the first line, and y at or below the
     * last line's bottom maps to the last line. Between those, a line matches when top <= y <
     * bottom. A y that falls in a gap between lines returns -(insertion point + 1).
     */
    public static final int findIndexByOffset(ArrayList list, float y) {
        if (y <= 0.0F) {
            return 0;
        }
        if (y >= ((TextLine) ListUtils.last(list)).bottom) {
            return list.size() - 1;
        }
        int high = list.size() - 1;
        int low = 0;
        while (low <= high) {
            int middle = low + high >>> 1;
            TextLine line = (TextLine) list.get(middle);
            int comparison;
            if (line.top > y) {
                comparison = 1;
            } else if (line.bottom <= y) {
                comparison = -1;
            } else {
                comparison = 0;
            }
            if (comparison < 0) {
                low = middle + 1;
                continue;
            }
            if (comparison <= 0) {
                return middle;
            }
            high = middle - 1;
        }
        return -(low + 1);
    }

    /**
     * Visits lines from the one holding the range start up to, but not including, the first line
     * that starts at or after the range end. Empty lines, where start equals end, are not passed
     * to the action.
     */
    public static final void forEachLineInRange(ArrayList list, long range, Action action) {
        int index = findLineForOffset(TextRanges.startOf(range), list);
        int size = list.size();
        for (; index < size; index++) {
            TextLine textLine = (TextLine) list.get(index);
            if (textLine.startIndex >= TextRanges.endOf(range)) {
                break;
            }
            if (textLine.startIndex != textLine.endIndex) {
                action.invoke(textLine);
            }
        }
    }

    public static final void invalidateAll(ClearablePool pl) {
        StreamUtils.requireNodeOf(pl).invalidate();
    }

    public static final void logFine(Record record, Category category, String text) {
        LogHolder holder = LogHolder.INSTANCE;
        // The text is left-aligned and padded to 22 columns, so the record messages after ": "
        // line up. Longer text is kept whole.
        LogHolder.logger.fine(new StringBuilder(category.label).append(' ')
                .append(String.format("%-22s", Arrays.copyOf(new Object[]{text}, 1))).append(": ")
                .append(record.message).toString());
    }

    /**
     * Walks down the child chain, but skips the walk when aggregateChildKindSet shows that no node
     * below carries mask. A node with bit 2 in kindSet ends the search with null before its own
     * mask is checked.
     */
    public static final LayoutNode findAncestorWithFlag(LayoutNodeHolder holder, int mask) {
        LayoutNode child = ((LayoutNode) holder).node.child;
        if (child != null && (child.aggregateChildKindSet & mask) != 0) {
            for (; child != null; child = child.child) {
                int kindSet = child.kindSet;
                if ((kindSet & 2) != 0) {
                    return null;
                }
                if ((kindSet & mask) != 0) {
                    return child;
                }
            }
            return null;
        }
        return null;
    }

}
