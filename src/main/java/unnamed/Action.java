package unnamed;

/**
 * An action of the Java UI that takes one value (BidParamsWriter fills a JSON body with it): the
 * served Function1 under the copy's other name, a Consumer2 as the copy passes it where one is
 * asked for (Consumer2 says how its invoke's other names hand on), and a UiFunction where a settings
 * row keeps it; all of that through ov2, the copy's name of the same type, which it extends.
 */
public interface Action extends ov2 {
    /** invoke under the name PageLoadContinuation calls (it hands the loaded session on). */
    default Object update(Object value) {
        return invoke(value);
    }

    /** invoke under the name DeleteMessageTask calls (the copy's MessageList: the deleted message's id). */
    default Object removeById(Object id) {
        return invoke(id);
    }
}
