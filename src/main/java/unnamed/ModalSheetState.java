/*
 * Drives a modal sheet between Hidden, PartiallyExpanded and Expanded through an
 * AnchoredDraggableState. Each move first asks confirmValueChange. A refusal returns Unit with no
 * animation. Otherwise animateTo starts an anchored drag from the current offset, passing
 * expandedSignal for showSheet and expand, and fallbackSignal for partialExpand and hide. When
 * skipPartiallyExpanded is set, the partial state is rejected both at construction and in
 * partialExpand.
 */
package unnamed;

public final class ModalSheetState {
    public final boolean skipPartiallyExpanded;
    public final Action confirmValueChange;
    public Signal pendingAnimation;
    public final AnchoredDraggableState anchoredDraggableState;
    public Signal expandedSignal;
    public Signal fallbackSignal;

    public final boolean isVisible() {
        // Any state other than Hidden, including PartiallyExpanded, counts as visible.
        return ((MutableState) this.anchoredDraggableState.state).getValue() != SheetValue.Hidden;
    }

    public final Object partialExpand(Continuation continuation) {
        if (!this.skipPartiallyExpanded) {
            if (((Boolean) this.confirmValueChange.invoke(SheetValue.PartiallyExpanded)).booleanValue()) {
                Object animateTo = animateTo(this, SheetValue.PartiallyExpanded, this.fallbackSignal, continuation);
                // The coroutine suspension marker is passed through so the caller suspends. Any
                // other result collapses to Unit.
                return animateTo == CoroutineSingletons.COROUTINE_SUSPENDED ? animateTo : Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        } else {
            ErrorUtils.reject("Attempted to animate to partial expanded when skipPartiallyExpanded was enabled. Set skipPartiallyExpanded to false to use this function.");
            return null;
        }
    }

    public final Object showSheet(Continuation continuation) {
        SheetValue partiallyExpanded;
        // The target depends on the current anchors. If PartiallyExpanded is absent, for example
        // when only Hidden and Expanded are anchored, the sheet opens fully.
        if (this.anchoredDraggableState.getAnchors().anchors.containsKey(SheetValue.PartiallyExpanded)) {
            partiallyExpanded = SheetValue.PartiallyExpanded;
        } else {
            partiallyExpanded = SheetValue.Expanded;
        }
        if (((Boolean) this.confirmValueChange.invoke(partiallyExpanded)).booleanValue()) {
            Object animateTo = animateTo(this, partiallyExpanded, this.expandedSignal, continuation);
            return animateTo == CoroutineSingletons.COROUTINE_SUSPENDED ? animateTo : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public final Object expand(Continuation continuation) {
        if (((Boolean) this.confirmValueChange.invoke(SheetValue.Expanded)).booleanValue()) {
            Object animateTo = animateTo(this, SheetValue.Expanded, this.expandedSignal, continuation);
            return animateTo == CoroutineSingletons.COROUTINE_SUSPENDED ? animateTo : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public final Object hide(Continuation continuation) {
        if (((Boolean) this.confirmValueChange.invoke(SheetValue.Hidden)).booleanValue()) {
            Object animateTo = animateTo(this, SheetValue.Hidden, this.fallbackSignal, continuation);
            return animateTo == CoroutineSingletons.COROUTINE_SUSPENDED ? animateTo : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public ModalSheetState(boolean skipPartiallyExpanded, Thunk positionalThreshold, Thunk velocityThreshold, SheetValue initialValue, Action confirmValueChange) {
        this.skipPartiallyExpanded = skipPartiallyExpanded;
        this.confirmValueChange = confirmValueChange;
        // The check runs before the draggable state exists, so an invalid combination never builds
        // the anchored state.
        if (skipPartiallyExpanded && initialValue == SheetValue.PartiallyExpanded) {
            ErrorUtils.fail("The initial value must not be set to PartiallyExpanded if skipPartiallyExpanded is set to true.");
            throw null;
        }
        this.pendingAnimation = SheetDefaults.NoAnimation;
        this.anchoredDraggableState = new AnchoredDraggableState(initialValue, new Threshold(positionalThreshold, (byte) 7), velocityThreshold, new AnchorChangeHandler(this, (byte) 3), confirmValueChange);
        this.expandedSignal = Signals.createSignal();
        this.fallbackSignal = Signals.createSignal();
    }

    public static Object animateTo(ModalSheetState sheetState, SheetValue target, Signal signal, Continuation continuation) {
        // The offset is read before the drag starts, so AnimateToBlock animates from where the
        // sheet is at that moment.
        float floatValue = ((FloatState) sheetState.anchoredDraggableState.offsetState).floatValue();
        AnchoredDraggableState anchoredDraggableState = sheetState.anchoredDraggableState;
        Object anchoredDrag = anchoredDraggableState.anchoredDrag(target, MutatePriority.Default, new AnimateToBlock(sheetState, floatValue, signal, null), continuation);
        return anchoredDrag == CoroutineSingletons.COROUTINE_SUSPENDED ? anchoredDrag : Unit.INSTANCE;
    }
}
