package unnamed;

/** A callback that takes the new value of a control (a slider's, a text field's): Consumer2 under the copy's name. */
public interface ValueCallback extends Consumer2<Object> {
}
