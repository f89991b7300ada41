/*
 * Holds a single Source, fixed at construction.
 */
package unnamed;

public final class ResultHolder {
    public final Source source;

    public ResultHolder(Source source) {
        this.source = source;
    }
}
