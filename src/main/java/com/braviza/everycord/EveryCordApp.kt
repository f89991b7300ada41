package com.braviza.everycord

import android.app.Application
import unnamed.AppContainer
import unnamed.createNotificationChannels

/** The application object named in the manifest. It makes the app graph and the notification channels. */
class EveryCordApp : Application() {
    lateinit var graph: AppContainer

    override fun onCreate() {
        super.onCreate()
        graph = AppContainer(this)
        createNotificationChannels(this)
    }
}
