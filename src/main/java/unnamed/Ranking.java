package unnamed;

/** The rank of an item; SortComparator kind 1 puts the higher rank first. */
public interface Ranking {
    int rank(Object item);
}
