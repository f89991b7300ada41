/*
 * Alignment that places content within free horizontal space according to a bias, mirrored for
 * right-to-left layouts.
 */
package unnamed;

public final class HorizontalBias implements o9 {
    public final float bias;

    public HorizontalBias(float bias) {
        this.bias = bias;
    }

    @Override
    public final int a(int i, int i2, lt3 layoutDirection) {
        float f;
        int i3 = i2 - i;
        if (layoutDirection == lt3.Ltr) {
            f = this.bias;
        } else {
            f = this.bias * (-1.0f);
        }
        // Maps a bias of -1..1 onto an offset of 0..space. With i=0, i2=100 and bias 0.5 in Ltr,
        // the result is round(1.5*50)=75; in Rtl the bias flips to -0.5 and gives 25.
        return Math.round((1 + f) * (i3 / 2.0f));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalBias) || Float.compare(this.bias, ((HorizontalBias) obj).bias) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    public final String toString() {
        return "Horizontal(bias=" + this.bias + ")";
    }
}
