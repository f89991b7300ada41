package unnamed;

/** NumberFormatting under the name that IntInRangeParser reads its table by. */
final class Lookups extends NumberFormatting {
    private Lookups() {
    }
}
