package unnamed;

/** The served child weight under the copy's name: new WeightModifier(weight, fill). */
public class WeightModifier extends tu3 {
    WeightModifier(float weight, boolean fill) {
        super(weight, fill);
    }
}
