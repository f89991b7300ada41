/*
 * Tracks one layout node's phase and its pending measure, layout and intrinsics flags. The flags
 * come in pairs. Turning a pair's first flag on, or its last flag off, changes the node's child
 * count by one, and updates to a child count reach the parent only when that count crosses zero.
 * In this way each count shows whether the node or any descendant has pending work.
 * performLookaheadMeasure runs the lookahead measure block while recording its snapshot reads.
 * updateParentData refreshes the cached parent data and asks the parent to remeasure.
 */
package unnamed;

public final class NodeLayoutDelegate {
    public final ThemeTokens layoutNode;
    /**
     * Starts as Idle. performLookaheadMeasure moves the lookahead delegate's copy through
     * LookaheadMeasuring and back to Idle.
     */
    public LayoutPhase layoutState;
    public boolean measurePending;
    public boolean lookaheadMeasurePending;
    public boolean layoutPending;
    public boolean lookaheadLayoutPending;
    public LookaheadPass lookaheadDelegate;
    /**
     * Equals one for this node's own pending measure/layout pair, if either flag is set, plus one
     * for each child whose count is non-zero.
     */
    public int measureChildrenCount;
    public boolean lookaheadMeasuring;
    public int lookaheadPassCount;
    public boolean lookaheadLayingOut;
    public boolean intrinsicsReset;
    public boolean lookaheadIntrinsics;
    public int lookaheadIntrinsicCount;
    /**
     * Built the same way as measureChildrenCount, but from the intrinsics flag pair.
     */
    public int intrinsicsChildrenCount;
    public boolean intrinsicsPending;
    public final MeasurePass measurePassDelegate;

    public NodeLayoutDelegate(ThemeTokens layoutNode) {
        super();
        this.layoutNode = layoutNode;
        this.layoutState = LayoutPhase.Idle;
        this.measurePassDelegate = new MeasurePass(this);
    }

    public final vz4 getOuterCoordinator() {
        return (vz4) this.layoutNode.nodes.outerCoordinator;
    }

    /**
     * Does nothing unless the node's delegate is LayingOut or LookaheadLayingOut. It then marks
     * layout pending if children are being placed, and measure pending if not.
     */
    public final void updateLayoutFlags() {
        ThemeTokens node = this.layoutNode;
        LayoutPhase state = node.layoutDelegate.layoutState;
        if (state != LayoutPhase.LayingOut && state != LayoutPhase.LookaheadLayingOut) {
            return;
        }
        if(this.measurePassDelegate.placingChildren) {
            this.setLayoutPending(true);
        }
         else {
            this.setMeasurePending(true);
        }
        // Only lookahead layout also sets one of the intrinsics flags, chosen by whether the
        // lookahead delegate is placing children. A null lookahead delegate selects the
        // lookahead-intrinsics flag.
        if(state == LayoutPhase.LookaheadLayingOut) {
            LookaheadPass lookaheadDelegate = this.lookaheadDelegate;
            if (lookaheadDelegate != null && lookaheadDelegate.placingChildren) {
                this.setIntrinsicsPending(true);
            } else {
                this.setLookaheadIntrinsicsPending(true);
            }
        }
    }

