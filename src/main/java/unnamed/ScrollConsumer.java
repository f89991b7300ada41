/*
 * Routes a packed scroll delta through an edge-effect overscroll both before and after a node
 * scrolls. The delta packs x as float bits in the high 32 bits and y in the low 32. Stretched
 * edges first absorb the part of the delta aimed back at them, and the nodeRef's current node
 * scrolls the remainder. For source 1, what the node leaves unused then pulls the edges further.
 * The method returns what the edges and the node consumed together. Without an overscroll, or with
 * it disabled, the whole delta goes to the owner.
 */
package unnamed;

import android.widget.EdgeEffect;

public final class ScrollConsumer {
    public final ScrollNode owner;

    public ScrollConsumer(ScrollNode owner) {
        this.owner = owner;
    }

    public final long applyScrollDelta(int source, long delta) {
        EdgeEffectOverscroll overscroll;
        ScrollNode ownerNode = this.owner;
        // The source is stored on the owner node as a byte before either path runs.
        ownerNode.scrollSource = (byte) source;
        overscroll = ownerNode.overscrollEffect;
        if (overscroll != null && ownerNode.isOverscrollEnabled()) {
            byte typeFor = ownerNode.scrollSource;
            ScrollNode dragForType = (ScrollNode) ownerNode.nodeRef.current;
            EdgeEffects glowController = overscroll.edgeEffects;
            // With an empty container size, the edges are skipped entirely and the whole delta
            // goes to the node.
            if (Sizes.isEmpty(overscroll.containerSize)) {
                long scrolled = dragForType.performScroll(dragForType.scope, delta, dragForType.scrollSource);
                return new OffsetFormat(scrolled).packedValue;
            }
            // On the first pass with a size, each edge that is already stretched gets one zero
            // pull. The initialized flag keeps this from running again.
            if (!overscroll.initialized) {
                if (EdgeEffects.isStretched(glowController.leftEffect)) {
                    overscroll.pullLeft(0L);
                }
                if (EdgeEffects.isStretched(glowController.rightEffect)) {
                    overscroll.pullRight(0L);
                }
                if (EdgeEffects.isStretched(glowController.topEffect)) {
                    overscroll.pullTop(0L);
                }
                if (EdgeEffects.isStretched(glowController.bottomEffect)) {
                    overscroll.pullBottom(0L);
                }
                overscroll.initialized = true;
            }
            int userInput = NestedScrollSources.userInput;
            // Source 2 scales the delta by 4 before pulling edges, and the amounts consumed are
            // divided back by 4. For example, a y of -10 pulls the top with -40, and a pull that
            // consumed -20 counts as -5 of the original delta.
            float multiplier = typeFor == 2 ? 4.0f : 1.0f;
            long scaledDelta = OffsetFormat.times(delta, multiplier);
            float deltaY = Float.intBitsToFloat((int) (delta & 0xFFFFFFFFL));
            float deltaX = Float.intBitsToFloat((int) (delta >> 32));
            float consumedOnLeft = 0.0f;
            float consumedOnRight = 0.0f;
            // A stretched top edge absorbs only a negative y, and a stretched bottom edge only a
            // positive y. A y of zero skips both.
            if (deltaY != 0.0f) {
                if (EdgeEffects.isStretched(glowController.topEffect) && deltaY < 0.0f) {
                    float consumedOnTop = overscroll.pullTop(scaledDelta);
                    // An edge that this pull brings back to rest is finished at once.
                    if (!EdgeEffects.isStretched(glowController.topEffect)) {
                        glowController.getTop().finish();
                    }
                    // When the edge took the whole scaled component, the unscaled y is used as is.
                    // This way the subtraction below leaves exactly zero instead of a division
                    // remainder.
                    consumedOnLeft = consumedOnTop == Float.intBitsToFloat((int) (scaledDelta & 0xFFFFFFFFL)) ? deltaY : consumedOnTop / multiplier;
                } else if (!EdgeEffects.isStretched(glowController.bottomEffect) || !(deltaY > 0.0f)) {
                    consumedOnLeft = 0.0f;
                } else {
                    float consumedOnEdge = overscroll.pullBottom(scaledDelta);
                    if (!EdgeEffects.isStretched(glowController.bottomEffect)) {
                        glowController.getBottom().finish();
                    }
                    consumedOnLeft = consumedOnEdge == Float.intBitsToFloat((int) (scaledDelta & 0xFFFFFFFFL)) ? deltaY : consumedOnEdge / multiplier;
                }
            }
            if (deltaX != 0.0f) {
                if (EdgeEffects.isStretched(glowController.leftEffect) && deltaX < 0.0f) {
                    float consumedOnEdge2 = overscroll.pullLeft(scaledDelta);
                    if (!EdgeEffects.isStretched(glowController.leftEffect)) {
                        glowController.getLeft().finish();
                    }
                    consumedOnRight = consumedOnEdge2 == Float.intBitsToFloat((int) (scaledDelta >> 32)) ? deltaX : consumedOnEdge2 / multiplier;
                } else if (EdgeEffects.isStretched(glowController.rightEffect) && deltaX > 0.0f) {
                    float consumedOnEdge3 = overscroll.pullRight(scaledDelta);
                    if (!EdgeEffects.isStretched(glowController.rightEffect)) {
                        glowController.getRight().finish();
                    }
                    consumedOnRight = consumedOnEdge3 == Float.intBitsToFloat((int) (scaledDelta >> 32)) ? deltaX : consumedOnEdge3 / multiplier;
                }
            }
            // Despite their names, consumedOnRight holds the x part and consumedOnLeft the y part.
            // They are packed the same way as the delta.
            long consumedByEdges = ((long) Float.floatToRawIntBits(consumedOnRight) << 32) | (Float.floatToRawIntBits(consumedOnLeft) & 0xFFFFFFFFL);
            if (!OffsetFormat.isEqual(consumedByEdges, 0L)) {
                overscroll.invalidate();
            }
            // Only what the edges did not absorb is offered to the node, and its consumption is
            // measured against this reduced delta.
            long leftForDelta = OffsetFormat.minus(delta, consumedByEdges);
            long scrolledByNode = dragForType.performScroll(dragForType.scope, leftForDelta, dragForType.scrollSource);
            long consumedByFling = new OffsetFormat(scrolledByNode).packedValue;
            long leftover = OffsetFormat.minus(leftForDelta, consumedByFling);
            float unconsumedX = Float.intBitsToFloat((int) (consumedByFling & 0xFFFFFFFFL));
            float unconsumedY = Float.intBitsToFloat((int) (consumedByFling >> 32));
            boolean hasEdgeEffect = false;
            // When the node was offered movement and actually consumed some, every stretched edge
            // is released.
            if ((Float.intBitsToFloat((int) (leftForDelta >> 32)) != 0.0f || Float.intBitsToFloat((int) (leftForDelta & 0xFFFFFFFFL)) != 0.0f) && (unconsumedX != 0.0f || unconsumedY != 0.0f)) {
                if (EdgeEffects.isStretched(glowController.leftEffect) || EdgeEffects.isStretched(glowController.topEffect) || EdgeEffects.isStretched(glowController.rightEffect) || EdgeEffects.isStretched(glowController.bottomEffect)) {
                    overscroll.releaseAll();
                }
            }
            // Only for source 1 does the node's leftover stretch an edge, and only for a component
            // whose magnitude exceeds 0.5. For example, a leftover x of 3 pulls left, -3 pulls
            // right, and 0.3 pulls nothing.
            if (typeFor == 1) {
                if (Float.intBitsToFloat((int) (leftover >> 32)) > 0.5f) {
                    overscroll.pullLeft(leftover);
                    hasEdgeEffect = true;
                } else if (Float.intBitsToFloat((int) (leftover >> 32)) < -0.5f) {
                    overscroll.pullRight(leftover);
                    hasEdgeEffect = true;
                }

                if (Float.intBitsToFloat((int) (leftover & 0xFFFFFFFFL)) > 0.5f) {
                    overscroll.pullTop(leftover);
                    hasEdgeEffect = true;
                } else if (Float.intBitsToFloat((int) (leftover & 0xFFFFFFFFL)) < -0.5f) {
                    overscroll.pullBottom(leftover);
                    hasEdgeEffect = true;
                }
            }

            // While movement remains after edge absorption, each animating edge facing the motion
            // is handled. A StretchEdgeEffect adds the raw delta to its accumulated distance and
            // releases once the magnitude passes its threshold. Any other EdgeEffect releases at
            // once.
            if (!OffsetFormat.isEqual(leftForDelta, 0L)) {
                if (EdgeEffects.isAnimating(glowController.leftEffect) && deltaX < 0.0f) {
                    EdgeEffect effect = glowController.getLeft();
                    if (effect instanceof StretchEdgeEffect) {
                        StretchEdgeEffect stretch = (StretchEdgeEffect) effect;
                        if (Math.abs(stretch.accumulatedDistance += deltaX) > stretch.releaseThreshold) {
                            stretch.onRelease();
                        }
                    } else {
                        effect.onRelease();
                    }
                    if (EdgeEffects.isAnimating(glowController.leftEffect)) {
                        hasEdgeEffect = true;
                    }
                }

                if (EdgeEffects.isAnimating(glowController.rightEffect) && deltaX > 0.0f) {
                    EdgeEffect effect = glowController.getRight();
                    if (effect instanceof StretchEdgeEffect) {
                        StretchEdgeEffect stretch = (StretchEdgeEffect) effect;
                        if (Math.abs(stretch.accumulatedDistance += deltaX) > stretch.releaseThreshold) {
                            stretch.onRelease();
                        }
                    } else {
                        effect.onRelease();
                    }
                    if (EdgeEffects.isAnimating(glowController.rightEffect)) {
                        hasEdgeEffect = true;
                    }
                }

                if (EdgeEffects.isAnimating(glowController.topEffect) && deltaY < 0.0f) {
                    EdgeEffect effect = glowController.getTop();
                    if (effect instanceof StretchEdgeEffect) {
                        StretchEdgeEffect stretch = (StretchEdgeEffect) effect;
                        if (Math.abs(stretch.accumulatedDistance += deltaY) > stretch.releaseThreshold) {
                            stretch.onRelease();
                        }
                    } else {
                        effect.onRelease();
                    }
                    if (EdgeEffects.isAnimating(glowController.topEffect)) {
                        hasEdgeEffect = true;
                    }
                }

                if (EdgeEffects.isAnimating(glowController.bottomEffect) && deltaY > 0.0f) {
                    EdgeEffect effect = glowController.getBottom();
                    if (effect instanceof StretchEdgeEffect) {
                        StretchEdgeEffect stretch = (StretchEdgeEffect) effect;
                        if (Math.abs(stretch.accumulatedDistance += deltaY) > stretch.releaseThreshold) {
                            stretch.onRelease();
                        }
                    } else {
                        effect.onRelease();
                    }
                    if (EdgeEffects.isAnimating(glowController.bottomEffect)) {
                        hasEdgeEffect = true;
                    }
                }
            }
            // A single invalidate covers every edge change made after the node scrolled.
            if (hasEdgeEffect) {
                overscroll.invalidate();
            }
            // Edge and node consumption are summed, so the caller sees the total used out of the
            // original delta.
            return OffsetFormat.plus(consumedByEdges, consumedByFling);
        } else {
            // On this path the owner itself scrolls, not the nodeRef's current node, using the
            // caller's source directly.
            return ownerNode.performScroll(ownerNode.scope, delta, source);
        }
    }
}
