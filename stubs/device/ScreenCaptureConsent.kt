// Stand-in for the device's screen-capture consent, for the tests: Robolectric has no shadow of
// MediaProjectionManager, and its real getMediaProjection finds no projection in the consent's
// data (the system puts one there). This one answers a granted consent (RESULT_OK with data) with
// a MediaProjection over a projection that does nothing; a refused one with none.
package com.braviza.everycord.device

import android.app.Activity
import android.content.Intent
import android.media.projection.IMediaProjection
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers

@Implements(MediaProjectionManager::class)
open class ScreenCaptureConsent {
    @Implementation
    protected open fun getMediaProjection(resultCode: Int, data: Intent?): MediaProjection? {
        if (resultCode != Activity.RESULT_OK || data == null) return null
        return MediaProjection(RuntimeEnvironment.getApplication(), ReflectionHelpers.createNullProxy(IMediaProjection::class.java))
    }
}
