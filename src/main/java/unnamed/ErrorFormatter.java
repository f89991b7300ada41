package unnamed;

/** What turns a failure into the text a user sees: AppHelpers (messageOf), under the name ChatAndMessagingUtils types it. */
public interface ErrorFormatter {
}
