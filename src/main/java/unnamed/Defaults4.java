/*
 * Loading the class builds the shared ByteConfig from 20 and constructs a Bootstrap that is then
 * discarded.
 */
package unnamed;

public abstract class Defaults4
{
    public static final ByteConfig CONFIG;
    
    static {
        CONFIG = new ByteConfig((byte)20);
        new Bootstrap();
    }
}
