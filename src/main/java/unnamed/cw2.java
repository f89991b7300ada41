package unnamed;

/** The served Function2 under the copy's scrambled name (cw2), its invoke as o. */
public interface cw2 {
    Object o(Object first, Object second);
}
