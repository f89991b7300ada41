/*
 * Static wrappers that each make one Android framework call: building a
 * ClearCredentialStateRequest, setting an ActivityOptions background start mode, and giving an
 * AudioTrack builder a Context. noOp does nothing.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.Context;
import android.credentials.ClearCredentialStateRequest;
import android.media.AudioTrack;
import android.os.Bundle;

public abstract class PlatformCompat {
    public static ClearCredentialStateRequest newClearCredentialStateRequest(Bundle bundle) {
        return new ClearCredentialStateRequest(bundle);
    }

    public static void setBackgroundActivityStartMode(ActivityOptions activityOptions, int mode) {
        // The mode value is passed through unchecked.
        activityOptions.setPendingIntentBackgroundActivityStartMode(mode);
    }

    public static void setAudioTrackContext(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }

    public static void noOp() {

    }
}
