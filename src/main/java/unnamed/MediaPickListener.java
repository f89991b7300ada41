/*
 * Callback contract for a media pick result and for dismissal.
 */
package unnamed;

import android.net.Uri;

public interface MediaPickListener {
    boolean onMediaPicked(Uri uri, BitReader2 reader, boolean flag);

    void onDismiss();
}
