package unnamed

import androidx.compose.material3.Text

/** The copy's static composable lambdas under its scrambled name: z, SupporterScreen's title. */
object wh1 {
    @JvmField
    val z: Function2<Any?, Any?, Any?> = { composer: Any?, _: Any? ->
        ServedCall.run(composer as Composer) { Text("Verify your ID") }
    }
}
