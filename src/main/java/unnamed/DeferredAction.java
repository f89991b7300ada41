/*
 * Performs one of two deferred actions chosen by kind and returns dv7.a either way. It takes its
 * operands from three untyped fields. Kind 0 removes an attach-state listener from a view and
 * drops a registration from that view's state. Every other kind deletes a file, builds a content
 * Uri for it and passes the Uri to a callback.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

public final class DeferredAction implements Thunk {
    public final byte kind;
    public final Object subject;
    public final Object target;
    public final Object extra;

    public DeferredAction(Object subject, Object target, Object extra, byte kind) {
        this.kind = kind;
        this.subject = subject;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object run() {
        byte b = this.kind;
        dv7 unit = dv7.a;
        Object obj = this.extra;
        Object obj2 = this.target;
        Object obj3 = this.subject;
        switch (b) {
            case 0:
                View view = (HostView) obj3;
                OnAttachListener onAttachListener = (OnAttachListener) obj2;
                Registration registration = (Registration) obj;
                view.removeOnAttachStateChangeListener(onAttachListener);
                StateFactory.forView(view).registrations.remove(registration);
                return unit;
            default:
                File file = (File) obj3;
                UriCallback callback = (UriCallback) obj2;
                Context context = (Context) obj;
                file.delete();
                String packageName = context.getPackageName();
                // The authority is the package name plus ".files", and FileProvider throws if no
                // provider with that authority covers the file's path.
                Uri uriForFile = FileProvider.getUriForFile(context, packageName + ".files", file);
                uriForFile.getClass();
                callback.deliver(uriForFile, null);
                return unit;
        }
    }
}
