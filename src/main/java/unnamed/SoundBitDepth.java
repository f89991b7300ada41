/*
 * Sample depths: any nonzero constructor code sets sound16Bit, so only SND_16_BIT has it true.
 */
package unnamed;

public enum SoundBitDepth {
    SND_8_BIT(0), SND_16_BIT(1);

    public final boolean sound16Bit;

    SoundBitDepth(int bitDepth) {
        this.sound16Bit = bitDepth != 0;
    }
}
