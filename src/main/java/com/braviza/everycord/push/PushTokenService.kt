package com.braviza.everycord.push

import com.google.firebase.messaging.FirebaseMessagingService
import kotlinx.coroutines.launch
import unnamed.appContainer

/**
 * Told by firebase-messaging when this install's push token changes: the new token becomes the
 * token sync's cached token, and the sync sends it. Messages themselves are left to
 * firebase-messaging, which shows notification messages itself.
 */
class PushTokenService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        val graph = appContainer(this)
        graph.tokenSync.cachedToken = token
        graph.scope.launch { graph.tokenSync.syncToken() }
    }
}
