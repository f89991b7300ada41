/*
 * One Action class in which kind picks a behaviour and index is the shared parameter. Kinds 0, 1,
 * 10 and 11 call ScopeHolder.resolve, and 12 calls resolveAlt. Kind 2 builds a SizeMeasure from
 * index, and kinds 3, 5, 8 and 9 return a copy of an AudioState with one value drawn from index.
 * Every other kind steps a RepeatCounter. The argument passed to invoke must fit the cast its kind
 * uses, or a ClassCastException results.
 */
package unnamed;

import kotlin.Unit;

public final class IndexedFunction implements Action {
    public final byte kind;
    public final int index;

    public IndexedFunction(final int index, final byte kind) {
        this.kind = kind;
        this.index = index;
    }

    /**
     * The Marker is not stored; kind 13 has no case of its own, so these instances take the
     * default RepeatCounter branch.
     */
    public IndexedFunction(final Marker marker, final int index) {
        this(index, (byte) 13);
    }

    @Override
    public final Object invoke(final Object p1) {
        switch (this.kind) {
            case 0:
                return ((ScopeHolder) p1).resolve(this.index);
            case 1:
                return ((ScopeHolder) p1).resolve(this.index);
            case 2: {
                // Width is exact and height is an upper bound, both built from index with the same
                // allocate arguments.
                WidthSpec wc = MeasureSpecs.exactly(BufferUtils.allocate(this.index, 6, null), 2);
                HeightSpec pe = MeasureSpecs.atMost(BufferUtils.allocate(this.index, 6, null), 2);
                return new SizeMeasure(wc, pe, null, 12);
            }
            case 3: {
                final AudioState value = (AudioState) p1;
                // The index itself is passed among copy's fixed arguments; no list lookup is done
                // for this kind.
                return AudioState.copy(value, 0.0d, 0.0d, 0.0d, 0.0d, 0, false, false,
                        0.0f, 0.0d, 0.0d, null, 0.0f, null, 0,
                        null, this.index, null, 0, 229375);
            }
            case 5: {
                final AudioState value = (AudioState) p1;
                // index selects an entry in ClipList.alphas; case 8 does the same lookup but
                // passes the value one argument slot earlier.
                double alpha = ((Number) ClipList.alphas.get(this.index)).doubleValue();
                return AudioState.copy(value, 0.0d, 0.0d, 0.0d, 0.0d, 0, false, false,
                        0.0f, 0.0d,
                        alpha, null, 0.0f, null, 0, null, 0, null, 0, 261631);
            }
            case 8: {
                final AudioState value = (AudioState) p1;
                double alpha = ((Number) ClipList.alphas.get(this.index)).doubleValue();
                return AudioState.copy(value, 0.0d, 0.0d, 0.0d, 0.0d, 0,
                        false, false, 0.0f, alpha, 0.0d, null, 0.0f, null, 0, null,
                        0, null, 0, 261887);
            }
            case 9: {
                final AudioState value = (AudioState) p1;
                // The z-index comes from ClipList.zIndices at index and goes in the argument just
                // before the final constant.
                int zIndex = ((Number) ClipList.zIndices.get(this.index)).intValue();
                return AudioState.copy(value, 0.0d, 0.0d, 0.0d, 0.0d, 0,
                        false, false, 0.0f, 0.0d, 0.0d, null, 0.0f, null, 0, null,
                        0, null, zIndex, 131071);
            }
            case 10:
                return ((ScopeHolder) p1).resolve(this.index);
            case 11:
                return ((ScopeHolder) p1).resolve(this.index);
            case 12:
                return ((ScopeHolder) p1).resolveAlt(this.index);
            default: {
                final RepeatCounter repeatState = (RepeatCounter) p1;
                // Before stepping, the current snapshot's read observer, if there is one, is
                // applied through MediaUtils; with no snapshot, null is passed on.
                final Snapshot snapshot = MediaUtils.currentSnapshot();
                Action readObserver = null;
                if (snapshot != null) {
                    final Action observer = snapshot.getReadObserver();
                    if (observer != null) {
                        readObserver = observer;
                    }
                }
                MediaUtils.applyObserver(snapshot, MediaUtils.ensureMutable(snapshot), readObserver);
                final int count = repeatState.count;
                // A count of -1 means the default of two steps
                if (count == -1) {
                    for (int i = 0; i < 2; ++i) {
                        repeatState.step(this.index + i);
                    }
                } else {
                    // Steps are numbered from index upward: index 5 with count 3 steps 5, 6 and 7,
                    // and any count of 0 or below other than -1 steps nothing.
                    for (int j = 0; j < count; ++j) {
                        repeatState.step(this.index + j);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
