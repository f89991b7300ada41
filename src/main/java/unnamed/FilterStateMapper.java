/*
 * Turns one incoming choice into an updated CaptureSettings. The caseIndex fixed at construction
 * picks which argument of CaptureSettings.copy carries the new value, the copy is handed to the
 * delegate, and Unit is returned. Most cases treat the input as an Integer index into a list of
 * choices; cases 2 and 4 take a Boolean, and the default case turns an Integer into a boolean.
 */
package unnamed;

import kotlin.Unit;

public final class FilterStateMapper implements Action {
    public final CaptureSettings base;
    /**
     * Values 0 to 10 pick the field named in the switch; every value above 10, and any negative
     * one, uses the default branch.
     */
    public final byte caseIndex;
    public final Consumer2 delegate;

    public FilterStateMapper(byte b, CaptureSettings captureSettings, Consumer2 consumer2) {
        this.caseIndex = b;
        this.delegate = consumer2;
        this.base = captureSettings;
    }

    @Override // unnamed.Consumer2
    public final Object invoke(Object obj) {
        byte b = this.caseIndex;
        EntryList sourceKinds = SourceKind.ENTRIES;
        Unit unit = Unit.INSTANCE;
        Consumer2 consumer2 = this.delegate;
        CaptureSettings captureSettings = this.base;
        switch (b) {
            case 0: {
                int intValue = (Integer) obj;
                QualityPreset qualityPreset = (QualityPreset) QualityPreset.ENTRIES.get(intValue);
                // The mask has all twelve low bits set except the one matching the argument that
                // carries the new value: 2047 = 4095 − 2048 clears bit 11, the twelfth argument,
                // where qualityPreset is passed. Every case below follows the same rule.
                consumer2.invoke(CaptureSettings.copy(captureSettings, null, 0, 0, null, false, null, false, false, null, 0, false, qualityPreset, 2047));
                return unit;
            }
            case 1:
                // 4087 = 4095 − 8 clears bit 3, the fourth argument, which holds the SourceKind
                // looked up by index. Case 9 makes exactly the same call.
                consumer2.invoke(CaptureSettings.copy(captureSettings, null, 0, 0, (SourceKind) sourceKinds.get((Integer) obj), false, null, false, false, null, 0, false, null, 4087));
                return unit;
            case 2:
                // The Boolean goes straight into the fifth argument; 4079 clears bit 4.
                consumer2.invoke(CaptureSettings.copy(captureSettings, null, 0, 0, null, ((Boolean) obj).booleanValue(), null, false, false, null, 0, false, null, 4079));
                return unit;
            case 3: {
                int intValue = (Integer) obj;
                FormatKind formatKind = (FormatKind) FormatKind.ENTRIES.get(intValue);
                consumer2.invoke(CaptureSettings.copy(captureSettings, null, 0, 0, null, false, formatKind, false, false, null, 0, false, null, 4063));
                return unit;
            }
            case 4:
                // Seventh argument; 4031 clears bit 6.
                consumer2.invoke(CaptureSettings.copy(captureSettings, null, 0, 0, null, false, null, ((Boolean) obj).booleanValue(), false, null, 0, false, null, 4031));
                return unit;
            case 5: {
                int intValue = (Integer) obj;
                SizePreset sizePreset = (SizePreset) SizePreset.ENTRIES.get(intValue);
                // Size preset is the first argument, so only bit 0 is cleared (4094).
                consumer2.invoke(CaptureSettings.copy(captureSettings, sizePreset, 0, 0, null, false, null, false, false, null, 0, false, null, 4094));
                return unit;
            }
            case 6: {
                int intValue = (Integer) obj;
                // The index picks a Number from leadingValueChoices, and its int value fills the
                // second argument (4093 clears bit 1).
                consumer2.invoke(CaptureSettings.copy(captureSettings, null, ((Number) CaptureSettings.leadingValueChoices.get(intValue)).intValue(), 0, null, false, null, false, false, null, 0, false, null, 4093));
                return unit;
            }
            case 7: {
                int intValue = (Integer) obj;
                // Same as case 6, but uses trailingValueChoices and the third argument (4091
                // clears bit 2).
                consumer2.invoke(CaptureSettings.copy(captureSettings, null, 0, ((Number) CaptureSettings.trailingValueChoices.get(intValue)).intValue(), null, false, null, false, false, null, 0, false, null, 4091));
                return unit;
            }
            case 8: {
                int intValue = (Integer) obj;
                OrientationKind orientationKind = (OrientationKind) OrientationKind.ENTRIES.get(intValue);
                // Ninth argument; 3839 = 4095 − 256 clears bit 8.
                consumer2.invoke(CaptureSettings.copy(captureSettings, null, 0, 0, null, false, null, false, false, orientationKind, 0, false, null, 3839));
                return unit;
            }
            case 9:
                consumer2.invoke(CaptureSettings.copy(captureSettings, null, 0, 0, (SourceKind) sourceKinds.get((Integer) obj), false, null, false, false, null, 0, false, null, 4087));
                return unit;
            case 10: {
                int intValue = (Integer) obj;
                // Tenth argument, taken from extraValueChoices; 3583 clears bit 9.
                consumer2.invoke(CaptureSettings.copy(captureSettings, null, 0, 0, null, false, null, false, false, null, ((Number) CaptureSettings.extraValueChoices.get(intValue)).intValue(), false, null, 3583));
                return unit;
            }
            default:
                // Only an Integer equal to 1 gives true, so 0, 2 or -1 all give false; the result
                // fills the eleventh argument (3071 clears bit 10).
                consumer2.invoke(CaptureSettings.copy(captureSettings, null, 0, 0, null, false, null, false, false, null, 0, ((Integer) obj).intValue() == 1, null, 3071));
                return unit;
        }
    }
}
