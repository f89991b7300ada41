package unnamed;

/**
 * The copy's kotlin.Pair of a key and its label or value (see KotlinNames.Pair), whose first and
 * second ChannelLiveInfoContent reads as key and label.
 */
public class KeyLabelPair extends KotlinNames.Pair {
    public final Object key;
    public final Object label;

    public KeyLabelPair(Object first, Object second) {
        super(first, second);
        this.key = first;
        this.label = second;
    }
}
