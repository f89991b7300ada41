package unnamed;

/**
 * The served MutableFloatState under the copy's scrambled name: f is its floatValue (FloatStateCell
 * is one). Public in a file of its own, as Kotlin (SubmitDropCoroutine) names it.
 */
public interface za5 {
    float f();
}
