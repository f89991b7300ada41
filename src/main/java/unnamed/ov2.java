package unnamed;

/**
 * The served Function1 under the copy's scrambled name: a value-change callback (see Consumer2).
 * Action is the same type under the app's name and extends it, so an Action (SettingsUpdater)
 * passes where the copy casts to ov2, and what is made as an ov2 alone (ParentGetter) is a plain
 * Function1. A control's value callback under the copy's other name, ValueCallback, is its
 * supertype, so an Action passes where a text field's callback is cast to it (ChannelLiveInfoContent).
 * Public in a file of its own, as Action's supertype is seen from Kotlin.
 */
public interface ov2 extends ValueCallback, UiFunction {
}
