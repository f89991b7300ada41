/*
 * Lazily yields items from a spec's source iterator in one of two modes set by the constructor.
 * Kind 0 skips items whose predicate result differs from the expected flag. Kind 1 yields items
 * until the first one that fails the predicate, then ends. state caches a lookahead: -1 means not
 * yet computed, 1 means nextItem holds the next result, and 0 means exhausted. hasNext fills the
 * lookahead and next hands it out and resets it to -1, so the two may be called in any order
 * without skipping items.
 */
package unnamed;

import java.util.Iterator;

public final class FilteringIterator implements Iterator, ReadOnlyMarker
{
    public final byte kind;
    public final Iterator source;
    public int state;
    public final IteratorBase spec;
    /**
     * Cleared after each hand-off, so the iterator keeps no reference to a returned item.
     */
    public Object nextItem;

    public FilteringIterator(CollectionSpec collectionSpec)
    {
        kind = 1;
        spec = collectionSpec;
        source = collectionSpec.items.iterator();
        state = -1;
    }

    public FilteringIterator(FilterSpec filterSpec)
    {
        kind = 0;
        spec = filterSpec;
        source = filterSpec.items.iterator();
        state = -1;
    }

    public void advanceToMatch()
    {
        FilterSpec filterSpec = (FilterSpec)spec;

        while (source.hasNext())
        {
            Object item = source.next();

            // Matches when the predicate's Boolean equals expected, so expected false keeps
            // rejected items: for "is even" on 1, 2, 3, it yields 1 and 3.
            if (((Boolean)filterSpec.predicate.invoke(item)).booleanValue() == filterSpec.expected)
            {
                nextItem = item;
                state = 1;
                return;
            }
        }

        state = 0;
    }

    // Stops at the first element that fails the predicate
    public void advanceToMatchFlat()
    {
        if (source.hasNext())
        {
            Object item = source.next();

            if (((Boolean)((CollectionSpec)spec).predicate.invoke(item)).booleanValue())
            {
                state = 1;
                nextItem = item;
                return;
            }
        }

        // Only next resets state, so after the first failure state stays 0 and later calls never
        // read the source again.
        state = 0;
    }

    @Override
    public final boolean hasNext()
    {
        // Any kind other than 0 takes the default branch, which is the stop-at-first-failure mode.
        switch (kind)
        {
            default:
                if (state == -1)
                {
                    advanceToMatchFlat();
                }

                if (state == 1)
                {
                    return true;
                }
                else
                {
                    return false;
                }

            case 0:
                if (state == -1)
                {
                    advanceToMatch();
                }

                if (state == 1)
                {
                    return true;
                }
                else
                {
                    return false;
                }
        }
    }

    @Override
    public final Object next()
    {
        switch (kind)
        {
            default:
                if (state == -1)
                {
                    advanceToMatchFlat();
                }

                Object flatItem;

                if (state != 0)
                {
                    flatItem = nextItem;
                    nextItem = null;
                    state = -1;
                    return flatItem;
                }
                else
                {
                    // With no item left, control goes to Assertions.noSuchElement, and null is
                    // returned only if that call returns.
                    Assertions.noSuchElement();
                    flatItem = null;
                    return flatItem;
                }

            case 0:
                if (state == -1)
                {
                    advanceToMatch();
                }

                Object item;

                if (state != 0)
                {
                    item = nextItem;
                    nextItem = null;
                    state = -1;
                }
                else
                {
                    Assertions.noSuchElement();
                    item = null;
                }

                return item;
        }
    }

    @Override
    public final void remove()
    {
        switch (kind)
        {
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");

            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
