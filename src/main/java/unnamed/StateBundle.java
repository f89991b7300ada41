package unnamed;

/** Four values of a form, each in its own state, any of which can be cleared (ClearStateAction). */
public final class StateBundle {
    public final qt4 firstValue;
    public final qt4 secondValue;
    public final qt4 thirdValue;
    public final qt4 fourthValue;

    public StateBundle(qt4 firstValue, qt4 secondValue, qt4 thirdValue, qt4 fourthValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
    }
}
