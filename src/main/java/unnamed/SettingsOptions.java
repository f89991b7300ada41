/*
 * Value holding two flags taken from a bitmask, and a mode that is always Inherit. equals compares
 * exactly those three fields.
 */
package unnamed;

public final class SettingsOptions {
    public final boolean enabledFirst;
    public final boolean enabledSecond;
    public final PolicyMode mode;

    public SettingsOptions(int flags) {  // flags is a bitfield: bit0 = enabledFirst, bit1 = enabledSecond
        this.enabledFirst = (flags & 1) != 0;
        this.enabledSecond = (flags & 2) != 0;
        this.mode = PolicyMode.Inherit;
    }

    @Override
    public final boolean equals(Object object0) {
        if(this == object0) {
            return true;
        }
        if(!(object0 instanceof SettingsOptions)) {
            return false;
        }
        if(this.enabledFirst != ((SettingsOptions)object0).enabledFirst) {
            return false;
        }
        if(this.enabledSecond != ((SettingsOptions)object0).enabledSecond) {
            return false;
        }
        // mode is Inherit in every instance, so in practice only the two flags can make instances
        // unequal.
        return this.mode == ((SettingsOptions)object0).mode ? true : false;
    }

    @Override
    public final int hashCode() {
        int v = tp2.c(Boolean.hashCode(this.enabledFirst) * 0x1F, 0x1F, this.enabledSecond);
        // Mixes in a constant true here and a constant 2 below. The hash therefore varies only
        // with the two flags and mode.
        int v1 = tp2.c((this.mode.hashCode() + v) * 0x1F, 0x1F, true);
        return ((Boolean.hashCode(true) + v1) * 0x1F + 2) * 0x1F;
    }
}
