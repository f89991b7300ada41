/*
 * A coroutine step that reads a content Uri in one of two ways chosen by mode. Mode 0 reads the
 * whole stream into memory, capped near 1,000,000 bytes, and returns the bytes paired with a flag
 * saying whether the MIME type or file name looks like CSV. Every other mode decodes the Uri with
 * ImageDecoder and returns the bitmap re-encoded as JPEG. o builds a fresh copy through q bound to
 * the caller's continuation and runs its s at once; any Throwable leaves s through sneakyThrow.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;

// Reads an uploaded codes file (mode 0) or a plain JPEG (mode 2) from a content Uri; the square
// 512px JPEG of mode 1 is AvatarPhotoLoader
public final class UploadLoader extends dc7 implements cw2 {

    // Fields
    public final Context context;
    public final Uri uri;
    public final byte mode;

    // Constructor
    public UploadLoader(Context context, Uri uri, ra1 continuation, byte mode) {
        super(2, continuation);
        this.mode = mode;
        this.context = context;
        this.uri = uri;
    }

    // Runs the read selected by mode
    @Override
    public final Object s(Object resumeValue) {
        try {
            byte mode = this.mode;
            Uri uri = this.uri;
            Context context = this.context;
            switch (mode) {
                case 0: {
                    // Checked before the Uri is touched, so a resume value that throwOnFailure
                    // rejects stops this mode before any reading.
                    CoroutineUtils.throwOnFailure(resumeValue);
                    List codeTypes = DropScreens.codeTypes;
                    ContentResolver resolver = context.getContentResolver();
                    String mimeType = resolver.getType(uri);
                    // A missing MIME type becomes empty, so the suffix check below simply fails
                    // and the file name decides.
                    if (mimeType == null) {
                        mimeType = "";
                    }
                    // Example: type text/csv ends in csv and sets the flag without looking at the
                    // name; text/plain falls back to checking for a name ending in .csv.
                    boolean likeCsv = StringUtils.endsWith(mimeType, "csv", false);
                    if (!likeCsv) {
                        // getLastPathSegment returns null for a Uri without a path; treating it as
                        // empty makes the name check fail.
                        String filename = uri.getLastPathSegment();
                        if (filename == null) {
                            filename = "";
                        }
                        if (CaseMatcher.endsWith(filename, ".csv", true)) {
                            likeCsv = true;
                        } else {
                            likeCsv = false;
                        }
                    }
                    InputStream inputStream = resolver.openInputStream(uri);
                    // A null stream from openInputStream is reported as UploadException
                    // codes_unreadable with status 400.
                    if (inputStream == null) {
                        throw new UploadException("codes_unreadable", "That file couldn't be read. Upload a plain text or CSV file with one code per line.", 400, null);
                    }
                    byte[] data;
                    try {
                        InputStream input = inputStream;
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // Copies in 16 KB chunks and checks the total after each write, so the
                        // size can pass 1,000,000 by at most one chunk before stopping; e.g.
                        // 990,000 bytes plus a 16,384-byte read gives 1,006,384 and throws with
                        // status 413.
                        byte[] buffer = new byte[16384];
                        while (true) {
                            int read = input.read(buffer);
                            if (read < 0) {
                                break;
                            }
                            baos.write(buffer, 0, read);
                            if (baos.size() > 1000000) {
                                throw new UploadException("payload_too_large", "Upload at most 1 MB of codes at a time.", 413, null);
                            }
                        }
                        data = baos.toByteArray();
                    } catch (Throwable inner) {
                        try {
                            throw inner;
                        } finally {
                            CloseHelper.closeFinally(inputStream, inner);
                        }
                    }
                    // Only the success path reaches this close.
                    inputStream.close();
                    if (data != null) {
                        // The raw bytes are returned unparsed, with the CSV flag boxed beside
                        // them.
                        Object pair = new KeyLabelPair(data, Boolean.valueOf(likeCsv));
                        return pair;
                    }
                    throw new UploadException("codes_unreadable", "That file couldn't be read. Upload a plain text or CSV file with one code per line.", 400, null);
                }
                // Modes 1 and 2 both take this branch and do the same work.
                default: {
                    CoroutineUtils.throwOnFailure(resumeValue);
                    ContentResolver resolver = context.getContentResolver();
                    ImageDecoder.Source source = ImageDecoder.createSource(resolver, uri);
                    source.getClass();
                    HeaderDecodeListener listener = new HeaderDecodeListener((byte) 1);
                    Bitmap bitmap = ImageDecoder.decodeBitmap(source, listener);
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    ByteArrayOutputStream stream = out;
                    // Re-encodes the decoded bitmap as JPEG at quality 85, whatever format the
                    // source had.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
                    byte[] bytes = out.toByteArray();
                    bytes.getClass();

                    return bytes;
                }
            }
        } catch (Throwable undeclared) {
            // Any Throwable, including a checked IOException from reading, propagates unchanged,
            // so callers see the original exception.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler accept a checked throwable here; at run time
        // it is thrown as is, and the declared RuntimeException return is never produced.
        throw (T) thrown;
    }

    // Creates a copy of this loader for the given continuation
    @Override
    public final ra1 q(ra1 continuation, Object value) {
        // Each copy keeps the context, Uri and mode; the value argument is ignored.
        byte mode = this.mode;
        Uri uri = this.uri;
        Context context = this.context;
        switch (mode) {
            case 0: {
                return new UploadLoader(context, uri, continuation, (byte) 0);
            }
            case 1: {
                return new UploadLoader(context, uri, continuation, (byte) 1);
            }
            default: {
                return new UploadLoader(context, uri, continuation, (byte) 2);
            }
        }
    }

    // Starts a fresh copy and runs it
    @Override
    public final Object o(Object scope, Object continuation) {
        // All three cases do the same thing: bind a copy to the continuation, run it with dv7.a as
        // resume value and return its result directly.
        Object obj;
        UploadLoader result;
        byte mode = this.mode;
        switch (mode) {
            case 0: {
                Object boxResult = this.q((ra1) continuation, scope);
                result = (UploadLoader) boxResult;
                obj = result.s(dv7.a);
                return obj;
            }
            case 1: {
                Object boxResult = this.q((ra1) continuation, scope);
                result = (UploadLoader) boxResult;
                obj = result.s(dv7.a);
                return obj;
            }
            default: {
                Object boxResult = this.q((ra1) continuation, scope);
                result = (UploadLoader) boxResult;
                obj = result.s(dv7.a);
                return obj;
            }
        }
    }

}
