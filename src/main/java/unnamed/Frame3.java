/*
 * Builds one frame from a source's index map and a set of item entries. For each index key it
 * finds the matching entry, turns every item into a FrameNode and then freezes the nodes into a
 * list. Every new frame takes its frameId from the single static EMPTY_ID generator, which is
 * seeded at 0, and starts in the STARTED state. Nodes of the same index share one RefCounter sized
 * to that index's item count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Frame3 {
    public final long startTime;
    public final long endTime;
    public final long frameId;
    public final PersistentList nodes;
    public final FrameObserver frameSequence;

    public final FrameState state;
    public final RefCounter sizes;

    public final CopyOnWriteArrayList listeners;

    public static final FrameIdGenerator EMPTY_ID;

    static {
        FrameIdGenerator frameIdGenerator = new FrameIdGenerator();
        frameIdGenerator.id = 0L;
        EMPTY_ID = frameIdGenerator;
    }

    public Frame3(final FrameSource source, final long startTime, final long endTime, final Set<ItemEntry> itemSet) {
        // A null source throws NullPointerException before any field is set.
        if (source == null) {
            throw new NullPointerException();
        }
        this.startTime = startTime;
        this.endTime = endTime;
        this.frameId = FrameIdGenerator.ID_UPDATER.incrementAndGet(Frame3.EMPTY_ID);
        this.frameSequence = new FrameObserver(this);
        final PersistentList list = CollectionUtils.newList();
        final Iterator indices = source.getIndexMap().keySet().iterator();
        while (indices.hasNext()) {
            final int index = ((FrameIndex) indices.next()).value;
            // Only the first entry in itemSet whose index matches is used. Later duplicates for
            // that index are ignored, and an index with no entry adds no nodes.
            final Iterator<ItemEntry> iterator = itemSet.iterator();
            ItemEntry m = null;
            while (iterator.hasNext()) {
                final ItemEntry item = iterator.next();
                if (item.index == index) {
                    m = item;
                    break;
                }
            }
            if (m == null) {
                continue;
            }
            final ArrayList items = m.items;
            // Example: keys 3 and 5, with an entry for 3 holding two items and none for 5, give
            // two nodes for index 3 that share a counter of 2, and sizes then gets 1 slot.
            final RefCounter counter = CollectionUtils.newRefCounter(items.size());
            for (int j = 0, size = items.size(); j < size; ++j) {
                list.add(new FrameNode(this, index, ((ItemId) items.get(j)).value, counter));
            }
        }
        this.nodes = CollectionUtils.build(list);
        this.state = CollectionUtils.newFrameState(FrameStatus.STARTED);
        final ArrayList<FrameIndex> list2 = new ArrayList<FrameIndex>(IterableUtils.collectionSizeOrDefault(this.nodes, 10));
        final ListIterator iterator2 = this.nodes.listIterator(0);
        while (iterator2.hasNext()) {
            list2.add(new FrameIndex(((FrameNode) iterator2.next()).frameIndex));
        }
        // one counter slot per distinct frame index
        this.sizes = CollectionUtils.newRefCounter(ListUtils.toList(ListUtils.toSet(list2)).size());
        this.listeners = new CopyOnWriteArrayList();
    }

    @Override
    public String toString() {
        // Example: frameId 7, startTime 100 and endTime 200 give
        // "Frame-FrameId(value=7)(100@200)".
        return "Frame-" + String.valueOf("FrameId(value=" + this.frameId + ")") + "(" + this.startTime + "@" + this.endTime + ")";
    }
}
