package com.braviza.everycord

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import unnamed.AppRootContent
import unnamed.ComposeHostView
import unnamed.ComposeModifier
import unnamed.DeepLinkHandler
import unnamed.NavigationSections
import unnamed.NotificationLinkRouter
import unnamed.appContainer

/** The launcher activity: its window shows ComposeHostView with the app's root. */
class MainActivity : ComponentActivity() {
    /** The app's navigator, which the root's NavHost drives. */
    lateinit var navigator: ComposeModifier
    /**
     * The links that the activity's intents bring, opened in turn once the graph is built and the
     * remote config has loaded.
     */
    private val links = Channel<Uri>(Channel.UNLIMITED)
    /** The data of a tapped notification, until NotificationLinkRouter has opened it. */
    val notificationTap = mutableStateOf<Map<String, Any?>?>(null)
    /** The message of the last Twitch sign-in (DeepLinkHandler), shown at "twitch". */
    private val twitchSignIn = mutableStateOf<String?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigator = ComposeModifier(this)
        val host = ComposeHostView(this)
        host.setContent(AppRootContent(navigator, twitchSignIn))
        setContentView(host)
        val graph = appContainer(this)
        val handler = DeepLinkHandler(graph.pendingLink, navigator, graph, this, twitchSignIn, graph.inviteLinks)
        lifecycleScope.launch {
            navigator.currentBackStackEntryFlow.first()
            graph.configLoad.join()
            links.receiveAsFlow().collect(handler)
        }
        lifecycleScope.launch {
            navigator.currentBackStackEntryFlow.first()
            graph.configLoad.join()
            snapshotFlow { notificationTap.value }.filterNotNull().collect(NotificationLinkRouter(notificationTap, navigator, graph))
        }
        // A link that waited for sign-in opens once an account has signed in, in the sign-in's place.
        lifecycleScope.launch {
            graph.signIns.collect {
                graph.pendingLink.value?.let {
                    navigator.popBackStack("signin", true)
                    NavigationSections.navigateToSection(navigator, graph, it)
                }
            }
        }
        openIntent(intent)
    }

    /** A touch (or a key): the earning beats' input age counts from here. */
    override fun onUserInteraction() {
        appContainer(this).lastInputMs = SystemClock.elapsedRealtime()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openIntent(intent)
    }

    /**
     * A link (a VIEW intent's data) goes to DeepLinkHandler. A tapped notification's intent, which
     * firebase-messaging sends with the message's data as extras (and its own keys, "google.*",
     * "gcm.*", "from" and "collapse_key"), goes to NotificationLinkRouter.
     */
    private fun openIntent(intent: Intent) {
        val link = intent.data
        if (intent.action == Intent.ACTION_VIEW && link != null) {
            links.trySend(link)
        }
        val extras = intent.extras
        if (extras != null && extras.containsKey("google.message_id")) {
            notificationTap.value = extras.keySet()
                .filterNot { it.startsWith("google.") || it.startsWith("gcm.") || it == "from" || it == "collapse_key" }
                .associateWith { extras.getString(it) }
        }
    }
}
