package unnamed;

/**
 * A promoted item's boost under the name ChatAndMessagingUtils' boost badge and effect read:
 * Promotion extends it, and key is the boost's value.
 */
public abstract class TitleHolder {
    public String key;
}
