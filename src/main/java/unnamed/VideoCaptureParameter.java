/*
 * An immutable value holding a capture width, height, frame-rate cap and adapt-to-dimensions
 * switch, with equality, hashing and text built from all four fields.
 */
package unnamed;

public final class VideoCaptureParameter {

  public final int width;

  public final int height;

  public final int maxFps;

  public final boolean adaptOutputToDimensions;


  public VideoCaptureParameter(int i, int i2, int i3, boolean z) {
    this.width = i;
    this.height = i2;
    this.maxFps = i3;
    this.adaptOutputToDimensions = z;
  }

  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof VideoCaptureParameter)) return false;
    VideoCaptureParameter param = (VideoCaptureParameter) other;
    // Two parameters are equal only when all four fields match; for example 1280x720 at 30 fps
    // differs from the same size at 60 fps.
    return this.width == param.width
        && this.height == param.height
        && this.maxFps == param.maxFps
        && this.adaptOutputToDimensions == param.adaptOutputToDimensions;
  }

  /**
   * Starts from width times 31, folds in height and then maxFps through HashMix.mix with 31, and
   * adds the boolean hash; it uses the same fields as equals, so equal parameters hash alike.
   */
  public int hashCode() {
    int hash = Integer.hashCode(this.width) * 31;
    hash = HashMix.mix(this.height, hash, 31);
    hash = HashMix.mix(this.maxFps, hash, 31);
    return hash + Boolean.hashCode(this.adaptOutputToDimensions);
  }

  public String toString() {
    return "VideoCaptureParameter(width=" + this.width + ", height=" + this.height + ", maxFps="
        + this.maxFps + ", adaptOutputToDimensions=" + this.adaptOutputToDimensions + ")";
  }
}
