/*
 * At construction, chooses an encoder MIME type and HDR mode from the input format, edit settings
 * and available encoders. On its first call, getFormat turns the requested size to a supported
 * rotation and creates the codec through codecFactory. It then reports the resolved edit settings
 * to eventHandler and caches the surface configuration, which later calls return. getFormat
 * returns null once released reads true, and release signals end of input on the codec if one
 * exists.
 */
package unnamed;

import android.media.metrics.LogSessionId;
import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Manages a {@link CodecSession} used for encoding.
 */
public final class VideoCodecManager {

  public final CodecFactory codecFactory;
  public final Format inputFormat;
  public final String mimeType;
  public final int codecProfile;
  public final List allowedFormats;
  public final EditSettings editSettings;
  public final Input eventHandler;
  public final ReadOnlyList supportedRotations;
  public final LogSessionId sessionId;

  /**
   * This is volatile so that release sees the codec assigned by getFormat across threads.
   */
  public volatile CodecSession codec;
  /** Result of the first successful {@link #getFormat(int, int)} call. */
  public VideoSurfaceConfig cachedFormat;

  public volatile boolean released;
  public volatile int rotationDegrees;

  public VideoCodecManager(
      CodecFactory codecFactory,
      Format inputFormat,
      ReadOnlyList supportedRotations,
      ReadOnlyList allowedFormats,
      EditSettings editSettings,
      Input eventHandler,
      LogSessionId sessionId) {
    ColorInfo colorInfo = inputFormat.colorInfo;
    int hdrMode = 0;
    // Construction fails fast if the input format has no color info.
    Require.checkArgument(colorInfo != null);
    this.codecFactory = codecFactory;
    this.inputFormat = inputFormat;
    this.supportedRotations = supportedRotations;
    this.allowedFormats = allowedFormats;
    this.editSettings = editSettings;
    this.eventHandler = eventHandler;
    this.sessionId = sessionId;

    String requestedMimeType = inputFormat.sampleMimeType;
    Objects.requireNonNull(requestedMimeType);
    String encodingMimeType = "video/hevc";
    String editMimeType;
    // An explicit video MIME type in editSettings takes priority; otherwise, types flagged by
    // needsDefaultMimeType become video/hevc.
    if (editSettings != null && (editMimeType = editSettings.videoMimeType) != null) {
      requestedMimeType = editMimeType;
    } else if (MimeTypeUtils.needsDefaultMimeType(requestedMimeType)) {
      requestedMimeType = "video/hevc";
    }
    if (editSettings != null) {
      hdrMode = editSettings.hdrMode;
    }
    // Without encoders for the requested type, fall back to HEVC or, failing that, to HDR mode 2.
    if (hdrMode == 0
        && ColorInfo.isValid(colorInfo)
        && EncoderUtil.getSupportedEncoders(requestedMimeType, colorInfo).isEmpty()) {
      // With encoders for neither type, the requested type is kept and codecProfile becomes 2.
      // With an HEVC encoder available, mimeType becomes video/hevc and codecProfile stays 0.
      if (EncoderUtil.getSupportedEncoders("video/hevc", colorInfo).isEmpty()) {
        hdrMode = 2;
        encodingMimeType = requestedMimeType;
      }
    } else {
      encodingMimeType = requestedMimeType;
    }

    Pair mimeTypeAndCodecProfile = Pair.create(encodingMimeType, hdrMode);
    this.mimeType = (String) mimeTypeAndCodecProfile.first;
    // codecProfile holds the chosen HDR mode, which later picks the color info and is written back
    // into the edit settings.
    this.codecProfile = (Integer) mimeTypeAndCodecProfile.second;
  }

