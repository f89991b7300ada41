/*
 * Immutable linked set: each node holds one element plus the set it was added onto, and the
 * innermost parent is a non-chain set. Lookup, removal and folding all walk from the newest node
 * inward. Equality compares members by key, so insertion order does not matter, and the hash is
 * built to agree with that.
 */
package unnamed;

import java.io.Serializable;

public final class ChainedSet implements ChainableSet, Serializable {

    public final ChainableSet parent;
    public final Element element;

    public ChainedSet(Element element, ChainableSet parent) {
        this.element = element;
        // getClass() works as a null check here, so a null parent throws NullPointerException at
        // construction.
        parent.getClass();
        this.parent = parent;
    }

    @Override
    public final ChainableSet union(ChainableSet other) {
        other.getClass();
        // A union with the empty set changes nothing, so this node is returned. Otherwise each
        // element of other is folded onto this chain.
        if (other == EmptyChainedSet.INSTANCE) {
            return this;
        }
        return (ChainableSet) other.fold(new ContentLambda3((byte) 20), this);
    }

    @Override
    public final Element find(ElementFilter filter) {
        Element directMatch;
        ChainedSet current = this;
        filter.getClass();
        Element elem;
        // Tests each node's own element first, walking inward, and the first non-null match wins.
        // Once the parent is not a chain node, the search is handed to that parent and its answer
        // is returned as is.
        do {
            elem = current.element;
            directMatch = elem.find(filter);
            if (directMatch != null) break;
            ChainableSet parent = current.parent;
            if (!(parent instanceof ChainedSet)) {
                elem = parent.find(filter);
                return elem;
            }
            current = (ChainedSet) parent;
        } while (true);
        return directMatch;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChainedSet)) {
            return false;
        }
        ChainedSet right = (ChainedSet) other;

        // Measure other chain length
        int rightSize = 2;
        ChainedSet rightPrinted = right;
        while ((rightPrinted = rightPrinted.parent instanceof ChainedSet ? (ChainedSet) rightPrinted.parent : null) != null) {
            rightSize++;
        }

        // Measure this chain length
        int size = 2;
        ChainedSet leftPrinted = this;
        while ((leftPrinted = leftPrinted.parent instanceof ChainedSet ? (ChainedSet) leftPrinted.parent : null) != null) {
            size++;
        }

        // Chains of different lengths never compare equal. That lets the walk below check
        // membership in one direction only.
        if (rightSize != size) {
            return false;
        }

        // Walk this chain: each element must also exist in 'right' with the same value
        ChainedSet cursor = this;
        while (true) {
            Element element = cursor.element;
            // Looks each element up in right by its key, so where the element sits in either chain
            // does not change the result.
            if (!EffectRunner.equalsNullSafe(right.find(element.getKey()), element)) {
                return false;
            }
            ChainableSet next = cursor.parent;
            if (next instanceof ChainedSet) {
                cursor = (ChainedSet) next;
                continue;
            }
            // Base case: the innermost parent is a single element
            next.getClass();
            Element base = (Element) next;
            return EffectRunner.equalsNullSafe(right.find(base.getKey()), base);
        }
    }

    @Override
    public final int hashCode() {
        // A sum does not depend on order, so chains holding the same elements in a different order
        // get the same hash, as equals requires.
        return parent.hashCode() + element.hashCode();
    }

    @Override
    public final String toString() {
        // Folds every element into a string starting from "" and then wraps the result in square
        // brackets.
        String elements = (String) fold(new ViewActionFunction((byte) 9), "");
        return Strings.concat(new StringBuilder("["), elements, ']');
    }

    @Override
    public final Object fold(Function2 operation, Object initial) {
        // The parent is folded first, so the operation sees the innermost element first and this
        // node's element last.
        Object accumulated = parent.fold(operation, initial);
        return operation.invoke(accumulated, element);
    }

    @Override
    public final ChainableSet remove(ElementFilter filter) {
        filter.getClass();
        Element elem = element.find(filter);
        ChainableSet parentSet = parent;
        // This node's element matched the filter, so dropping it leaves just the parent.
        if (elem != null) {
            return parentSet;
        }
        ChainableSet updatedParent = parentSet.remove(filter);
        // Nothing was removed further in, so this node is returned as is rather than rebuilt.
        if (updatedParent == parentSet) {
            return this;
        }
        // When the parent becomes empty, the remaining element alone stands in for a one-element
        // set.
        if (updatedParent == EmptyChainedSet.INSTANCE) {
            return element;
        }
        return new ChainedSet(element, updatedParent);
    }
}
