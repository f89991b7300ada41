package unnamed;

import java.io.File;
import java.io.FileFilter;

/**
 * The recordings folder's files that the lists take: the MP4 recordings (kind 1, the library's
 * list; kind 0, the editor's list of the same folder).
 */
public final class FileFilterAdapter implements FileFilter {
    public final byte kind;

    public FileFilterAdapter(byte kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        return file.isFile() && file.getName().endsWith(".mp4");
    }
}
