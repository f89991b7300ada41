/*
 * Mutable holder for a length, a tag, an offset and a payload object. The registry given to one
 * constructor is only null-checked.
 */
package unnamed;

public final class ParseState {
    public int length;
    public int tag;
    public long offset;
    public Object payload;

    public ParseState(ExtensionRegistry extensionRegistry) {
        extensionRegistry.getClass();
    }

    public ParseState() {
    }
}
