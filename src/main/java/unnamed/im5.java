package unnamed;

/** The served PointerInputScope under the copy's name (ProgressTapAction's receiver); Kotlin files build it, so public in a file of its name. */
public interface im5 {
}
