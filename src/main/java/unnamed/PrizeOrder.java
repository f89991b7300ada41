package unnamed;

import java.util.Comparator;

/** A giveaway's prizes in the order of their position (RaffleStatusContent; SortOrder kind 16). */
public final class PrizeOrder implements Comparator<RaffleEntry> {
    public static final PrizeOrder INSTANCE = new PrizeOrder();

    private PrizeOrder() {
    }

    @Override
    public int compare(RaffleEntry first, RaffleEntry second) {
        return Integer.compare(first.position, second.position);
    }
}
