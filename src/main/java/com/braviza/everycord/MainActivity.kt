package com.braviza.everycord

import android.os.Bundle
import androidx.activity.ComponentActivity
import unnamed.AppRootContent
import unnamed.ComposeHostView
import unnamed.ComposeModifier

/** The launcher activity: its window shows ComposeHostView with the app's root. */
class MainActivity : ComponentActivity() {
    /** The app's navigator, which the root's NavHost drives. */
    lateinit var navigator: ComposeModifier

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigator = ComposeModifier(this)
        val host = ComposeHostView(this)
        host.setContent(AppRootContent(navigator))
        setContentView(host)
    }
}
