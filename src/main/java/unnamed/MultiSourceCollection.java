/*
 * Collection view over one of three backing sources chosen by kind, with each operation routed to
 * that source. Kind 0 wraps an o2 whose a() map holds inner collections, kind 1 wraps a d21, and
 * kind 2 wraps an AbstractMap and exposes its values. Reads and clear go straight to the source.
 * Removal on kind 2 first tries the inherited path through the iterator; when that throws
 * UnsupportedOperationException, it edits the map by key instead.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MultiSourceCollection extends AbstractCollection {
    /**
     * size, iterator and clear treat every kind other than 0 and 1 as a map, while contains,
     * isEmpty and remove special-case only kind 2.
     */
    public final byte kind;
    public final Object source;

    public MultiSourceCollection(AbstractMap abstractMap) {
        this.kind = (byte) 2;
        this.source = abstractMap;
    }

    public MultiSourceCollection(Serializable serializable, byte b) {
        this.kind = b;
        this.source = serializable;
    }

    public final boolean contains(Object obj) {
        int i = this.kind;
        Object obj2 = this.source;
        switch (i) {
            case 0:
                // Kind 0 stops at the first inner collection that contains obj; kind 1 falls back
                // to the inherited contains, which walks the iterator.
                for (Collection collection : (Collection<Collection>) ((o2) obj2).a().values()) {
                    if (collection.contains(obj)) {
                        return true;
                    }
                }
                return false;
            case 2:
                return ((AbstractMap) obj2).containsValue(obj);
            default:
                return super.contains(obj);
        }
    }

    public final Iterator iterator() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                return new p2((o2) obj);
            case 1:
                d21 indexedMap = (d21) obj;
                // Uses the values of the delegate map from b() when there is one, otherwise a
                // dedicated a21 iterator over the d21 itself.
                Map delegate = indexedMap.b();
                if (delegate != null) {
                    return delegate.values().iterator();
                }
                return new a21(indexedMap, (byte) 2);
            default:
                // The map's entry iterator is wrapped in di4 rather than handed out directly.
                Iterator it = ((AbstractMap) obj).entrySet().iterator();
                return new di4(it);
        }
    }

    public final int size() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                return ((o2) obj).e0;
            case 1:
                return ((d21) obj).size();
            default:
                return ((AbstractMap) obj).size();
        }
    }

    public final boolean isEmpty() {
        switch (this.kind) {
            case 2:
                return ((AbstractMap) this.source).isEmpty();
            default:
                return super.isEmpty();
        }
    }

    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 2:
                AbstractMap abstractMap = (AbstractMap) this.source;
                try {
                    // AbstractCollection.remove removes through the iterator; if that iterator
                    // rejects removal, the catch removes by key instead.
                    return super.remove(obj);
                } catch (UnsupportedOperationException unused) {
                    Iterator it = abstractMap.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        Object value = entry.getValue();
                        // Only the first entry whose value matches under ey3.m is removed, so
                        // removing 1 from {a=1, c=1} leaves one entry. Returning at once keeps the
                        // iterator from advancing after the map changed.
                        if (ey3.m(obj, value)) {
                            abstractMap.remove(entry.getKey());
                            return true;
                        }
                    }
                    return false;
                }
            default:
                return super.remove(obj);
        }
    }

    public final void clear() {
        byte b = this.kind;
        Object obj = this.source;
        switch (b) {
            case 0:
                ((o2) obj).d();
                break;
            case 1:
                ((d21) obj).clear();
                break;
            default:
                ((AbstractMap) obj).clear();
                break;
        }
    }

    public final boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 2:
                AbstractMap abstractMap = (AbstractMap) this.source;
                try {
                    // A null argument throws NullPointerException before anything is removed.
                    collection.getClass();
                    return super.removeAll(collection);
                } catch (UnsupportedOperationException unused) {
                    // Keys are collected first and removed through keySet afterwards, so the map
                    // is never modified while its entries are iterated; {a=1, b=2, c=1} minus [1]
                    // removes a and c.
                    HashSet hashSet = new HashSet();
                    for (Map.Entry entry : (Set<Map.Entry>) abstractMap.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            hashSet.add(entry.getKey());
                        }
                    }
                    return abstractMap.keySet().removeAll(hashSet);
                }
            default:
                return super.removeAll(collection);
        }
    }

    public final boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 2:
                AbstractMap abstractMap = (AbstractMap) this.source;
                try {
                    collection.getClass();
                    return super.retainAll(collection);
                } catch (UnsupportedOperationException unused) {
                    // Collects keys the same way as removeAll, but keySet().retainAll keeps only
                    // those keys: {a=1, b=2, c=1} retaining [1] drops b.
                    HashSet hashSet = new HashSet();
                    for (Map.Entry entry : (Set<Map.Entry>) abstractMap.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            hashSet.add(entry.getKey());
                        }
                    }
                    return abstractMap.keySet().retainAll(hashSet);
                }
            default:
                return super.retainAll(collection);
        }
    }
}
