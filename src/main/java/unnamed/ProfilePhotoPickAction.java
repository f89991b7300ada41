package unnamed;

import android.content.Context;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The photo picked on "editProfile" (the picker's result; kind 4 of the first commit's PriceAction,
 * moved out; the rest of that file stays out): nothing when no photo was picked, else the
 * uploading flag is set and the upload runs in the scope. Its coroutine block (ProfileEditWorker
 * kind 2) is ProfilePhotoWorker's uploadPhoto, moved out of ProfileEditWorker.kt, which stays out.
 * The states are the uploading flag and the photo shown.
 */
public final class ProfilePhotoPickAction implements Action {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ProfilePhotoPickAction(CoroutineScope saveResult, MutableState shared, Context second, MutableState first, AppContainer deserializeSupplier) {
        this.first = saveResult;
        this.fifth = shared;
        this.second = second;
        this.third = first;
        this.fourth = deserializeSupplier;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object p) {
        final Uri it = (Uri) p;
        if (it != null) {
            ((MutableState) this.fifth).setValue(Boolean.TRUE);
            // ProfileEditWorker kind 2's block, as ProfilePhotoWorker holds it.
            final Context context = (Context) this.second;
            final AppContainer container = (AppContainer) this.fourth;
            final androidx.compose.runtime.MutableState<Boolean> preparing = (androidx.compose.runtime.MutableState<Boolean>) StateHandle.unwrap(this.fifth);
            final androidx.compose.runtime.MutableState<androidx.compose.ui.graphics.ImageBitmap> preview = (androidx.compose.runtime.MutableState<androidx.compose.ui.graphics.ImageBitmap>) StateHandle.unwrap(this.third);
            Builders.launch((CoroutineScope) this.first, null, null, (Function2<Object, kotlin.coroutines.Continuation<Object>, Object>) (receiver, continuation) ->
                    ProfilePhotoWorker.INSTANCE.uploadPhoto(context, it, container, preparing, preview, continuation), 3);
        }
        return Unit.INSTANCE;
    }
}
