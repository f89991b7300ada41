package unnamed;

/**
 * The served TextAlign under the copy's scrambled name, by the served value: 1 Left, 2 Right,
 * 3 Center, 4 Justify, 5 Start, 6 End. The base of TextAlign, TextAlignment, TextLineStyle and
 * TextSemantics.
 */
public class tf7 {
    public final int value;

    public tf7(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof tf7 && value == ((tf7) other).value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
