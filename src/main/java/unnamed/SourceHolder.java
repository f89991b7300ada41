/*
 * Titled item that also exposes a Constraints state.
 */
package unnamed;

public interface SourceHolder extends TitledItem {

    Constraints getState();
}
