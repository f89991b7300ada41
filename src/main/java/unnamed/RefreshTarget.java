package unnamed;

/** What an observer refreshes when the observed object changes (ObserverAdapter). */
public interface RefreshTarget {
    void refresh();
}
