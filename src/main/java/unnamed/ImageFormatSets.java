/*
 * Holds two lazily built format sets, backed by FormatSetProvider variants 0 and 1, and builds
 * paired format lists that route the PRIV entry to the first destination and the JPEG or JPEG_R
 * entry to the second.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ImageFormatSets {
    public static final LazyValue PRIMARY_FORMATS;

    public static final LazyValue SECONDARY_FORMATS;

    static {
        FormatSetProvider primaryProvider = new FormatSetProvider((byte) 0);
        PRIMARY_FORMATS = new LazyValue(primaryProvider);
        FormatSetProvider secondaryProvider = new FormatSetProvider((byte) 1);
        SECONDARY_FORMATS = new LazyValue(secondaryProvider);
    }

    /**
     * Two format sets: a PRIV stream paired with JPEG, then a PRIV stream paired with JPEG_R.
     */
    public static ArrayList buildFormatLists(Destination fileDirCapturePath, Destination remoteTarget) {
        ArrayList formatSets = new ArrayList<>();

        FormatList primary = new FormatList();
        // Only full2 is passed below, and both locals read QualityPresets.DEFAULT, so every entry
        // gets that quality.
        QualityLevel full = QualityPresets.DEFAULT;
        QualityLevel full2 = QualityPresets.DEFAULT;
        SurfaceFormat priv = SurfaceFormat.PRIV;
        primary.add(FormatRules.create(priv, fileDirCapturePath, full2));
        primary.add(FormatRules.create(SurfaceFormat.JPEG, remoteTarget, full2));
        formatSets.add(primary);

        FormatList secondary = new FormatList();
        // Reuses the same priv value and first destination, so the two lists differ only in their
        // second entry.
        secondary.add(FormatRules.create(priv, fileDirCapturePath, full2));
        secondary.add(FormatRules.create(SurfaceFormat.JPEG_R, remoteTarget, full2));
        formatSets.add(secondary);

        return formatSets;
    }
}
