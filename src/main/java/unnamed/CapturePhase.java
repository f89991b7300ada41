package unnamed;

/**
 * Where a capture stands: none running, starting (the service is asking Android for the screen),
 * running, or stopping. The capture screen's status line reads the phase by its order.
 */
public enum CapturePhase {
    IDLE,
    STARTING,
    RUNNING,
    STOPPING
}
