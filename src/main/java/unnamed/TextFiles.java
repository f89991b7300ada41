package unnamed;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/** A file's name without its extension, and its text (kotlin.io's, as the editor's opening reads a recording's captions). */
public final class TextFiles {
    private TextFiles() {
    }

    public static String baseName(File file) {
        return FilesKt.getNameWithoutExtension(file);
    }

    public static String readText(File file) {
        return FilesKt.readText(file, Charsets.UTF_8);
    }
}