  /**
   * Returns the {@link VideoSurfaceConfig} used for input frames.
   *
   * @param requestedWidth Requested frame width.
   * @param requestedHeight Requested frame height.
   */
  public VideoSurfaceConfig getFormat(int requestedWidth, int requestedHeight)
      throws MediaException {
    // After the first success, the cached config is returned whatever size is requested.
    if (released) {
      return null;
    }

    VideoSurfaceConfig cachedFormat = this.cachedFormat;
    if (cachedFormat != null) {
      return cachedFormat;
    }

    int actualWidth = requestedWidth;
    int actualHeight = requestedHeight;
    // Portrait sizes are turned landscape with rotation 90, so a 720x1280 request becomes
    // 1280x720.
    if (actualWidth < actualHeight) {
      rotationDegrees = 90;
      actualWidth = requestedHeight;
      actualHeight = requestedWidth;
    }

    // An input rotation on the same axis wins: input 270 with computed 90 gives 270, and input 180
    // with computed 0 gives 180.
    if (inputFormat.rotationDegrees % 180 == rotationDegrees % 180) {
      rotationDegrees = inputFormat.rotationDegrees;
    }

    // An unsupported rotation first tries its opposite. Failing that, the first supported rotation
    // is used and the size is swapped back: supported [0] with rotation 90 gives 0 and 720x1280.
    if (!supportedRotations.contains(rotationDegrees)) {
      int flippedRotation = (rotationDegrees + 180) % 360;
      if (supportedRotations.contains(flippedRotation)) {
        rotationDegrees = flippedRotation;
      } else {
        rotationDegrees = (Integer) supportedRotations.get(0);
        int temp = actualWidth;
        actualWidth = actualHeight;
        actualHeight = temp;
      }
    }

    MediaFormatBuilder builder = new MediaFormatBuilder();
    builder.width = actualWidth;
    builder.height = actualHeight;
    builder.rotationDegrees = 0;
    builder.setOrientation(inputFormat.orientation);
    builder.sampleMimeType = MimeTypeUtils.normalizeMimeType(mimeType);
    Format input = this.inputFormat;
    ColorInfo colorInfo;
    // A nonzero HDR mode with valid color info, and UNSET color info, both use ColorInfo.FALLBACK.
    if (ColorInfo.isValid(input.colorInfo) && this.codecProfile != 0) {
      colorInfo = ColorInfo.FALLBACK;
    } else if (ColorInfo.UNSET.equals(input.colorInfo)) {
      colorInfo = ColorInfo.FALLBACK;
    } else {
      colorInfo = input.colorInfo;
      Objects.requireNonNull(colorInfo);
    }
    builder.colorInfo = colorInfo;
    Format requestedEncoderFormat = new Format(builder);

    MediaFormatBuilder codecBuilder = requestedEncoderFormat.toBuilder();
    codecBuilder.sampleMimeType =
        MimeTypeUtils.normalizeMimeType(
            CodecMimeResolver.getCodecMimeType(requestedEncoderFormat, allowedFormats));
    codec = codecFactory.create(new Format(codecBuilder), sessionId);

    Format codecFormat = codec.configuredFormat;

    EditSettings editSettings = this.editSettings;
    if (editSettings != null) {
      Input eventHandler = this.eventHandler;
      // When rotated by 90 or 270 degrees, the codec's width is compared and recorded as the
      // resolution; otherwise its height is.
      boolean swap = rotationDegrees % 180 != 0;
      int codecProfile = this.codecProfile;
      EditSettingsBuilder settingsBuilder = editSettings.toBuilder();
      // Only differing values are overridden, but onEditSettingsResolved is called whenever
      // editSettings exist, even if nothing changed.
      if (editSettings.hdrMode != codecProfile) {
        settingsBuilder.hdrMode = codecProfile;
      }
      if (!Objects.equals(requestedEncoderFormat.sampleMimeType, codecFormat.sampleMimeType)) {
        settingsBuilder.setVideoMimeType(codecFormat.sampleMimeType);
      }
      if (swap) {
        if (requestedEncoderFormat.width != codecFormat.width) {
          settingsBuilder.resolution = codecFormat.width;
        }
      } else {
        if (requestedEncoderFormat.height != codecFormat.height) {
          settingsBuilder.resolution = codecFormat.height;
        }
      }
      eventHandler.onEditSettingsResolved(settingsBuilder.build());
    }

    this.cachedFormat =
        new VideoSurfaceConfig(
            Objects.requireNonNull(codec.inputSurface),
            codecFormat.width,
            codecFormat.height,
            rotationDegrees,
            true);

    // If released became true while the codec was being built, the codec is released here, yet the
    // config is still cached and returned.
    if (released) {
      codec.release();
    }
    return this.cachedFormat;
  }

  public void release() throws MediaException {
    if (this.codec != null) {
      CodecSession codec = this.codec;
      // A codec that has not started gets one 100 ms pause. An interrupt during it restores the
      // thread's interrupt flag and continues.
      if (!codec.started.get()) {
        try {
          Thread.sleep(100L);
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
        }
      }
      LinkedHashMap events = DebugTraceLog.events;
      // Trace logging hook whose body is empty.
      synchronized (DebugTraceLog.class) {
        synchronized (DebugTraceLog.class) {}
      }
      try {
        codec.mediaCodec.signalEndOfInputStream();
      } catch (RuntimeException e) {
        ErrorReporter.report(e);
        // The failure is reported, then thrown as the exception built by codec.createException.
        throw codec.createException(e);
      }
    }
  }
}
