package unnamed;

import java.io.File;
import java.util.Comparator;

/** Files, the last modified first (kinds 14 and 22 of the first commit's SortOrder). */
public final class NewestFileFirst implements Comparator<File> {
    public static final NewestFileFirst INSTANCE = new NewestFileFirst();

    @Override
    public int compare(File obj, File obj2) {
        return Long.valueOf(((File) obj2).lastModified()).compareTo(Long.valueOf(((File) obj).lastModified()));
    }
}