    /**
     * Returns without doing anything when there is no lookahead delegate. Otherwise it stores the
     * constraints, runs the measure block under read observation so later state changes reach
     * lookaheadMeasureCallback, sets the pending flags, and then resets the phase to Idle.
     */
    public final void performLookaheadMeasure(long constraints) {
        ThemeTokens layoutNode;
        LookaheadPass lookaheadDelegate = this.lookaheadDelegate;
        if (lookaheadDelegate != null) {
            NodeLayoutDelegate lookaheadLayoutDelegate = lookaheadDelegate.layoutDelegate;
            lookaheadLayoutDelegate.layoutState = LayoutPhase.LookaheadMeasuring;
            layoutNode = lookaheadLayoutDelegate.layoutNode;
            lookaheadLayoutDelegate.intrinsicsReset = false;
            lookaheadDelegate.constraints = constraints;
            NodeSnapshotObserver observer = ((OwnerView)OwnerLookup.requireOwner(layoutNode)).getSnapshotObserver();
            MeasureBlock readObserverBlock = lookaheadDelegate.measureBlock;
            ObserverCallback onChanged = observer.lookaheadMeasureCallback;
            observer.stateObserver.observeReads(layoutNode, onChanged, readObserverBlock);
            lookaheadLayoutDelegate.lookaheadMeasurePending = true;
            lookaheadLayoutDelegate.lookaheadLayoutPending = true;
            // A lookahead root marks both measure and layout dirty on its pass delegate. Any other
            // node marks only lookaheadDirty.
            boolean isLookaheadRoot = SurfaceIncrementer.isLookaheadRoot(layoutNode);
            MeasurePass lookaheadPassDelegate = lookaheadLayoutDelegate.measurePassDelegate;
            if (isLookaheadRoot) {
                lookaheadPassDelegate.measureDirty = true;
                lookaheadPassDelegate.layoutDirty = true;
            } else {
                lookaheadPassDelegate.lookaheadDirty = true;
            }
            lookaheadLayoutDelegate.layoutState = LayoutPhase.Idle;
        }
    }

    /**
     * The argument is the new count, not a delta. For example, going from 0 to 1 adds one to the
     * parent's count, going from 1 to 2 leaves the parent alone, and going from 1 to 0 takes one
     * off. Each parent repeats this until a count does not cross zero or the root is reached.
     */
    public final void updateMeasureCount(int by) {
        int oldCount = this.measureChildrenCount;
        this.measureChildrenCount = by;
        // Only a change between zero and non-zero is passed on to the parent.
        if(oldCount == 0 != (by == 0)) {
            ThemeTokens layoutNode = this.layoutNode;
            ThemeTokens parentNode = layoutNode.getParent();
            NodeLayoutDelegate parentDelegate = parentNode == null ? null : parentNode.layoutDelegate;
            if(parentDelegate == null) {
                return;
            }
            int parentCount = parentDelegate.measureChildrenCount;
            // This child dropped to zero, so the parent loses one; this may in turn bring the
            // parent itself down to zero.
            if(by == 0) {
                parentCount += -1;
                parentDelegate.updateMeasureCount(parentCount);
                return;
            }

            parentDelegate.updateMeasureCount(parentCount + 1);
        }
    }

    public final void updateIntrinsicsCount(int by) {
        int oldCount = this.intrinsicsChildrenCount;
        this.intrinsicsChildrenCount = by;
        // Only a change between zero and non-zero is passed on to the parent.
        if(oldCount == 0 != (by == 0)) {
            ThemeTokens layoutNode = this.layoutNode;
            ThemeTokens parentNode = layoutNode.getParent();
            NodeLayoutDelegate parentDelegate = parentNode == null ? null : parentNode.layoutDelegate;
            if(parentDelegate == null) {
                return;
            }
            int parentCount = parentDelegate.intrinsicsChildrenCount;
            if(by == 0) {
                parentCount += -1;
                parentDelegate.updateIntrinsicsCount(parentCount);
                return;
            }

            parentDelegate.updateIntrinsicsCount(parentCount + 1);
        }
    }

    /**
     * Changes the count only when the pair goes from no flags to one flag, or from one flag to
     * none. If lookaheadLayingOut is already true, setting this flag to true leaves the count as
     * it is, because the node is already counted.
     */
    public final void setMeasurePending(boolean pending) {
        if(this.lookaheadMeasuring != pending) {
            this.lookaheadMeasuring = pending;
            if (!pending || this.lookaheadLayingOut) {
                if (!pending && !this.lookaheadLayingOut) {
                    this.updateMeasureCount(this.measureChildrenCount + -1);
                    return;
                }
                return;
            }

            this.updateMeasureCount(this.measureChildrenCount + 1);
        }
    }

