/*
 * Shared newline constants: byte configurations for LF and for CRLF, and a separator for LF.
 */
package unnamed;

public abstract class Newlines {
    public static final ByteConfig LINE_SPLITTER = ByteConfig.of("\n");
    public static final ByteConfig CRLF_SPLITTER = ByteConfig.of("\r\n");
    public static final Separator NEWLINE_SEPARATOR = new Separator("\n", (byte) 1);
}
