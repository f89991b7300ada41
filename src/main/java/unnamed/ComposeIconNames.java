package unnamed;

/*
 * Hands the Compose copy's names for vector icons on to the served ones (ui-graphics' vector
 * PathBuilder, PathFillType and BlendMode, material-icons' icons): the path builder's other names,
 * the paths that start with a move, the fill and blend defaults, and the static fields in which the
 * copy keeps the icons it builds. ComposeIconNames.kt holds the vectors, their builders and Icon.
 */

/** The served vector PathBuilder under the copy's name (see PathBuilder). */
class VectorPathBuilder extends PathBuilder {
    VectorPathBuilder(byte kind) {
        super(kind);
    }
}

/** The served vector PathBuilder under the copy's name (see PathBuilder). */
class IconPathBuilder extends VectorPathBuilder {
    IconPathBuilder(byte kind) {
        super(kind);
    }
}

/** The served vector PathBuilder under the copy's name (see PathBuilder). */
class PathCommands extends IconPathBuilder {
    PathCommands(byte kind) {
        super(kind);
    }
}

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
 * The served vector defaults as the copy passes them: PathFillType.NonZero (0), the icons' fill,
 * and BlendMode.SrcIn (5), their tint's blend.
 */
final class VectorDefaults {
    private VectorDefaults() {
    }

    static final int DEFAULT_FILL_TYPE = 0;
    static final int defaultFillType = 0;
    static final int defaultBlend = 5;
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

/** The Filled.Add and Filled.VisibilityOff icons, built on first use by the code that shows them. */
final class IconCache {
    private IconCache() {
    }

    static VectorIcon filledAdd;
    static ImageVector visibilityOffIcon;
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
