package unnamed;

/** The served Job that a launch gives (public in a file of its name, since Kotlin files get it). */
public interface LaunchedJob extends CancellableJob {
}
