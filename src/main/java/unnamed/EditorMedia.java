package unnamed;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.util.Pair;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.audio.GainProcessor;
import androidx.media3.common.audio.SpeedProvider;
import androidx.media3.effect.Contrast;
import androidx.media3.effect.OverlayEffect;
import androidx.media3.effect.Presentation;
import androidx.media3.effect.RgbFilter;
import androidx.media3.effect.RgbMatrix;
import androidx.media3.effect.ScaleAndRotateTransformation;
import androidx.media3.transformer.Composition;
import androidx.media3.transformer.EditedMediaItem;
import androidx.media3.transformer.EditedMediaItemSequence;
import androidx.media3.transformer.Effects;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The editor's media pieces, moved out of MediaUtils (a grab-bag whose other members are Java UI
 * on the Compose copy and copied library code): reading a video's facts, and building the export's
 * Media3 composition from the recording and the timeline.
 */
public final class EditorMedia {
    private EditorMedia() {
    }

    /**
     * Returns null when the file has no video track or no parsable duration, or when an Exception
     * occurs; other Throwables are rethrown. The retriever is released on every path, and release
     * failures are ignored.
     */
    public static ClipInfo readVideoInfo(File file, String str) {
        file.getClass();
        str.getClass();
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
            // Key 17 is METADATA_KEY_HAS_VIDEO, reported as the string "yes".
            if (!EffectRunner.equalsNullSafe(mediaMetadataRetriever.extractMetadata(17), "yes")) {
                try {
                    mediaMetadataRetriever.release();
                } catch (Throwable unused) {
                }
                return null;
            }
            // Duration (key 9) is in milliseconds and stored times 1000 as microseconds.
            String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
            Long durationMs;
            if (extractMetadata == null || (durationMs = toLongOrNull(extractMetadata)) == null) {
                try {
                    mediaMetadataRetriever.release();
                } catch (Throwable unused2) {
                }
                return null;
            }
            long longValue = durationMs.longValue();
            String widthText = mediaMetadataRetriever.extractMetadata(18);
            // Width and height default to 0 when missing or unparsable, which
            // buildExportComposition rejects.
            Integer parsedWidth = widthText != null ? toIntOrNull(widthText) : null;
            int intValue = parsedWidth != null ? parsedWidth.intValue() : 0;
            String heightText = mediaMetadataRetriever.extractMetadata(19);
            Integer parsedHeight = heightText != null ? toIntOrNull(heightText) : null;
            int intValue2 = parsedHeight != null ? parsedHeight.intValue() : 0;
            String extractMetadata2 = mediaMetadataRetriever.extractMetadata(24);
            Integer parsedRotation = extractMetadata2 != null ? toIntOrNull(extractMetadata2) : null;
            int intValue3 = parsedRotation != null ? parsedRotation.intValue() : 0;
            int height;
            // A rotation of 90 or 270 swaps the size into display orientation, so 1920×1080 at 90
            // becomes 1080×1920.
            if (intValue3 != 90 && intValue3 != 270) {
                height = intValue2;
            } else {
                height = intValue;
                intValue = intValue2;
            }
            // Key 16 is METADATA_KEY_HAS_AUDIO.
            boolean hasAudio = EffectRunner.equalsNullSafe(mediaMetadataRetriever.extractMetadata(16), "yes");
            ClipInfo y = new ClipInfo(file, str, longValue * 1000L, intValue, height, hasAudio);
            try {
                mediaMetadataRetriever.release();
            } catch (Throwable unused3) {
            }
            return y;
        } catch (Exception unused4) {
            try {
                mediaMetadataRetriever.release();
            } catch (Throwable unused5) {
            }
            return null;
        } catch (Throwable th) {
            try {
                mediaMetadataRetriever.release();
            } catch (Throwable unused6) {
            }
            throw th;
        }
    }

    /**
     * Copies a picked video into Movies/EveryCord as Imported_<date>_<time>.mp4 (moved out of
     * MediaExportTask kind 13); null when it can't be copied.
     */
    public static File importToLibrary(Context context, Uri uri) {
        Object value;
        // Locale.US keeps the timestamp digits ASCII. Two imports in the same second get
        // the same name, and the later one overwrites the earlier.
        String format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        context.getClass();
        File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        File file = new File(externalFilesDir, "EveryCord");
        // The result of mkdirs is not checked. A missing folder shows up as a failure when
        // the output stream opens.
        file.mkdirs();
        File file2 = new File(file, "Imported_" + format + ".mp4");
        try {
            InputStream openInputStream = context.getContentResolver().openInputStream(uri);
            // getClass turns a null stream into an exception. That goes down the failure
            // path, so the partial file is deleted.
            openInputStream.getClass();
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file2);
                try {
                    StreamCopier.copy(openInputStream, fileOutputStream);
                } catch (Throwable copyError) {
                    StreamUtils.closeFinally(fileOutputStream, copyError);
                    throw copyError;
                }
                // The output is closed before the input. On an error, closeFinally closes
                // the stream with the error passed in, and the error is rethrown to the
                // outer catch.
                fileOutputStream.close();
            } catch (Throwable writeError) {
                StreamUtils.closeFinally(openInputStream, writeError);
                throw writeError;
            }
            openInputStream.close();
            value = file2;
        } catch (Throwable error) {
            value = new Failure(error);
        }
        Object imported = value;
        // On success the copied file is returned. On any failure the partial file is
        // removed and null is returned.
        if (!(value instanceof Failure)) {
            return (File) imported;
        }
        file2.delete();
        return null;
    }

    /**
     * The size that the export makes of clipInfo under audioState: the source turned by the edit's
     * rotation, cut to its aspect ratio and scaled under its maximum; null where it is unsupported.
     */
    public static Pair exportSize(ClipInfo clipInfo, AudioState audioState) {
        double aspectRatio = audioState.aspectRatio;
        int rotation = audioState.rotation;
        Pair optimalVideoDimensions;
        int sourceWidth = clipInfo.width;
        int sourceHeight = clipInfo.height;
        int maxDimension = audioState.maxDimension;
        // d4 ends up as output width and d3 as output height. An even quarter-turn count swaps
        // the starting values so width lands in d4; an odd count leaves them crossed, as 90°
        // and 270° need.
        if (sourceWidth >= 2 && sourceHeight >= 2 && !(aspectRatio < 0.0) && maxDimension >= 0) {
            double d3 = sourceWidth;
            double d4 = sourceHeight;
            if (Math.floorMod(rotation, 4) % 2 != 1) {
                double d5 = d3;
                d3 = d4;
                d4 = d5;
            }
            // aspectRatio is width over height; 0 keeps the source shape, otherwise the side
            // that is too long is cut down. A 1920×1080 source at ratio 1.0 becomes 1080×1080.
            if (aspectRatio > 0.0) {
                if (d4 / d3 > aspectRatio) {
                    d4 = d3 * aspectRatio;
                } else {
                    d3 = d4 / aspectRatio;
                }
            }
            double scale;
            // maxDimension 0 means no limit, and the scale never enlarges. 1080×1080 with a
            // limit of 720 gives a scale of 2/3, so 720×720.
            if (maxDimension > 0) {
                scale = Math.min(1.0, maxDimension / Math.max(d4, d3));
            } else {
                scale = 1.0;
            }
            // Both sides are floored to even numbers, e.g. 1079.9 becomes 1078; a side below 2
            // makes the dimensions unsupported.
            int outputWidth = (int) (Math.floor(d4 * scale / 2.0) * 2.0);
            int outputHeight = (int) (Math.floor(scale * d3 / 2.0) * 2.0);
            if (outputWidth >= 2 && outputHeight >= 2) {
                Integer boxedWidth = outputWidth;
                Integer boxedHeight = outputHeight;
                optimalVideoDimensions = new Pair(boxedWidth, boxedHeight);
            } else {
                optimalVideoDimensions = null;
            }
        } else {
            optimalVideoDimensions = null;
        }
        return optimalVideoDimensions;
    }

    /**
     * Builds the export from the primary clip plus extras, validating trim, speed, volumes and
     * fades first. Rejections surface as MediaException, checked exceptions pass through
     * unchecked, and times inside are microseconds.
     */
    public static ExportComposition buildExportComposition(ClipInfo clipInfo, AudioState audioState, boolean z) {
        try {
            boolean muteOriginal = audioState.muteOriginal;
            Integer videoTrackType = 2;
            Integer audioTrackType = 1;
            double aspectRatio = audioState.aspectRatio;
            int rotation = audioState.rotation;
            double fadeOutSeconds = audioState.fadeOutSeconds;
            double fadeInSeconds = audioState.fadeInSeconds;
            double endSeconds = audioState.endSeconds;
            double startSeconds = audioState.startSeconds;
            double speed = audioState.speed;
            List selectClips = new ArrayList<>(Collections.singletonList(clipInfo));
            selectClips.addAll(audioState.extraClips);
            if (!selectClips.isEmpty()) {
                Iterator it2 = selectClips.iterator();
                while (it2.hasNext()) {
                    ClipInfo clipInfo2 = (ClipInfo) it2.next();
                    // Every selected clip needs a positive duration and at least 2×2 pixels;
                    // readVideoInfo reports a missing size as 0, which fails here.
                    if (clipInfo2.durationUs <= 0L || clipInfo2.width < 2 || clipInfo2.height < 2) {
                        throw new MediaException("A selected clip is unreadable or contains no video.");
                    }
                }
            }
            Iterator it3 = selectClips.iterator();
            long j = 0;
            while (it3.hasNext()) {
                j += ((ClipInfo) it3.next()).durationUs;
            }
            // Written as a negated conjunction so NaN, which fails every comparison, is rejected;
            // the abs checks also reject infinities.
            if (!(Math.abs(startSeconds) <= Double.MAX_VALUE && Math.abs(endSeconds) <= Double.MAX_VALUE && startSeconds >= 0.0 && endSeconds > startSeconds)) {
                throw new MediaException("Choose a valid trim range, audio level and playback speed.");
            }
            double endUs = endSeconds * 1E06;
            // The end may pass the summed clip duration by up to 1,000 µs, since it is clamped to
            // that sum further down. Speed must lie in 0.5–2.0.
            if (!(endUs <= j + 1000L && 0.5 <= speed && speed <= 2.0)) {
                throw new MediaException("Choose a valid trim range, audio level and playback speed.");
            }
            float videoVolume = audioState.videoVolume;
            if (!(0.0F <= videoVolume && videoVolume <= 1.0F)) {
                throw new MediaException("Choose a valid trim range, audio level and playback speed.");
            }
            float musicVolume = audioState.musicVolume;
            if (!(0.0F <= musicVolume && musicVolume <= 1.0F && fadeInSeconds >= 0.0 && fadeOutSeconds >= 0.0)) {
                throw new MediaException("Choose a valid trim range, audio level and playback speed.");
            }
            Pair optimalVideoDimensions = exportSize(clipInfo, audioState);
            if (optimalVideoDimensions == null) {
                throw new MediaException("The video dimensions are not supported.");
            }
            int intValue = ((Number) optimalVideoDimensions.first).intValue();
            int intValue2 = ((Number) optimalVideoDimensions.second).intValue();
            long longChecked = Math.round(startSeconds * 1E06);
            // The end is clamped to the summed clip duration, absorbing the 1 ms slack allowed
            // above.
            long longChecked2 = Math.min(Math.round(endUs), j);
            ArrayList arrayList2 = new ArrayList<>(selectClips.size());
            Iterator it4 = selectClips.iterator();
            while (it4.hasNext()) {
                arrayList2.add(Long.valueOf(((ClipInfo) it4.next()).durationUs));
            }
            ArrayList arrayList3 = new ArrayList<>();
            int i3 = 0;
            long j3 = 0;
            // Maps the trim window onto the clips laid end to end, with each range local to its
            // own clip. With clips of 4 s and 6 s and a 3–7 s trim, clip 0 gets
            // 3,000,000–4,000,000 µs and clip 1 gets 0–3,000,000 µs.
            for (Object obj : arrayList2) {
                int i4 = i3 + 1;
                // Guards the int clip index against wrapping past Integer.MAX_VALUE.
                if (i3 < 0) {
                    throw new ArithmeticException("Index overflow.");
                }
                long longValue = ((Number) obj).longValue();
                long max = Math.max(longChecked, j3);
                long j5 = j3 + longValue;
                long min = Math.min(longChecked2, j5);
                // Pieces shorter than 10 ms are dropped, so a window that only grazes a clip adds
                // nothing.
                if (min - max >= 10000L) {
                    arrayList3.add(new ClipRange(max - j3, i3, min - j3));
                }
                j3 = j5;
                i3 = i4;
            }
            if (arrayList3.isEmpty()) {
                throw new MediaException("The selected range contains no video.");
            }
            Iterator it5 = arrayList3.iterator();
            long j6 = 0;
            while (it5.hasNext()) {
                ClipRange clipRange = (ClipRange) it5.next();
                j6 += clipRange.endUs - clipRange.startUs;
            }
            // Output duration is kept duration divided by speed: 4 s kept at speed 2.0 gives
            // 2,000,000 µs.
            long longChecked3 = Math.round(j6 / speed);
            double outputDurationUs = longChecked3;
            // Each fade is capped at half the output length, so fade-in and fade-out never
            // overlap. A 2 s output allows at most 1 s each.
            double d11 = outputDurationUs / 1E06 / 2.0;
            long longChecked4 = Math.round(Math.max(0.0, Math.min(fadeInSeconds, d11)) * 1E06);
            long longChecked5 = Math.round(Math.max(0.0, Math.min(fadeOutSeconds, d11)) * 1E06);
            boolean mixAudio = false;
            // Original audio is mixed only when it isn't muted and at least one kept piece has
            // audio. This also decides whether the video sequence declares the audio track type.
            if (!muteOriginal && !arrayList3.isEmpty()) {
                Iterator it6 = arrayList3.iterator();
                while (it6.hasNext()) {
                    if (((ClipInfo) selectClips.get(((ClipRange) it6.next()).index)).hasAudio) {
                        mixAudio = true;
                        break;
                    }
                }
            }
            ArrayList arrayList4 = new ArrayList<>(arrayList3.size());
            int rangeCount = arrayList3.size();
            int rangeIndex = 0;
            long j9 = 0;
            List audioEffects;
            while (true) {
                // audioEffects is reset to the empty list at the top of every pass and again on
                // the final break, so after the loop it always holds Collections.EMPTY_LIST. The
                // music, overlay and final effect lists below rely on it being that empty list.
                audioEffects = Collections.EMPTY_LIST;
                if (rangeIndex >= rangeCount) {
                    break;
                }
                ClipRange clipRange2 = (ClipRange) arrayList3.get(rangeIndex);
                rangeIndex++;
                int i5 = clipRange2.index;
                long j11 = clipRange2.endUs;
                long j12 = clipRange2.startUs;
                ClipInfo clipInfo3 = (ClipInfo) selectClips.get(i5);
                MediaItem.ClippingConfiguration.Builder ht = new MediaItem.ClippingConfiguration.Builder();
                ht.setStartPositionUs(j12);
                // An end position is set only when the range stops before the clip's own end.
                if (j11 < clipInfo3.durationUs) {
                    ht.setEndPositionUs(j11);
                }
                MediaItem.ClippingConfiguration rk = ht.build();
                if (mixAudio && clipInfo3.hasAudio) {
                    // The fade envelope is placed on the output timeline: j9 is where this piece
                    // starts after speed scaling.
                    audioEffects = createSpeedEffects(audioState.videoVolume, j9, longChecked3, longChecked4, longChecked5);
                }
                // Each piece is rounded on its own, so the running j9 can differ from longChecked3
                // by a few microseconds.
                j9 = Math.round((j11 - j12) / speed) + j9;
                Uri fromFile = Uri.fromFile(clipInfo3.file);
                MediaItem mediaItem = new MediaItem.Builder().setUri(fromFile).setClippingConfiguration(rk).build();
                EditedMediaItem.Builder p = new EditedMediaItem.Builder(mediaItem);
                long clipDurationUs = clipInfo3.durationUs;
                Preconditions.checkArgument(clipDurationUs > 0L);
                p.setDurationUs(clipDurationUs);
                p.setRemoveAudio(muteOriginal);
                if (speed != 1.0) {
                    p.setSpeed(new ConstantSpeed((float) speed));
                }
                ArrayList videoEffects = new ArrayList<>();
                // rotation counts quarter turns, and floorMod keeps negative counts in 0–3. The
                // frame is turned back: one quarter turn gives 270°, three give 90°.
                int floorMod = Math.floorMod(rotation, 4);
                if (floorMod != 0) {
                    float degrees = (360.0F - floorMod * 90.0F) % 360.0F;
                    if (degrees < 0.0F) {
                        degrees += 360.0F;
                    }
                    videoEffects.add(new ScaleAndRotateTransformation.Builder().setScale(1.0F, 1.0F).setRotationDegrees(degrees).build());
                }
                // Mirroring is added after rotation, so it flips the already rotated frame.
                if (audioState.mirror) {
                    videoEffects.add(new ScaleAndRotateTransformation.Builder().setScale(-1.0F, 1.0F).build());
                }
                // Frame sizing comes last among the geometry effects, after rotation and
                // mirroring.
                videoEffects.add(Presentation.createForWidthAndHeight(intValue, intValue2, aspectRatio > 0.0 ? 1 : 0));
                // Filter codes: 1 desaturates, 2 desaturates and adds a contrast adjustment, 3
                // applies a sepia matrix, and 4 applies a matrix built from BT.709 luma weights
                // plus a contrast adjustment. Any other value adds no colour effect.
                int filter = audioState.filter;
                if (filter != 1) {
                    if (filter != 2) {
                        if (filter != 3) {
                            if (filter == 4) {
                                float[] luma = {0.2126F, 0.7152F, 0.0722F};
                                float[] matrix = lumaMatrix(luma);
                                videoEffects.add((RgbMatrix) (presentationTimeUs, useHdr) -> matrix);
                                videoEffects.add(new Contrast(0.047619052F));
                            }
                        } else {
                            float[][] sepia = {{0.393F, 0.769F, 0.189F}, {0.349F, 0.686F, 0.168F},
                                    {0.272F, 0.534F, 0.131F}};
                            float[] matrix = colorMatrix(sepia);
                            videoEffects.add((RgbMatrix) (presentationTimeUs, useHdr) -> matrix);
                        }
                    } else {
                        videoEffects.add(RgbFilter.createGrayscaleFilter());
                        videoEffects.add(new Contrast(0.3F));
                    }
                } else {
                    videoEffects.add(RgbFilter.createGrayscaleFilter());
                }
                p.setEffects(new Effects(audioEffects, videoEffects));
                arrayList4.add(p.build());
            }
            Set trackTypes = mixAudio ? ImmutableSet.of(audioTrackType, videoTrackType) : ImmutableSet.of(videoTrackType);
            EditedMediaItemSequence.Builder sequenceBuilder = new EditedMediaItemSequence.Builder(trackTypes);
            sequenceBuilder.addItems(arrayList4);
            ArrayList asList = new ArrayList<>();
            asList.add(sequenceBuilder.build());
            EditMusicParams audioClip = audioState.music;
            if (audioClip != null) {
                long musicDurationUs = audioClip.durationUs;
                double d12 = musicDurationUs;
                // Music under 0.1 s is rejected before the looping below.
                if (d12 < 100000.0) {
                    throw new MediaException("Choose an unprotected audio file containing at least 0.1 seconds of sound.");
                }
                int durationSign = musicDurationUs < 0L ? -1 : musicDurationUs == 0L ? 0 : 1;
                List music;
                // Music is repeated in whole lengths to fill the output, with the last piece
                // shorter: 25 s of output over 10 s of music gives 10, 10 and 5 s. More than
                // 10,000 repeats is refused, and a zero-length output yields no music items.
                if (durationSign > 0 && longChecked3 > 0L) {
                    if (outputDurationUs / d12 > 10000.0) {
                        music = null;
                    } else {
                        ArrayList segments = new ArrayList<>();
                        music = segments;
                        long segmentUs;
                        for (long position = 0L; position < longChecked3; position += segmentUs) {
                            segmentUs = Math.min(musicDurationUs, longChecked3 - position);
                            segments.add(Long.valueOf(segmentUs));
                        }
                    }
                } else {
                    music = audioEffects;
                }
                if (music == null) {
                    throw new MediaException("Choose a longer music file for this recording.");
                }
                ArrayList arrayList6 = new ArrayList<>(music.size());
                Iterator it8 = music.iterator();
                long j16 = 0;
                while (it8.hasNext()) {
                    long longValue2 = ((Number) it8.next()).longValue();
                    MediaItem.ClippingConfiguration.Builder ht2 = new MediaItem.ClippingConfiguration.Builder();
                    // Only the last, partial repetition gets an end position.
                    if (longValue2 < musicDurationUs) {
                        ht2.setEndPositionUs(longValue2);
                    }
                    MediaItem.ClippingConfiguration rk2 = ht2.build();
                    Uri fromFile2 = Uri.fromFile(audioClip.file);
                    MediaItem mediaItem = new MediaItem.Builder().setUri(fromFile2).setClippingConfiguration(rk2).build();
                    EditedMediaItem.Builder build = new EditedMediaItem.Builder(mediaItem);
                    Preconditions.checkArgument(durationSign > 0);
                    build.setDurationUs(musicDurationUs);
                    build.setRemoveVideo(true);
                    // Each repetition's envelope starts at j16, its place on the output timeline,
                    // so music fades line up with the video.
                    List createSpeedEffects = createSpeedEffects(audioState.musicVolume, j16, longChecked3, longChecked4, longChecked5);
                    build.setEffects(new Effects(createSpeedEffects, audioEffects));
                    EditedMediaItem clipItem = build.build();
                    j16 += longValue2;
                    arrayList6.add(clipItem);
                }
                Set musicTrackTypes = ImmutableSet.of(audioTrackType);
                EditedMediaItemSequence.Builder musicSequence = new EditedMediaItemSequence.Builder(musicTrackTypes);
                musicSequence.addItems(arrayList6);
                asList.add(musicSequence.build());
            }
            ArrayList arrayList7 = new ArrayList<>();
            List cues = cuesFor(audioState.captions, longChecked, longChecked2, speed);
            if (!cues.isEmpty()) {
                arrayList7.add(new CaptionOverlay(cues, 2, intValue, intValue2));
            }
            if (!StringUtils.isBlank(audioState.overlayText)) {
                String overlayText = audioState.overlayText;
                // The overlay text spans the whole output by ending at Long.MAX_VALUE.
                List overlayCues = Collections.singletonList(new Cue(0L, overlayText, Long.MAX_VALUE));
                int overlayPosition = audioState.overlayTextPosition;
                arrayList7.add(new CaptionOverlay(overlayCues, overlayPosition, intValue, intValue2));
            }
            List overlays;
            if (arrayList7.isEmpty()) {
                overlays = audioEffects;
            } else {
                ImmutableList overlayList = ImmutableList.copyOf(arrayList7);
                overlays = Collections.singletonList(new OverlayEffect(overlayList));
            }
            Composition.Builder h1 = new Composition.Builder(asList);
            h1.setEffects(new Effects(audioEffects, overlays));
            if (z) {
                h1.setHdrMode(Composition.HDR_MODE_TONE_MAP_HDR_TO_SDR_USING_OPEN_GL);
            }
            Composition composition = h1.build();
            return new ExportComposition(composition, intValue, intValue2, longChecked3);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    public static List createSpeedEffects(float f, long j, long j2, long j3, long j4) {
        // Full volume with no fades needs no envelope, so an empty list is returned.
        return (f == 1.0f && j3 == 0 && j4 == 0) ? Collections.EMPTY_LIST : Collections.singletonList(new GainProcessor(new FadeEnvelope(f, j, j2, j3, j4)));
    }


    /**
     * The captions that fall in the trim window (startUs to endUs of the clips laid end to end),
     * as cues on the output's timeline.
     */
    public static List<Cue> cuesFor(Iterable captions, long longChecked, long longChecked2, double speed) {
        ArrayList cues = new ArrayList<>();
        // Captions are in milliseconds; each is clipped to the trim window, shifted to its
        // start and divided by speed. A 5,000–8,000 ms caption with a 3–7 s trim at speed 2
        // becomes 1,000,000–2,000,000 µs, and captions wholly outside the window are dropped.
        for (Caption caption : (Iterable<Caption>) captions) {
            long max = Math.max(caption.startMs * 1000L, longChecked);
            long min = Math.min(caption.endMs * 1000L, longChecked2);
            Cue cue;
            if (min <= max) {
                cue = null;
            } else {
                long cueStart = Math.round((max - longChecked) / speed);
                long cueEnd = Math.round((min - longChecked) / speed);
                String text = caption.text;
                cue = new Cue(cueStart, text, cueEnd);
            }
            if (cue != null) {
                cues.add(cue);
            }
        }
        return cues;
    }

    private static Long toLongOrNull(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Integer toIntOrNull(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // A colour matrix of three rows (out = rows × in), in the column-major 4×4 form RgbMatrix takes.
    private static float[] colorMatrix(float[][] rows) {
        float[] matrix = new float[16];
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                matrix[column * 4 + row] = rows[row][column];
            }
        }
        matrix[15] = 1.0F;
        return matrix;
    }

    // Each channel becomes the luma of the pixel, weighted as given.
    private static float[] lumaMatrix(float[] weights) {
        return colorMatrix(new float[][]{weights, weights, weights});
    }

    /** One speed for the whole item. */
    private static final class ConstantSpeed implements SpeedProvider {
        private final float speed;

        ConstantSpeed(float speed) {
            this.speed = speed;
        }

        @Override
        public float getSpeed(long timeUs) {
            return speed;
        }

        @Override
        public long getNextSpeedChangeTimeUs(long timeUs) {
            return C.TIME_UNSET;
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
