/*
 * Immutable video encoding plan of width, height, fps, bitrate and a HEVC flag, with value
 * equality over all five fields.
 */
package unnamed;

public final class VideoPlan {
    public final int width;
    public final int height;
    public final int fps;
    public final int bitrate;
    public final boolean hevc;

    public VideoPlan(final int width, final int height, final int fps, final int bitrate, final boolean hevc) {
        super();
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.bitrate = bitrate;
        this.hevc = hevc;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof VideoPlan)) return false;
        final VideoPlan videoPlan = (VideoPlan) o;
        return this.width == videoPlan.width && this.height == videoPlan.height && this.fps == videoPlan.fps && this.bitrate == videoPlan.bitrate && this.hevc == videoPlan.hevc;
    }

    @Override
    public final int hashCode() {
        // Chains the ints through HashMix.mix in declaration order, starting from width times 31,
        // and adds the hevc hash last, so equal plans always hash equal.
        return Boolean.hashCode(this.hevc) + HashMix.mix(this.bitrate, HashMix.mix(this.fps, HashMix.mix(this.height, Integer.hashCode(this.width) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Assembles the same five fields across three helper calls and ends with the closing
        // parenthesis.
        final StringBuilder sb = HashMix.builderOf("VideoPlan(width=", this.width, ", height=", this.height, ", fps=");
        Strings.appendInts(this.fps, this.bitrate, ", bitrate=", ", hevc=", sb);
        return NavigationHelper.appendAndBuild(sb, this.hevc, ")");
    }
}
