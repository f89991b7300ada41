package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The recordings library's list (kind 8 of the first commit's CaptureLambda): the MP4 files of
 * Movies/EveryCord, newest first, each with the title kept for it in "recording_titles".
 */
public final class RecordingsLoader {
    private RecordingsLoader() {
    }

    public static List<RecordingItem> load(Context context3) {
        SharedPreferences sharedPreferences2 = context3.getSharedPreferences("recording_titles", 0);
        File file5 = new File(context3.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "EveryCord");
        file5.mkdirs();
        File[] listFiles2 = file5.listFiles(new FileFilterAdapter((byte) 1));
        if (listFiles2 == null) {
            listFiles2 = new File[0];
        }
        NewestFileFirst sortOrder = NewestFileFirst.INSTANCE;
        // Sorting happens only when there are at least two entries. Files without a
        // stored title pass null to RecordingItem.forFile.
        if (listFiles2.length != 0) {
            listFiles2 = Arrays.copyOf(listFiles2, listFiles2.length);
            if (listFiles2.length > 1) {
                Arrays.sort(listFiles2, sortOrder);
            }
        }
        Iterable asList = Arrays.asList(listFiles2);
        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(asList, 10));
        for (File file6 : (Iterable<File>) asList) {
            arrayList3.add(RecordingItem.forFile(file6, sharedPreferences2.getString(file6.getName(), null)));
        }
        return arrayList3;
    }
}
