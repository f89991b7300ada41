/*
 * Exception that carries an ErrorDetails value alongside its message.
 */
package unnamed;

public final class ApiErrorException extends Exception {
    public final ErrorDetails errorInfo;

    public ApiErrorException(String str, ErrorDetails errorDetails) {
        super(str);
        this.errorInfo = errorDetails;
    }
}
