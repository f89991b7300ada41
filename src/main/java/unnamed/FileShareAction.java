/*
 * Shares a file from the form state through the system chooser. Mode 0 sends the SRT captions file
 * as application/x-subrip, and any other mode sends the recording file as video/mp4. Both branches
 * build a content URI with FileProvider under the authority formed from the package name plus
 * ".files", grant the receiver read access, start a chooser, and return Unit.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import kotlin.Unit;

public final class FileShareAction implements Thunk {
    public final byte mode;
    public final Context context;
    public final DropFormState formState;

    public FileShareAction(Context context, DropFormState formState, byte mode) {
        super();
        this.mode = mode;
        this.context = context;
        this.formState = formState;
    }

    @Override
    public final Object invoke() {
        byte t = mode;
        Unit unit = Unit.INSTANCE;
        DropFormState file = formState;
        Context context = this.context;
        switch (t) {
            case 0: {
                File captions = file.srtFile();

                // Forces a null check on context before its package name is read.
                context.getClass();
                // getUriForFile throws IllegalArgumentException when the file lies outside the
                // paths configured for this authority.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".files", captions);

                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("application/x-subrip");
                intent.putExtra("android.intent.extra.STREAM", uri);
                // Without FLAG_GRANT_READ_URI_PERMISSION the receiving app cannot open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(Intent.createChooser(intent, "Export captions (SRT)"));
                return unit;
            }
            // Every mode other than 0, not just 1, takes this branch.
            default: {
                File recording = file.file;

                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("video/mp4");
                context.getClass();
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".files", recording);

                Intent shareIntent = intent.putExtra("android.intent.extra.STREAM", uri);
                // The read grant is set on the intent that the chooser wraps, just as in the
                // captions branch.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Intent chooser = Intent.createChooser(shareIntent, "Share recording");
                context.startActivity(chooser);
                return unit;
            }
        }
    }
}
