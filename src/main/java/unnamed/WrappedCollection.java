/*
 * A List view over the collection stored under key in the owner's map, keeping the owner's
 * totalSize in step with each change. The map entry is kept only while values exist: the first
 * element added puts delegate into the map through addToMap, and removing the last drops the key
 * through removeIfEmpty. Before most reads and single-element changes, refreshIfEmpty adopts a
 * collection placed in the map while this view was empty. Sub-list views share the key and pass
 * these three steps to the root view they were taken from.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

// List view over the values stored under one key of the owner's map
public class WrappedCollection extends AbstractCollection implements List {
    public final Object key;          // map key
    public Collection delegate;       // backing collection
    public final WrappedCollection ancestor;        // view this sub-list was taken from, or null
    public final Collection ancestorDelegate;        // ancestor's delegate when this view was created
    public final MultimapOwner owner;
    /**
     * Same object as owner; methods use the two names interchangeably for totalSize and map.
     */
    public final MultimapOwner container;

    public WrappedCollection(MultimapOwner owner, Object key, List delegate, WrappedCollection ancestor) {
        this.key = key;
        this.delegate = delegate;
        this.ancestor = ancestor;
        // Snapshot lets refreshIfEmpty detect that the ancestor has switched to another collection
        // since this sub-list was made.
        this.ancestorDelegate = ancestor == null ? null : ancestor.delegate;
        this.owner = owner;
        this.container = owner;
    }

    /**
     * Called after a change takes the values from empty to non-empty; only the root view writes
     * the entry, so a sub-list registers the root's delegate, not its own slice.
     */
    public final void addToMap() {
        // If ancestor != null -> ancestor.addToMap(); return
        if (ancestor != null) {
            ancestor.addToMap();
            return;
        }
        // Else use owner's map to put(key, delegate)
        container.map.put(key, delegate);
    }

    /**
     * Re-reads the delegate from the owner's map when it is empty;
     * sub-list views check their ancestor instead.
     */
    public final void refreshIfEmpty() {
        if (ancestor != null) {
            ancestor.refreshIfEmpty();
            // A changed ancestor delegate means this sub-list's backing list is stale, which is
            // reported through Errors.concurrentModification.
            if (ancestor.delegate != ancestorDelegate) {
                Errors.concurrentModification();
            }
        } else if (delegate.isEmpty()) {
            Collection newDelegate = (Collection) container.map.get(key);
            if (newDelegate != null) {
                this.delegate = newDelegate;
            }
        }
    }

    /**
     * Run after removals; the root view decides, so emptying a sub-list removes the key only when
     * the root delegate is empty as well.
     */
    public final void removeIfEmpty() {
        // If ancestor != null -> ancestor.removeIfEmpty(); return
        if (ancestor != null) {
            ancestor.removeIfEmpty();
            return;
        }
        // If delegate.isEmpty() -> map.remove(key)
        if (delegate.isEmpty()) {
            container.map.remove(key);
        }
    }

    @Override
    public final boolean add(Object element) {
        refreshIfEmpty();
        // wasEmpty is read after the refresh, so a collection just adopted from the map is not put
        // back.
        boolean wasEmpty = delegate.isEmpty();
        boolean changed = delegate.add(element);
        // Counts only when the delegate reports a change, so a set-like delegate that rejects a
        // duplicate leaves totalSize alone.
        if (changed) {
            container.totalSize++;
            if (wasEmpty) {
                addToMap();
            }
        }
        return changed;
    }

    @Override
    public final boolean addAll(Collection values) {
        if (values.isEmpty()) {
            return false;
        }
        // size() performs the refresh; using the size difference, e.g. 3 to 5 adds 2, keeps
        // totalSize exact even when the delegate accepts only part of values.
        int oldSize = this.size();
        boolean changed = delegate.addAll(values);
        if (changed) {
            int newSize = delegate.size();
            container.totalSize += (newSize - oldSize);
            if (oldSize == 0) {
                addToMap();
            }
        }
        return changed;
    }

    @Override
    public final void clear() {
        int oldSize = this.size();
        // An already empty view returns at once, so removeIfEmpty is not reached for a view that
        // was never in the map.
        if (oldSize == 0) {
            return;
        }
        // Clear delegate then subtract count
        delegate.clear();
        container.totalSize -= oldSize;
        removeIfEmpty();
    }

    @Override
    public final boolean contains(Object element) {
        refreshIfEmpty();
        return delegate.contains(element);
    }

    @Override
    public final boolean containsAll(Collection values) {
        refreshIfEmpty();
        return delegate.containsAll(values);
    }

    @Override
    public final boolean equals(Object other) {
        // Identity is checked before refreshing; otherwise equality and hashCode are the
        // delegate's own.
        if (other == this) {
            return true;
        }
        refreshIfEmpty();
        return delegate.equals(other);
    }

    @Override
    public final int hashCode() {
        refreshIfEmpty();
        return delegate.hashCode();
    }

    @Override
    public final ListIterator listIterator(int index) {
        refreshIfEmpty();
        return new ListItr(this, index);
    }

    @Override
    public final Object remove(int index) {
        refreshIfEmpty();
        // Removal by index either removes exactly one element or throws before the count is
        // touched, so totalSize drops by one.
        Object oldValue = ((List) delegate).remove(index);
        owner.totalSize -= 1;
        removeIfEmpty();
        return oldValue;
    }

    @Override
    public final void add(int index, Object element) {
        refreshIfEmpty();
        // Same pattern as add(Object), but the count rises unconditionally because List.add(int,
        // Object) either inserts or throws.
        boolean wasEmpty = delegate.isEmpty();
        ((List) delegate).add(index, element);
        owner.totalSize += 1;
        if (wasEmpty) {
            addToMap();
        }
    }

    @Override
    public final boolean addAll(int index, Collection values) {
        if (values.isEmpty()) {
            return false;
        }
        int oldSize = this.size();
        boolean changed = ((List) delegate).addAll(index, values);
        if (changed) {
            int newSize = delegate.size();
            owner.totalSize += (newSize - oldSize);
            if (oldSize == 0) {
                addToMap();
            }
        }
        return changed;
    }

    @Override
    public final Object get(int index) {
        refreshIfEmpty();
        return ((List) delegate).get(index);
    }

    @Override
    public final int indexOf(Object element) {
        refreshIfEmpty();
        return ((List) delegate).indexOf(element);
    }

    @Override
    public final Iterator iterator() {
        refreshIfEmpty();
        return new ListItrIterator(this);
    }

    @Override
    public final int lastIndexOf(Object element) {
        refreshIfEmpty();
        return ((List) delegate).lastIndexOf(element);
    }

    @Override
    public final ListIterator listIterator() {
        refreshIfEmpty();
        return new ListItr(this);
    }

    @Override
    public final boolean remove(Object element) {
        refreshIfEmpty();
        boolean changed = delegate.remove(element);
        if (changed) {
            container.totalSize--;
            removeIfEmpty();
        }
        return changed;
    }

    @Override
    public final boolean removeAll(Collection values) {
        // An empty argument returns false at once, without refreshing.
        if (values.isEmpty()) {
            return false;
        }
        int oldSize = this.size();
        boolean changed = delegate.removeAll(values);
        if (changed) {
            int newSize = delegate.size();
            container.totalSize += (newSize - oldSize);
            removeIfEmpty();
        }
        return changed;
    }

    @Override
    public final boolean retainAll(Collection values) {
        // Dereferences values so null fails here; unlike removeAll, an empty values still runs,
        // clears the delegate and lowers totalSize by the old size.
        values.getClass();
        int oldSize = this.size();
        boolean changed = delegate.retainAll(values);
        if (changed) {
            int newSize = delegate.size();
            container.totalSize += (newSize - oldSize);
            removeIfEmpty();
        }
        return changed;
    }

    @Override
    public final Object set(int index, Object element) {
        refreshIfEmpty();
        // Replaces in place, so neither totalSize nor the map entry changes.
        return ((List) delegate).set(index, element);
    }

    @Override
    public final int size() {
        refreshIfEmpty();
        return delegate.size();
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        refreshIfEmpty();
        List sub = ((List) delegate).subList(fromIndex, toIndex);
        // Nested sub-lists attach to the root view: a sub-list of a sub-list still refers to the
        // top view, so map updates and stale-delegate checks go through it.
        WrappedCollection root = ancestor;
        if (root == null) {
            root = this;
        }
        // A RandomAccess sub-list gets a RandomAccessWrappedList, so the marker is kept on the
        // returned view.
        if (sub instanceof RandomAccess) {
            return new RandomAccessWrappedList(owner, key, sub, root);
        }
        return new WrappedCollection(owner, key, sub, root);
    }

    @Override
    public final String toString() {
        refreshIfEmpty();
        return delegate.toString();
    }
}