    /**
     * Mirrors setMeasurePending from the other side of the pair: it toggles lookaheadLayingOut and
     * checks lookaheadMeasuring.
     */
    public final void setLayoutPending(boolean pending) {
        if(this.lookaheadLayingOut != pending) {
            this.lookaheadLayingOut = pending;
            if (!pending || this.lookaheadMeasuring) {
                if (!pending && !this.lookaheadMeasuring) {
                    this.updateMeasureCount(this.measureChildrenCount + -1);
                    return;
                }
                return;
            }

            this.updateMeasureCount(this.measureChildrenCount + 1);
        }
    }

    /**
     * Works like setMeasurePending, but for the intrinsics pair, and it adjusts
     * intrinsicsChildrenCount.
     */
    public final void setLookaheadIntrinsicsPending(boolean pending) {
        if(this.lookaheadIntrinsics != pending) {
            this.lookaheadIntrinsics = pending;
            if (!pending || this.intrinsicsPending) {
                if (!pending && !this.intrinsicsPending) {
                    this.updateIntrinsicsCount(this.intrinsicsChildrenCount + -1);
                    return;
                }
                return;
            }

            this.updateIntrinsicsCount(this.intrinsicsChildrenCount + 1);
        }
    }

    /**
     * The partner of setLookaheadIntrinsicsPending. The intrinsics count moves only when both
     * flags were off before, or are both off after.
     */
    public final void setIntrinsicsPending(boolean pending) {
        if(this.intrinsicsPending != pending) {
            this.intrinsicsPending = pending;
            if (!pending || this.lookaheadIntrinsics) {
                if (!pending && !this.lookaheadIntrinsics) {
                    this.updateIntrinsicsCount(this.intrinsicsChildrenCount + -1);
                    return;
                }
                return;
            }

            this.updateIntrinsicsCount(this.intrinsicsChildrenCount + 1);
        }
    }

    /**
     * Handles the main pass and then the lookahead pass. Each acts only when its parent data is
     * marked dirty and either the cached or the coordinator's parent data is non-null. It then
     * clears the dirty mark, copies the coordinator's value and asks the parent to remeasure.
     */
    public final void updateParentData() {
        ThemeTokens parent;
        MeasurePass measurePassDelegate = this.measurePassDelegate;
        NodeLayoutDelegate layoutDelegate = measurePassDelegate.layoutDelegate;
        Object parentData = measurePassDelegate.parentData;
        ThemeTokens layoutNode = this.layoutNode;
        // When both values are null, the dirty mark stays set and the parent is not asked to
        // remeasure.
        if((parentData != null || layoutDelegate.getOuterCoordinator().getParentData() != null) && measurePassDelegate.parentDataDirty) {
            measurePassDelegate.parentDataDirty = false;
            measurePassDelegate.parentData = layoutDelegate.getOuterCoordinator().getParentData();
            parent = layoutNode.getParent();
            if(parent != null) {
                ThemeTokens.requestRemeasure(parent, false, 7);
            }
        }

        LookaheadPass lookaheadDelegate = this.lookaheadDelegate;
        if(lookaheadDelegate != null) {
            NodeLayoutDelegate lookaheadLayoutDelegate = lookaheadDelegate.layoutDelegate;
            if(lookaheadDelegate.parentData != null || lookaheadLayoutDelegate.getOuterCoordinator().getLookaheadHandle().coordinator.getParentData() != null) {
                if(lookaheadDelegate.parentDataDirty) {
                    lookaheadDelegate.parentDataDirty = false;
                    lookaheadDelegate.parentData = lookaheadLayoutDelegate.getOuterCoordinator().getLookaheadHandle().coordinator.getParentData();
                    // A lookahead root asks its parent for a regular remeasure and stops. Any
                    // other node, or a root without a parent, falls through to the lookahead
                    // remeasure request.
                    if(SurfaceIncrementer.isLookaheadRoot(layoutNode)) {
                        parent = layoutNode.getParent();
                        if(parent != null) {
                            ThemeTokens.requestRemeasure(parent, false, 7);
                            return;
                        }
                    }

                    parent = layoutNode.getParent();
                    if(parent != null) {
                        ThemeTokens.requestLookaheadRemeasure(parent, false, 7);
                    }
                }
            }
        }
    }
}
