package unnamed

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The profile photo's upload, moved out of the first commit's ProfileEditWorker: the photo picked
 * is made a 512px square (AvatarPhotoLoader), shown while it uploads, and the account that the
 * upload returns is stored.
 */
object ProfilePhotoWorker {
    suspend fun uploadPhoto(
        ctx: Context,
        uri: Uri,
        client: AppContainer,
        preparing: MutableState<Boolean>,
        selected: MutableState<ImageBitmap?>
    ) {
        val media = withContext(Dispatchers.IO) { AvatarPhotoLoader.load(ctx, uri) }
        if (media == null) {
            preparing.value = false
            Toast.makeText(ctx, "That photo couldn\u2019t be opened. Try another one.", Toast.LENGTH_LONG).show()
            return
        }
        // The preview shows while the upload runs and is cleared again if it fails.
        selected.value = media.first as ImageBitmap
        val result = runCatching { uploadAvatar(client.api, media.second as ByteArray) }
        val user = result.getOrNull()
        if (user != null) {
            client.session.saveUser(user)
        }
        result.exceptionOrNull()?.let {
            selected.value = null
            Toast.makeText(ctx, AppHelpers.userFacingErrorMessage(it), Toast.LENGTH_LONG).show()
        }
        // Reached on both success and failure; only the unreadable-photo path resets it earlier.
        preparing.value = false
    }
}
