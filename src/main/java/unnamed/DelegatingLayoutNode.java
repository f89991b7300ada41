/*
 * Wraps a BaseNode and forwards size, layout type, validity, inner node, depth, owner, modifiers
 * and reset to it, using LayoutBounds.root whenever the delegate is null. The wrapper keeps its
 * own start and end bounds, merged at construction from the given bounds and the delegate's.
 * copyWithBounds and measureWith merge incoming bounds with the stored ones. keepsPlacement
 * decides whether the merged start is handed to the delegate or applied at the wrapper level. The
 * mutators setSize, prepare, drawLayer, release and setLayoutType end by throwing, so callers must
 * not use them on this node.
 */
package unnamed;

public final class DelegatingLayoutNode extends BaseNode {
    public final BaseNode delegate;
    public final boolean keepsPlacement;
    public final boolean propagatesDispose;
    public Action startBounds;
    public Action endBounds;
    public final long createdAt;

    public final BaseNode getDelegate() {
        BaseNode layoutNode = this.delegate;
        // Every forwarding method goes through here, so a null delegate behaves as the root node.
        return layoutNode == null ? LayoutBounds.root : layoutNode;
    }

    @Override
    public final BaseNode copyWithBounds(Action start, Action end) {
        Action combineStart = LayoutBounds.combineStart(start, this.startBounds, true);
        Action combineEnd = LayoutBounds.combineEnd(end, this.endBounds);
        // Without keepsPlacement, the delegate is copied with a null start and the merged start is
        // kept on a fresh wrapper. That wrapper always propagates dispose, so disposing it also
        // disposes the copied delegate.
        return !this.keepsPlacement ? new DelegatingLayoutNode(getDelegate().copyWithBounds(null, combineEnd), combineStart, combineEnd, false, true) : getDelegate().copyWithBounds(combineStart, combineEnd);
    }

    @Override
    public final long getSize() {
        return getDelegate().getSize();
    }

    @Override
    public final LayoutType getLayoutType() {
        return getDelegate().getLayoutType();
    }

    @Override
    public final void setSize(long l) {
        Unsupported.preventInstantiation();
        throw null;
    }

    @Override
    public final boolean isValid() {
        return getDelegate().isValid();
    }

    @Override
    public final DrawTarget getInnerNode() {
        return getDelegate().getInnerNode();
    }

    @Override
    public final Action getLookaheadStart() {
        return this.startBounds;
    }

    @Override
    public final int getDepth() {
        return getDelegate().getDepth();
    }

    @Override
    public final Equality getOwner() {
        return getDelegate().getOwner();
    }

    @Override
    public final void setDepth(int i) {
        getDelegate().setDepth(i);
    }

    @Override
    public final void applyModifiers(LayoutSink intrinsicsScope) {
        getDelegate().applyModifiers(intrinsicsScope);
    }

    @Override
    public final MeasuredNode measureWith(Action action) {
        Action combineStart = LayoutBounds.combineStart(action, this.startBounds, true);
        // Without keepsPlacement, the delegate measures with no start and LayoutBounds.placeWith
        // applies the merged start to the result. With keepsPlacement, the delegate receives the
        // merged start itself.
        return !this.keepsPlacement ? LayoutBounds.placeWith(getDelegate().measureWith(null), combineStart, true) : getDelegate().measureWith(combineStart);
    }

    @Override
    public final void prepare() {
        Unsupported.preventInstantiation();
        throw null;
    }

    @Override
    public final Action getStartBounds() {
        return this.startBounds;
    }

    @Override
    public final Action getEndBounds() {
        return this.endBounds;
    }

    @Override
    public final void drawLayer(DrawTarget target) {
        Unsupported.preventInstantiation();
        throw null;
    }

    @Override
    public final void release() {
        Unsupported.preventInstantiation();
        throw null;
    }

    @Override
    public final void resetState() {
        getDelegate().resetState();
    }

    @Override
    public final void setLayoutType(LayoutType layoutType) {
        Unsupported.preventInstantiation();
        throw null;
    }

    @Override
    public final void disposeDelegate() {
        // The node is marked disposed even when the delegate is kept alive.
        this.disposed = true;
        BaseNode layoutNode = this.delegate;
        if (!this.propagatesDispose || layoutNode == null) {
            return;
        }
        layoutNode.disposeDelegate();
    }

    public DelegatingLayoutNode(BaseNode delegate, Action start, Action end, boolean keepsPlacement, boolean propagatesDispose) {
        // Bounds are merged before the superclass is built. The start comes from the delegate's
        // lookahead start, not its start bounds.
        super(0L, LayoutType.Default, startBoundsOf(delegate, start, keepsPlacement), endBoundsOf(delegate, end));
        this.delegate = delegate;
        this.keepsPlacement = keepsPlacement;
        this.propagatesDispose = propagatesDispose;
        // Copied from the base layoutStart and layoutEnd fields, so the getters and later merges
        // see the constructor's merged values.
        this.startBounds = this.layoutStart;
        this.endBounds = this.layoutEnd;
        this.createdAt = Timestamps.now();
    }

    // Combines the given start bounds with the delegate's, falling back to the root's when there is none.
    private static Action startBoundsOf(BaseNode delegate, Action start, boolean keepsPlacement) {
        BoundsHolder holder = LayoutBounds.holder;
        Action defaultStart;
        if (delegate == null || (defaultStart = delegate.getLookaheadStart()) == null) {
            defaultStart = LayoutBounds.root.layoutStart;
        }
        return LayoutBounds.combineStart(start, defaultStart, keepsPlacement);
    }

    // Combines the given end bounds with the delegate's, falling back to the root's when there is none.
    private static Action endBoundsOf(BaseNode delegate, Action end) {
        Action defaultEnd;
        if (delegate == null || (defaultEnd = delegate.getEndBounds()) == null) {
            defaultEnd = LayoutBounds.root.layoutEnd;
        }
        return LayoutBounds.combineEnd(end, defaultEnd);
    }
}
