/*
 * Walks a hash trie depth-first. It keeps one ArrayIterator2 per depth in levels, with
 * currentIndex pointing at the level that yields next. At each node, the first bitCount(bitmap)*2
 * buffer slots are yielded directly and the later slots hold child nodes. findLeaf descends into
 * children, advance backs up from exhausted levels, and hasPending turns false once the root is
 * exhausted. next returns the current level's element and then advances, so hasNext already knows
 * whether another element exists.
 */
package unnamed;

import java.util.Iterator;

public abstract class TrieIterator implements Iterator, ReadOnlyMarker {
    public final ArrayIterator2[] levels;
    public boolean hasPending;
    public int currentIndex;

    public TrieIterator(EmptyArrays node, ArrayIterator2[] levels) {
        this.levels = levels;
        this.hasPending = true;
        // For a root bitmap with 3 bits set, the first 6 buffer slots are entries. Any slots after
        // them are children that findLeaf descends into.
        levels[0].reset(node.buffer, Integer.bitCount(node.bitmap) * 2, 0);
        this.currentIndex = 0;
        advance();
    }

    public final void advance() {
        int i = this.currentIndex;
        ArrayIterator2 iterator = this.levels[i];
        if (iterator.index < iterator.size) {
            return;
        }
        // Each pass looks for a leaf at or below depth i. If none is found, it steps the parent
        // past this child, empties this level and moves up one depth.
        while (-1 < i) {
            int leaf = findLeaf(i);
            if (leaf == -1) {
                ArrayIterator2 iterator1 = this.levels[i];
                int index = iterator1.index;
                Object[] items = iterator1.items;
                // The child just exhausted is skipped, and the next child at the same depth is
                // tried.
                if (index < items.length) {
                    int length = items.length;
                    int nextIndex = index + 1;
                    iterator1.index = nextIndex;
                    leaf = findLeaf(i);
                }
            }
            if (leaf != -1) {
                this.currentIndex = leaf;
                return;
            }
            if (i > 0) {
                ArrayIterator2 prev = this.levels[i - 1];
                int index = prev.index;
                int length = prev.items.length;
                int nextIndex = index + 1;
                prev.index = nextIndex;
            }
            ArrayIterator2 iterator2 = this.levels[i];
            EmptyArrays emptyNode = EmptyArrays.empty;
            iterator2.reset(emptyNode.buffer, 0, 0);
            i--;
        }
        this.hasPending = false;
    }

    public final int findLeaf(int d) {
        ArrayIterator2 iterator = this.levels[d];
        int index = iterator.index;
        int size = iterator.size;
        if (index < size) {
            return d;
        }
        Object[] items = iterator.items;
        // The index has passed every child slot, so nothing remains at this depth.
        if (index >= items.length) {
            return -1;
        }
        int length = items.length;
        Object child = items[index];
        child.getClass();
        EmptyArrays node = (EmptyArrays) child;
        // The deepest level holds a plain collision buffer without a bitmap.
        if (d == 6) {
            ArrayIterator2 iterator2 = this.levels[d + 1];
            Object[] childBuffer = node.buffer;
            iterator2.reset(childBuffer, childBuffer.length, 0);
        } else {
            ArrayIterator2 iterator3 = this.levels[d + 1];
            Object[] buffer = node.buffer;
            iterator3.reset(buffer, Integer.bitCount(node.bitmap) * 2, 0);
        }
        // Descent repeats until a level with entries is found or a level runs out, which reports
        // -1.
        return findLeaf(d + 1);
    }

    @Override
    public final boolean hasNext() {
        return this.hasPending;
    }

    @Override
    public Object next() {
        if (this.hasPending) {
            Object obj = this.levels[this.currentIndex].next();
            advance();
            return obj;
        }
        // Calling next after the end fails through Assertions.noSuchElement.
        Assertions.noSuchElement();
        return null;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
