/*
 * Immutable pair of a MutableState and a SecondaryResult, both stored as given.
 */
package unnamed;

public final class ResultPair {
    public final MutableState first;
    public final SecondaryResult second;

    public ResultPair(MutableState mutableState, SecondaryResult secondaryResult) {
        this.first = mutableState;
        this.second = secondaryResult;
    }
}
