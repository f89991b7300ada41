/*
 * Value holding an entry count, an availability flag and an optional nextAt string. equals,
 * hashCode and toString cover all three. A mask-taking constructor fills in only the fields whose
 * bits are set and defaults the rest to 0, false or null.
 */
package unnamed;

public final class FreeEntry {
    public final int entries;
    public final boolean available;
    public final String nextAt;
    public static final FreeEntryCompanion Companion;

    static {
        Companion = new FreeEntryCompanion();
    }

    public FreeEntry() {
        this.entries = 0;
        this.available = false;
        this.nextAt = null;
    }

    /**
     * Bit 0 of seen keeps entries, bit 1 keeps available and bit 2 keeps nextAt. For example, seen
     * = 5 keeps entries and nextAt but forces available to false, whatever was passed.
     */
    public FreeEntry(int seen, int entries, String nextAt, boolean available) {
        super();
        if((seen & 1) == 0) {
            this.entries = 0;
        }
        else {
            this.entries = entries;
        }

        if((seen & 2) == 0) {
            this.available = false;
        }
        else {
            this.available = available;
        }

        if((seen & 4) == 0) {
            this.nextAt = null;
            return;
        }

        this.nextAt = nextAt;
    }

    @Override
    public final boolean equals(Object object0) {
        if(this == object0) {
            return true;
        }
        if(!(object0 instanceof FreeEntry)) {
            return false;
        }
        if(this.entries != ((FreeEntry)object0).entries) {
            return false;
        }
        if(this.available != ((FreeEntry)object0).available) {
            return false;
        }
        // Compares nextAt through a null-aware helper, so two entries with null nextAt are equal.
        return ApiRoutes.equalsNullSafe(this.nextAt, ((FreeEntry)object0).nextAt) ? true : false;
    }

    @Override
    public final int hashCode() {
        // Combines entries and available using the multiplier 31 (0x1F). A null nextAt then adds
        // 0.
        int v = Strings.mixBoolean(Integer.hashCode(this.entries) * 0x1F, 0x1F, this.available);
        String s = this.nextAt;
        if(s == null) {
            return v + 0;
        }
        return v + s.hashCode();
    }

    @Override
    public final String toString() {
        return NavigationHelper.wrap(new StringBuilder("FreeEntry(entries=").append(this.entries).append(", available=").append(this.available)
                .append(", nextAt="), this.nextAt, ")");
    }
}
