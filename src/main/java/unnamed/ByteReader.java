/*
 * Single-method contract that reads into a buffer slice given by offset and length and returns an
 * int.
 */
package unnamed;

public interface ByteReader {
    int read(byte[] buffer, int offset, int length);
}
