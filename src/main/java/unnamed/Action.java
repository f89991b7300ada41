package unnamed;

/** An action of the Java UI that takes one value (BidParamsWriter fills a JSON body with it). */
public interface Action {
    Object applyTo(Object value);
}
