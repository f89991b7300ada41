/*
 * OptionBase subclass whose shared DEFAULT_OPTION instance has a null name and kind 2.
 */
package unnamed;

public final class DefaultOption extends OptionBase {
    public static final DefaultOption DEFAULT_OPTION = new DefaultOption(null, (byte) 2);

    public DefaultOption(String name, byte kind) {
        super(name, kind);
    }
}
