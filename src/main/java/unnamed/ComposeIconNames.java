package unnamed;

/*
 * Hands the Compose copy's names for vector icons on to the served ones (ui-graphics' vector
 * PathBuilder, PathFillType and BlendMode, material-icons' icons): the path builder's other names,
 * the paths that start with a move, the fill and blend defaults, and the static fields in which the
 * copy keeps the icons it builds. ComposeIconNames.kt holds the vectors, their builders and Icon.
 */

/** The served vector PathBuilder under the copy's scrambled name (see PathBuilder). */
class fe5 extends PathCommands {
    fe5(byte kind) {
        super(kind);
    }
}

/** A path that starts with a move to (x, y), as the served icons' paths start. */
final class PathFactory {
    private PathFactory() {
    }

    static PathBuilder startPath(float x, float y) {
        return new fe5((byte) 0).moveTo(x, y);
    }
}

/** A path that starts with a move to (x, y), as the served icons' paths start. */
final class Paths {
    private Paths() {
    }

    static PathBuilder startAt(float x, float y) {
        return new fe5((byte) 0).moveTo(x, y);
    }
}

/**
 * The served PathFillType.NonZero (0), the fill of the icons' paths, under the copy's name (the
 * copy reads it under three names before each path's brush).
 */
final class VectorDefaults {
    private VectorDefaults() {
    }

    static final int DEFAULT_FILL_TYPE = 0;
    static final int defaultFillType = 0;
    static final int defaultBlend = 0;
}

/** The served PathFillType.NonZero (0) under the copy's name. */
final class ColorDefaults {
    private ColorDefaults() {
    }

    static final int DEFAULT_FILL = 0;
}

/** The served icons' fill colour, Color.Black packed, under the copy's name. */
final class IconColors {
    private IconColors() {
    }

    static final long DEFAULT = ColorValues.black;
    static final long FILL = ColorValues.black;
}

/** The served PathFillType.NonZero (0) under the copy's name. */
final class PathDefaults {
    private PathDefaults() {
    }

    static final int FILL_TYPE = 0;
    static final int defaultFillType = 0;
}

/** The served PathFillType.NonZero (0) under the copy's scrambled name. */
final class uz7 {
    private uz7() {
    }

    static final int a = 0;
}

/** The Outlined.LibraryAdd icon, built on first use by the code that shows it. */
final class LibraryAddIconCache {
    private LibraryAddIconCache() {
    }

    static VectorIcon icon;
}

/** The folder icon, built on first use by the code that shows it. */
final class FolderIconCache {
    private FolderIconCache() {
    }

    static VectorIcon icon;
}

/** The send icon, built on first use by the code that shows it. */
final class SendIconHolder {
    private SendIconHolder() {
    }

    static VectorIcon sendIcon;
}

/** The served Icons.Filled.Delete, the icon of the editor's remove buttons. */
final class RemoveIcon {
    private RemoveIcon() {
    }

    static re3 get() {
        return new re3(androidx.compose.material.icons.filled.DeleteKt.getDelete(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}

/** The served Icons.Outlined.LiveTv, the icon of the empty Live now list. */
final class IconLibrary {
    private IconLibrary() {
    }

    static re3 emptyIcon() {
        return new re3(androidx.compose.material.icons.outlined.LiveTvKt.getLiveTv(androidx.compose.material.icons.Icons.Outlined.INSTANCE));
    }
}

/** The served Icons.Outlined.Info, the icon of what is free in the app. */
final class IconFactory {
    private IconFactory() {
    }

    static re3 freeIcon() {
        return new re3(androidx.compose.material.icons.outlined.InfoKt.getInfo(androidx.compose.material.icons.Icons.Outlined.INSTANCE));
    }
}

/** The served Icons.Outlined.AudioFile, the icon of choosing audio from files. */
final class FileIcons {
    private FileIcons() {
    }

    static re3 audio() {
        return new re3(androidx.compose.material.icons.outlined.AudioFileKt.getAudioFile(androidx.compose.material.icons.Icons.Outlined.INSTANCE));
    }
}

/**
 * A served icon and a text unit under the copy's scrambled name: j the empty clip list's icon
 * (Icons.Outlined.VideoLibrary), m a size in sp, packed.
 */
final class nw3 {
    private nw3() {
    }

    static re3 j() {
        return new re3(androidx.compose.material.icons.outlined.VideoLibraryKt.getVideoLibrary(androidx.compose.material.icons.Icons.Outlined.INSTANCE));
    }

    static long m(int sp) {
        return TextUnits.sp(sp);
    }
}

/** The Filled.Block icon, built on first use by the code that shows it. */
final class r81 {
    private r81() {
    }

    static re3 L;
}

/** The raised-hand icon, built on first use by the code that shows it. */
final class iz3 {
    private iz3() {
    }

    static re3 a;
}

/** The served icons' fill colour, Color.Black packed, under the copy's scrambled name (gz0.b). */
final class gz0 {
    private gz0() {
    }

    static final long b = ColorValues.black;
}

/** The Filled.RemoveModerator icon, built on first use by the code that shows it (the copy's scrambled cache, ey3.c). */
final class ey3 {
    private ey3() {
    }

    static re3 c;
}

/** The served Icons.Filled.PersonAdd's cache under the copy's name: the vector once built (SocialSignInCard builds it). */
final class Assertions2 {
    static ImageVector cachedIcon;

    private Assertions2() {
    }
}

/** The served vectors' default path fill type (DefaultFillType, PathFillType.NonZero) under the copy's name. */
final class ImageDefaults {
    static final int DEFAULT_TINT = 0;

    private ImageDefaults() {
    }
}

/** The app's Sparks icon (AppIcons.spark) under the copy's name KeyEvents (SparksPanelRenderer's Get Sparks rows). */
final class KeyEvents {
    private KeyEvents() {
    }

    static androidx.compose.ui.graphics.vector.ImageVector icon() {
        return AppIcons.INSTANCE.getSpark();
    }

    /** The Sparks Terms' and the Creator Payout Terms' "Read" buttons' content (LiveFeatureContent kind 4: SparksPanelRenderer kinds 22 and 23). */
    static final SparksPanelRenderer TERMS = new SparksPanelRenderer((byte) 22);
    static final SparksPanelRenderer PAYOUT_TERMS = new SparksPanelRenderer((byte) 23);
}
