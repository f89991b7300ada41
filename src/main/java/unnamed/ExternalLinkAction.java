package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;

/**
 * A fixed web address of the app opened in the browser, by kind (the first commit makes it, and no
 * file of it holds it). Kinds 1 to 3 are the settings' Support rows (SupportRowsContent): 1 "Help
 * and FAQs", 2 the "Support website", 3 the "Community guidelines". No file gives the addresses
 * but the website's host, "vellocast.example" (its row's subtitle), so they are this app's choice:
 * the site itself and its /help and /guidelines pages. The first commit's other kinds (5 and 12
 * are written as CaptureStopAction and TwitchSignInAction; 8, 9 and 10 wait in left-out files)
 * are not held here.
 */
public final class ExternalLinkAction implements Thunk {
    public final Context context;
    public final byte kind;

    public ExternalLinkAction(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    /** The address that a kind opens. */
    static String address(byte kind) {
        switch (kind) {
            case 1:
                return "https://vellocast.example/help";
            case 2:
                return "https://vellocast.example";
            case 3:
                return "https://vellocast.example/guidelines";
            default:
                throw new IllegalStateException("ExternalLinkAction has no address for kind " + kind);
        }
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(address(this.kind)));
        try {
            this.context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (android.content.ActivityNotFoundException e) {
            // No browser: nothing opens.
        }
        return Unit.INSTANCE;
    }
}
