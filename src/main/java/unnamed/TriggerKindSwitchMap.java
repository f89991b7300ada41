/*
 * Builds a lookup table from NavigationTriggerKind positions to switch case numbers. The array is
 * sized to the enum's constant count. Indices 1 through 16 map to themselves, index 0 maps to 17
 * and index 17 maps to 18, and any entry not written stays 0.
 */
package unnamed;

public abstract class TriggerKindSwitchMap {
    public static final int[] $EntityMappings;

    static {
        // Indices 0 through 17 are all written, so the enum needs at least 18 constants for the
        // initializer to finish. Each write has its own NoSuchFieldError handler, so a caught
        // error skips only that entry.
        int[] mappings = new int[NavigationTriggerKind.values().length];
        try {
            mappings[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mappings[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mappings[3] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mappings[4] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mappings[5] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mappings[6] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mappings[7] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mappings[8] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mappings[9] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mappings[10] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mappings[11] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mappings[12] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mappings[13] = 13;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mappings[14] = 14;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mappings[15] = 15;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mappings[16] = 16;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mappings[0] = 17;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mappings[17] = 18;
        } catch (NoSuchFieldError ignored) {
        }
        $EntityMappings = mappings;
    }
}
