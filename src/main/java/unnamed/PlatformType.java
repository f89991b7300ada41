package unnamed;

/**
 * The platform of a stream destination, as DestinationKey keys it (with the destination's label and
 * URL). StreamingPlatforms' presets are the platforms: StreamingPlatform is this type.
 */
public interface PlatformType {
}
