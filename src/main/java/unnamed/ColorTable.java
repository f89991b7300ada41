/*
 * Builds a shared lookup table once, at class load, holding connectors between the primary and
 * secondary color spaces keyed by both space ids. It holds an identity connector from primary to
 * itself and one connector in each direction between the two spaces.
 */
package unnamed;

public abstract class ColorTable {
    public static final ColorLookupTable LOOKUP_TABLE;

    static {
        ColorSpaceInfo primary = ColorSpaceSet.primary;
        int primaryId = primary.id;
        IdentityConnector identity = new IdentityConnector(primary, primary, 1);
        ColorSpaceInfo secondary = ColorSpaceSet.secondary;
        // keys pack the two space ids into six bits each
        int toSecondaryKey = secondary.id << 6 | primaryId;
        // In every key the high bits hold the destination space id and the low bits hold the
        // source id, as the keys for both directions show.
        SpaceConnector toSecondary = new SpaceConnector(primary, secondary, 0);
        int toPrimaryKey = primaryId << 6 | secondary.id;
        SpaceConnector toPrimary = new SpaceConnector(secondary, primary, 0);
        ColorLookupTable empty = ColorLookupTables.EMPTY;
        ColorLookupTable table = new ColorLookupTable();
        table.put(primaryId | primaryId << 6, identity);
        table.put(toSecondaryKey, toSecondary);
        table.put(toPrimaryKey, toPrimary);
        LOOKUP_TABLE = table;
    }
}
