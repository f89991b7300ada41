package unnamed;

import kotlinx.coroutines.Job;

/**
 * The served Job as VideoEditorViewModel cancels it and EarningStatusSync keeps it (public in a file
 * of its name, since Kotlin files name it).
 */
public interface CancellableJob extends Job {
}
