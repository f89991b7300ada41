/*
 * Handles tasks that a thread pool refuses by logging a fixed message under the CameraExecutor
 * tag. The rejected runnable is neither run nor rethrown.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class CameraExecutorRejectionHandler implements RejectedExecutionHandler {
    public CameraExecutorRejectionHandler() {
    }

    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
        CameraLogger.log("CameraExecutor", "A rejected execution occurred in CameraExecutor!");
    }
}
