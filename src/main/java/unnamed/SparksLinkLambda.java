package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The Sparks links' pages (SettingsScreenLambda's default kind), one class chosen by kind: 3 "Sparks
 * Terms" opens the catalog's terms, 4 "How Sparks work" its help page, in the browser.
 */
public final class SparksLinkLambda implements Thunk {
    public final Context context;
    public final SparksCatalog catalog;
    public final byte kind;

    public SparksLinkLambda(Context context, SparksCatalog catalog, byte kind) {
        this.context = context;
        this.catalog = catalog;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        String url;
        switch (kind) {
            case 3:
                url = catalog.termsUrl;
                break;
            case 4:
                url = catalog.helpUrl;
                break;
            default:
                throw new IllegalStateException("No action of kind " + kind);
        }
        if (url != null && !url.trim().isEmpty()) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (android.content.ActivityNotFoundException e) {
                // No browser: nothing opens.
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
