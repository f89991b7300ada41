package unnamed;

/** AppHelpers, the error texts' object, under the name ChatAndMessagingUtils' showErrorToast reads. */
final class ErrorStrings {
    static final ErrorFormatter INSTANCE = AppHelpers.INSTANCE;

    private ErrorStrings() {
    }
}
