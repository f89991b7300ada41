package com.braviza.everycord

import android.app.Application

/** The application object named in the manifest. */
class EveryCordApp : Application()
