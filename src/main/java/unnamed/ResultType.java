package unnamed;

/**
 * The outcome of a chat or API load as the screens keep it; FailedResult is the failed one, with its
 * message.
 */
public interface ResultType {
}
