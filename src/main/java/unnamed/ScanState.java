/*
 * Mutable holder of positions, lengths and flags with no behaviour of its own; every field starts
 * at zero, false or null.
 */
package unnamed;

public final class ScanState
{
    public int commentLen;
    public int dataPos;
    public int dataCapacity;
    public boolean isLeaf;
    public boolean isProhibited;
    public int entryPos;
    public AudioAttributesSpec acceptedParameter;
    public int entryLen;
    public int headerLen;
    public boolean isQuoteless;
    public boolean isTerminal;
}
