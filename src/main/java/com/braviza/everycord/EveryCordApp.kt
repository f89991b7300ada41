package com.braviza.everycord

import android.app.Application
import unnamed.AppContainer

/** The application object named in the manifest. It makes the app graph. */
class EveryCordApp : Application() {
    lateinit var graph: AppContainer

    override fun onCreate() {
        super.onCreate()
        graph = AppContainer(this)
    }
}
