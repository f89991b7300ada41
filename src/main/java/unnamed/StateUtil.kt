@file:JvmName("StateUtil")

package unnamed

import androidx.compose.runtime.MutableState

/**
 * Stores a flag in a state: a menu's open flag cleared before its item runs (TaskRunner kind 27,
 * LiveMenuItemAction), a sign-in marked done (SuspendStateMachine).
 */
fun setFlag(state: MutableState<in Boolean>, value: Boolean) {
    state.value = value
}
