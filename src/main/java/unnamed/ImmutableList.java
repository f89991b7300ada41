/*
 * Abstract read-only list base: subclasses supply indexOf, listIterator(int), newBuilder and the
 * copying edits, and this class derives contains, containsAll, both iterators and subList from
 * them. plusAll fills a builder from newBuilder with the given elements and returns what build
 * makes.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * A list whose modifying operations return a new list.
 */
public abstract class ImmutableList extends Collection2 {
  public abstract ImmutableList put(int index, Object element);
  public abstract ImmutableList plus(Object element);

  @Override
  public final boolean contains(Object element) {
    return indexOf(element) != -1;
  }

  @Override
  public final boolean containsAll(Collection collection) {
    // Stops at the first element not found; an empty collection gives true.
    for (Object element : (Iterable<?>) collection) {
      if (!contains(element)) {
        return false;
      }
    }
    return true;
  }

  public ImmutableList plusAll(Collection elements) {
    ListBuilder builder = newBuilder();
    builder.addAll(elements);
    return builder.build();
  }

  @Override
  public final Iterator iterator() {
    return listIterator(0);
  }

  @Override
  public final ListIterator listIterator() {
    return listIterator(0);
  }

  public abstract ImmutableList filter(Predicate predicate);
  public abstract ImmutableList removeAt(int index);
  public abstract ImmutableList insertAt(int index, Object element);

  @Override
  public final List subList(int fromIndex, int toIndex) {
    return new SubList(this, fromIndex, toIndex);
  }

  public abstract ListBuilder newBuilder();

  public ImmutableList() {
    super(0);
  }
}
