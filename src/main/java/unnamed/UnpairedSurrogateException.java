/*
 * IllegalArgumentException for a lone surrogate, whose message HashMix.joinIndices builds from
 * both indices and two fixed message fragments.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int startIndex, int endIndex) {
        super(HashMix.joinIndices(startIndex, endIndex, "Unpaired surrogate at index ", " of "));
    }
}
