package unnamed

/**
 * A file that can't be uploaded (UploadLoader: unreadable, or more than the request may carry):
 * an ApiException under the name the loader throws, with the code and status the backend would
 * give, so that it shows as the backend's refusals do.
 */
class UploadException(code: String, message: String, statusCode: Int, suspensionReason: String?) :
    ApiException(code, message, statusCode, suspensionReason)
