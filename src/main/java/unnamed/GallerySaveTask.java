package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.FileInputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * A recording copied into the gallery (kind 14 of the first commit's MediaExportTask, moved out;
 * the rest of that file stays out): a MediaStore video under Movies/EveryCord with the file's
 * name, hidden while pending, shown once the bytes are in, its row deleted after a failed copy;
 * answers whether it was saved. secondary is the context, tertiary the recording, and primary the
 * scope it runs in.
 */
public final class GallerySaveTask extends SuspendLambda implements Function2 {
    public Object primary;
    public final Object secondary;
    public final Object tertiary;

    public GallerySaveTask(Context context, DropFormState recording, Continuation continuation) {
        super(2, continuation);
        this.secondary = context;
        this.tertiary = recording;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope12 = (CoroutineScope) receiver;
        Continuation continuation15 = (Continuation) completion;
        return ((GallerySaveTask) create(continuation15, coroutineScope12)).invokeSuspend(unit);
    }

    @Override
    public final Continuation create(Continuation continuation, Object receiver) {
        GallerySaveTask mediaExportTask12 = new GallerySaveTask((Context) this.secondary, (DropFormState) this.tertiary, continuation);
        mediaExportTask12.primary = receiver;
        return mediaExportTask12;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object value = null;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
                CoroutineScope coroutineScope6 = (CoroutineScope) this.primary;
                CoroutineUtils.throwOnFailure(result);
                ContentResolver contentResolver = ((Context) secondary).getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put("_display_name", ((DropFormState) tertiary).file.getName());
                contentValues.put("mime_type", "video/mp4");
                contentValues.put("relative_path", Environment.DIRECTORY_MOVIES + "/EveryCord");
                // is_pending = 1 keeps the entry hidden from other apps while its bytes are still
                // being written.
                contentValues.put("is_pending", new Integer(1));
                Uri insert = contentResolver.insert(MediaStore.Video.Media.getContentUri("external_primary"), contentValues);
                // A failed insert leaves nothing behind, so FALSE is returned with no cleanup.
                if (insert == null) {
                    return Boolean.FALSE;
                }
                try {
                    OutputStream openOutputStream = contentResolver.openOutputStream(insert);
                    // A null output stream throws here and falls into the failure path. That path
                    // deletes the inserted row.
                    openOutputStream.getClass();
                    long copied;
                    try {
                        FileInputStream fileInputStream = new FileInputStream(((DropFormState) tertiary).file);
                        try {
                            copied = StreamCopier.copy(fileInputStream, openOutputStream);
                        } catch (Throwable copyError) {
                            StreamUtils.closeFinally(fileInputStream, copyError);
                            throw copyError;
                        }
                        fileInputStream.close();
                    } catch (Throwable writeError) {
                        StreamUtils.closeFinally(openOutputStream, writeError);
                        throw writeError;
                    }
                    openOutputStream.close();
                    value = new Long(copied);
                } catch (Throwable error) {
                    value = new Failure(error);
                }
                // After a full copy, is_pending is cleared so the video becomes visible.
                boolean z2 = value instanceof Failure;
                if (!z2) {
                    ContentValues contentValues2 = new ContentValues();
                    contentValues2.put("is_pending", new Integer(0));
                    contentResolver.update(insert, contentValues2, null, null);
                } else {
                    // A failed copy deletes the row, so no half-written entry remains.
                    contentResolver.delete(insert, null, null);
                }
                return Boolean.valueOf(!z2);
    }
}
