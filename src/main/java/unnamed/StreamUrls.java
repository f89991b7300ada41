package unnamed;

/**
 * StreamingPlatforms' server URL check under the name DispatchTask kind 1 (AddDestinationAction)
 * calls it by: the one class that both names reach.
 */
public abstract class StreamUrls extends StreamingPlatforms {
}
