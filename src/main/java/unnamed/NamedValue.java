/*
 * Subclass of ErrorHandlers that passes its single string straight to the superclass constructor.
 */
package unnamed;

public final class NamedValue extends ErrorHandlers {
    public NamedValue(String str) {
        super(str);
    }
}
