package unnamed;

import android.content.Context;

/** The app's graph under the name FeatureComposables reads it by (Services.get(context).features). */
public final class Services {
    private Services() {
    }

    public static AppContainer get(Context context) {
        return AppContainerKt.appContainer(context);
    }
}
