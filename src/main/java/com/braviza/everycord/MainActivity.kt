package com.braviza.everycord

import androidx.activity.ComponentActivity

/** The launcher activity. */
class MainActivity : ComponentActivity()
