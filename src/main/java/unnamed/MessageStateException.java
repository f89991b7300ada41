/*
 * IllegalStateException that stores its message in its own field; getMessage returns that field
 * instead of the superclass message.
 */
package unnamed;

public final class MessageStateException extends IllegalStateException {
    public final String message;

    public MessageStateException(String message) {
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
