package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;

import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;

import java.io.ByteArrayOutputStream;

import kotlin.Pair;
import kotlin.Result;
import kotlin.io.CloseableKt;

/**
 * A profile photo read from a content Uri (mode 1 of the first commit's UploadLoader, moved out):
 * centre-cropped to a square 512px JPEG of at most 5 MiB. Gives the preview and the JPEG's bytes,
 * or null when the photo can't be read or made small enough.
 */
public final class AvatarPhotoLoader {
    private AvatarPhotoLoader() {
    }

    public static Pair load(Context context, Uri uri) {
        Object outcome;
        try {
            ContentResolver resolver = context.getContentResolver();
            ImageDecoder.Source source = ImageDecoder.createSource(resolver, uri);
            source.getClass();
            HeaderDecodeListener listener = new HeaderDecodeListener((byte) 0);
            Bitmap bitmap = ImageDecoder.decodeBitmap(source, listener);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Centre crop to a square: 1200x800 gives side 800, left 200, top 0.
            int side = Math.min(width, height);
            int left = (width - side) / 2;
            int top = (height - side) / 2;
            Bitmap createBitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
            createBitmap.getClass();
            Canvas canvas = new Canvas(createBitmap);
            // -1 is opaque white in ARGB; JPEG has no alpha, so transparent areas come
            // out white.
            canvas.drawColor(-1);
            Rect src = new Rect(left, top, left + side, side + top);
            Rect dst = new Rect(0, 0, 512, 512);
            // 2 is Paint.FILTER_BITMAP_FLAG, giving smoothed scaling to 512x512.
            Paint paint = new Paint(2);
            canvas.drawBitmap(bitmap, src, dst, paint);
            // The decoded source is freed; only the 512px bitmap is kept.
            bitmap.recycle();
            int quality = 85;
            // Lowers the JPEG quality in steps of 15 until the image fits in 5 MB
            while (true) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] bytes;
                try {
                    createBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                    bytes = baos.toByteArray();
                } catch (Throwable inner) {
                    try {
                        throw inner;
                    } finally {
                        CloseableKt.closeFinally(baos, inner);
                    }
                }
                baos.close();
                bytes.getClass();
                // Lowered after compressing, so the tries are 85, 70, 55 and 40.
                quality -= 15;
                if (bytes.length > 5242880 && quality >= 40) {
                    continue;
                }
                // Still over 5,242,880 bytes (5 MiB) at quality 40: no image is
                // returned.
                if (bytes.length > 5242880) {
                    outcome = null;
                    break;
                }
                ImageBitmap wrapper = AndroidImageBitmap_androidKt.asImageBitmap(createBitmap);
                outcome = new Pair(wrapper, bytes);
                break;
            }
        } catch (Throwable throwable) {
            // Any failure becomes null below, so mode 1 returns null instead of
            // throwing.
            outcome = new Result.Failure(throwable);
        }
        return (Pair) (!(outcome instanceof Result.Failure) ? outcome : null);
    }
}
