package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;

/**
 * The settings' Support rows that the remote config gives an address for (SupportRowsContent, the
 * copy's EmailAction kinds 2 to 4, another type than the build's EmailAction): kind 2 writes an
 * email to the config's support address, kind 3 opens its privacy policy and kind 4 its terms of
 * service in the browser. The config is read at the tap, so a newer config's address is the one
 * used. Kind 2 is made with the context first, kinds 3 and 4 with the config's state first.
 */
public final class SupportLinkAction implements Thunk {
    public final Context context;
    /** The remote config's state (AppConfig). */
    public final ObservableValue flags;
    public final byte kind;

    public SupportLinkAction(Context context, ObservableValue flags, byte kind) {
        this.context = context;
        this.flags = flags;
        this.kind = kind;
    }

    public SupportLinkAction(ObservableValue flags, Context context, byte kind) {
        this(context, flags, kind);
    }

    @Override
    public final Object invoke() {
        AppConfig config = (AppConfig) this.flags.getValue();
        Intent intent;
        switch (this.kind) {
            case 2:
                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + config.supportEmail));
                break;
            case 3:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(config.privacyUrl));
                break;
            case 4:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(config.termsUrl));
                break;
            default:
                throw new IllegalStateException("SupportLinkAction has no kind " + this.kind);
        }
        try {
            this.context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (android.content.ActivityNotFoundException e) {
            // No app to open it: nothing opens.
        }
        return Unit.INSTANCE;
    }
}
