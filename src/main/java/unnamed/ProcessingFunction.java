/*
 * Implements a one-argument Action whose invoke dispatches on kind to one of three routines. Each
 * constructor fixes kind and what the captured fields hold. Kinds 0 and 1 receive a
 * PlacementContext and place measured items. Kind 0 aligns each item horizontally and takes its
 * other coordinate from an int array. Kind 1 lays progress segments out in a row and bottom-aligns
 * idle and mask segments. The default branch receives a BoundsScope and runs a focus search. It
 * gives up early when the captured element is no longer the owner's active focus. It returns null
 * to signal that searching should go on while the scope still has content to bring in.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;

public final class ProcessingFunction implements Action {
    /**
     * 0 and 1 select their own branches, and any other value, such as the 2 set by the focus
     * constructor, runs the default branch.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Holds a different quantity per kind: the size passed to alignment, the action height, or the
     * focus direction.
     */
    public final int index;
    public final Object fourth;

    /**
     * The geometry slot's value is the horizontal step between consecutive progress segments.
     */
    public ProcessingFunction(ArrayList progressSegments, ArrayList idleSegments, ArrayList idleMaskSegments, Slot geometry, int actionHeight) {
        this.kind = 1;
        this.first = progressSegments;
        this.second = idleSegments;
        this.third = idleMaskSegments;
        this.fourth = geometry;
        this.index = actionHeight;
    }

    /**
     * The shortSides array supplies, by item index, the coordinate passed to placeAt, so it must
     * be at least as long as candidates.
     */
    public ProcessingFunction(MeasuredItem[] candidates, Layout candidateRects, int minShortDim, MeasureContext provider, int[] shortSides) {
        this.kind = 0;
        this.first = candidates;
        this.second = candidateRects;
        this.index = minShortDim;
        this.third = provider;
        this.fourth = shortSides;
    }

    public ProcessingFunction(FocusElement nextFocus, FocusElement root, Rect2 targetRect, int direction, FocusCallback enterPreviousFocus) {
        this.kind = 2;
        this.first = nextFocus;
        this.second = root;
        this.third = targetRect;
        this.index = direction;
        this.fourth = enterPreviousFocus;
    }

    @Override
    public Object invoke(Object block) {
        switch (kind) {
            case 0: {
                var source = (MeasuredItem[]) this.first;
                var children = (Layout) this.second;
                var density = (MeasureContext) this.third;
                var candidateRects = (int[]) this.fourth;
                var result = (PlacementContext) block;
                int brush = source.length;
                // The x offset comes from the item's own alignment when its parent data is
                // ItemLayoutData with a non-null alignment. Otherwise it comes from the layout's
                // default alignment. Either way it is given the item width, index and layout
                // direction.
                for (int i = 0; i < brush; ++i) {
                    final var geometry = source[i];
                    final var scrollMode = geometry.parentData();
                    ItemLayoutData size;
                    if (scrollMode instanceof ItemLayoutData) {
                        size = (ItemLayoutData) scrollMode;
                    } else {
                        size = null;
                    }
                    Direction badge = density.getLayoutDirection();
                    final var secondary = (size != null) ? size.alignment : null;
                    int offset;
                    if (secondary != null) {
                        final var delay = geometry.width;
                        offset = secondary.horizontal.align(delay, this.index, badge);
                    } else {
                        offset = children.defaultAlignment.align(geometry.width, this.index, badge);
                    }
                    PlacementContext.placeAt(result, geometry, offset, candidateRects[i]);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                var progressSegments = (ArrayList) this.first;
                var idleSegments = (ArrayList) this.second;
                var idleMaskSegments = (ArrayList) this.third;
                var geometry = (Slot) this.fourth;
                var actionHeight = this.index;
                var result = (PlacementContext) block;
                // Segment i goes to x = step * i at the top; with a step of 40, the third segment
                // lands at x 80.
                for (int i = 0, progressCount = progressSegments.size(); i < progressCount; i++) {
                    MeasuredItem segment = (MeasuredItem) progressSegments.get(i);
                    PlacementContext.placeRelativeAt(result, segment, geometry.value * i, 0);
                }
                for (int i = 0, idleCount = idleSegments.size(); i < idleCount; i++) {
                    MeasuredItem segment = (MeasuredItem) idleSegments.get(i);
                    // Bottom-aligns to actionHeight. Example: actionHeight 48 and segment height
                    // 20 give y 28; a segment taller than actionHeight gets a negative y.
                    PlacementContext.placeRelativeAt(result, segment, 0, actionHeight - segment.height);
                }
                for (int i = 0, idleMaskCount = idleMaskSegments.size(); i < idleMaskCount; i++) {
                    MeasuredItem segment = (MeasuredItem) idleMaskSegments.get(i);
                    PlacementContext.placeRelativeAt(result, segment, 0, actionHeight - segment.height);
                }
                return Unit.INSTANCE;
            }
            default: {
                var curr = (FocusElement) this.first;
                var root = (FocusElement) this.second;
                var targetRect = (Rect2) this.third;
                var enterPreviousFocus = (FocusCallback) this.fourth;
                var nextFocus = (BoundsScope) block;
                // If focus has moved away from the captured element, the search is skipped and
                // TRUE is returned.
                if (curr != ((FocusController) ((OwnerView) Nodes.requireOwner(root)).getFocusOwner()).activeElement()) {
                    return Boolean.TRUE;
                }
                boolean found = FocusSearch.findNext(this.index, enterPreviousFocus, root, targetRect);
                // A search that finds nothing still returns false once hasMoreContent reports that
                // nothing is left.
                if (found || !nextFocus.hasMoreContent()) {
                    return found;
                }
                // Keep searching while more content can still be brought into view.
                return null;
            }
        }
    }
}
