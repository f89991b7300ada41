package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/** The served FontWeight under the copy's scrambled name; the base of BodyStyle and FontWeights. */
public class os2 {
    public final FontWeight served;

    os2(FontWeight served) {
        this.served = served;
    }

    // The scrambled companion fields: e0 is the bold weight the badges use (SemiBold), d0 the one
    // step lighter (Medium), f0 Bold, Z the plain text's Normal. Each name makes its own instance
    // (equal by the served weight), so that no class of the chain reads another's fields while
    // the chain is being initialised.
    public static final FontWeights Z = new FontWeights(FontWeight.Companion.getNormal());
    public static final FontWeights d0 = new FontWeights(FontWeight.Companion.getMedium());
    public static final FontWeights e0 = new FontWeights(FontWeight.Companion.getSemiBold());
    public static final FontWeights f0 = new FontWeights(FontWeight.Companion.getBold());

    @Override
    public boolean equals(Object other) {
        return other instanceof os2 && served.equals(((os2) other).served);
    }

    @Override
    public int hashCode() {
        return served.hashCode();
    }

    @Override
    public String toString() {
        return served.toString();
    }
}
