package unnamed;

/** This error is reported by a camera graph. */
public final class CameraGraphError extends GraphError {

  /**
   * Type of the camera error.
   */
  public final int cameraError;

  /**
   * Whether the graph is going to attempt to recover from this error.
   */
  public final boolean willAttemptRetry;

  public CameraGraphError(int cameraError, boolean willAttemptRetry) {
    // The name is always "GRAPH_ERROR", and toString prints it.
    super("GRAPH_ERROR");
    this.cameraError = cameraError;
    this.willAttemptRetry = willAttemptRetry;
  }

  @Override
  public final String toString() {
    // The error code is shown through describe rather than as a raw int.
    return name + "(cameraError=" + CameraError.describe(cameraError) + ", willAttemptRetry="
            + willAttemptRetry + ')';
  }
}
