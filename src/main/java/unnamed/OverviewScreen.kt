@file:JvmName("OverviewScreenKt")

package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * "What's free" at "whatsFree", under the name that ActionHandler kind 7 calls (the first commit
 * lacks the screen): FeatureComposables.FreePlanBanner, whose message follows the remote config's
 * features (a config with features that lacks "sparks" says "All features are free", any other
 * "Recording and streaming are free"); its dismiss hides it. FeatureComposables' rows take their
 * texts from callers that the first commit lacks, so the screen shows the banner alone.
 */
fun OverviewScreen(navigator: ComposeModifier, composer: Composer, changed: Int) =
    ServedCall.run(composer) { WhatsFreeContent() }

@Composable
private fun WhatsFreeContent() {
    val shown = remember { mutableStateOf(true) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text("What's free", Modifier.padding(bottom = 12.dp), style = LocalAppTypography.current.title)
        if (shown.value) {
            FeatureComposables.FreePlanBanner(object : ClickAction {
                override fun invoke(): Any? {
                    shown.value = false
                    return Unit
                }
            }, Composer.of(currentComposer), 0)
        }
    }
}
