package unnamed

import java.util.concurrent.Executor

/** Runs the credential provider's callback on the thread that calls it (GoogleIdSignIn passes kind 0). */
class InlineExecutor(@JvmField val kind: Byte) : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
