@file:JvmName("OverviewScreenKt")

package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/**
 * "What's free" at "whatsFree", under the name that ActionHandler kind 7 calls (the first commit
 * lacks the screen). The banner's text is FeatureComposables.FreePlanBanner's rule, read from the
 * remote config's features (AppConfig) instead of the first commit's FeatureSet flow, which is not
 * in the build: a config with features that lacks "sparks" says "All features are free", any
 * other says "Recording and streaming are free". FeatureComposables' rows take their texts from
 * callers that the first commit lacks, so the screen shows the banner alone.
 */
fun OverviewScreen(navigator: ComposeModifier, composer: Composer, changed: Int) =
    ServedCall.run(composer) { WhatsFreeContent() }

/** FreePlanBanner's message for a config. */
fun freePlanMessage(config: AppConfig): String =
    if (config.features.isNotEmpty() && !config.isFeatureEnabled("sparks")) "All features are free"
    else "Recording and streaming are free"

@Composable
private fun WhatsFreeContent() {
    val context = LocalContext.current
    val graph = remember { appContainer(context) }
    val config by graph.appConfig.collectAsState()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text("What's free", Modifier.padding(bottom = 12.dp), style = LocalAppTypography.current.title)
        SectionCard { Text(freePlanMessage(config)) }
    }
}
