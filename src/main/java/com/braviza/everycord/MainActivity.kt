package com.braviza.everycord

import android.os.Bundle
import androidx.activity.ComponentActivity
import unnamed.ComposeHostView

/** The launcher activity: its window shows ComposeHostView. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ComposeHostView(this))
    }
}
