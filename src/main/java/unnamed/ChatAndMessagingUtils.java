package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.unit.LayoutDirection;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import androidx.compose.ui.text.AnnotatedString;

import com.google.android.gms.common.api.Status;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.FirebaseOptions;

import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import kotlinx.serialization.internal.InlineClassDescriptor;
import androidx.compose.foundation.gestures.BringIntoViewSpec;
import androidx.compose.foundation.pager.PageSize;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import unnamed.KotlinNames.Unit;
import kotlinx.coroutines.CoroutineScope;
import com.google.android.datatransport.TransportFactory;
import com.google.firebase.analytics.connector.AnalyticsConnector;

/**
 * Holds only static members; being abstract it is never instantiated directly, and none of the
 * methods share instance state.
 */
public abstract class ChatAndMessagingUtils {

    /**
     * Checks only the first count entries, so nulls past count are ignored. The
     * NullPointerException names the first null index found. A count larger than elements.length
     * fails with ArrayIndexOutOfBoundsException before reaching the later entries.
     */
    public static void checkElementsNotNull(int count, Object[] elements) {
        for (int index = 0; index < count; index++) {
            Object element = elements[index];
            if (element == null) {
                int length = String.valueOf(index).length();
                // The capacity is the digit count of the index plus 9, the length of "at index ".
                // For index 12 that is 2 + 9 = 11, exactly the final message length.
                StringBuilder sb = new StringBuilder(length + 9);
                sb.append("at index ");
                sb.append(index);
                throw new NullPointerException(sb.toString());
            }
        }
    }

    /**
     * Counts how many right shifts bring the value to zero, which is the number of significant
     * bits. For example, 5 (binary 101) takes three shifts and returns 3. Zero and every negative
     * value fail the loop test at once and return 0.
     */
    public static int bitLength(int value) {
        int bits = 0;
        while (value > 0) {
            value >>>= 1;
            bits++;
        }
        return bits;
    }

    /**
     * Validates the seven-byte common header: one type byte followed by six signature bytes. With
     * quiet set, each mismatch returns false instead of throwing JNIException, so callers can
     * probe a packet without exception handling. Bytes are consumed as they are read, so after a
     * failure the stream position is somewhere inside the header.
     */
    public static boolean checkVorbisHeader(int headerType, BitStream data, boolean quiet) throws JNIException {
        // Seven bytes are the minimum for the type byte plus the six-byte signature. The length is
        // checked first so the reads below cannot run past the data.
        if (data.bytesLeft() < 7) {
            if (!quiet) {
                throw JNIException.malformed("too short header: " + data.bytesLeft(), null);
            }
            return false;
        }
        // readVorbisComments passes 3 here. The byte is read even when it fails to match, so the
        // stream has already advanced by one.
        if (data.readUnsignedByte() != headerType) {
            if (!quiet) {
                throw JNIException.malformed("expected header type " + Integer.toHexString(headerType), null);
            }
            return false;
        }
        // The header type is followed by the ASCII bytes of "vorbis".
        if (data.readUnsignedByte() == 118 && data.readUnsignedByte() == 111 && data.readUnsignedByte() == 114
                && data.readUnsignedByte() == 98 && data.readUnsignedByte() == 105 && data.readUnsignedByte() == 115) {
            return true;
        }
        // The && chain stops at the first wrong byte, so on failure only part of the signature has
        // been consumed.
        if (!quiet) {
            throw JNIException.malformed("expected characters 'vorbis'", null);
        }
        return false;
    }

    /**
     * Writes the most significant byte first. For example, 0x01020304 at offset 0 gives bytes 1,
     * 2, 3, 4. The array must have room for offset through offset + 3, or Java throws
     * ArrayIndexOutOfBoundsException after any earlier bytes were already written.
     */
    public static void putIntBigEndian(byte[] bytes, int value, int offset) {
        bytes[offset] = (byte) (value >>> 24);
        bytes[offset + 1] = (byte) (value >>> 16);
        bytes[offset + 2] = (byte) (value >>> 8);
        bytes[offset + 3] = (byte) value;
    }

    /**
     * Mirror of putIntBigEndian: the least significant byte goes first, so 0x01020304 at offset 0
     * gives bytes 4, 3, 2, 1.
     */
    public static void putIntLittleEndian(byte[] bytes, int value, int offset) {
        bytes[offset] = (byte) value;
        bytes[offset + 1] = (byte) (value >>> 8);
        bytes[offset + 2] = (byte) (value >>> 16);
        bytes[offset + 3] = (byte) (value >>> 24);
    }

    /**
     * The offset comes first in the parameter list, unlike the int variants. The high 32 bits go
     * to offset and the low 32 bits to offset + 4, so eight bytes must fit.
     */
    public static void putLongBigEndian(int offset, long value, byte[] bytes) {
        putIntBigEndian(bytes, (int) (value >>> 32), offset);
        // The mask 4294967295L (0xFFFFFFFF) keeps the low 32 bits before the narrowing cast.
        putIntBigEndian(bytes, (int) (value & 4294967295L), offset + 4);
    }

    /**
     * Writes the low half first and then the high half, giving fully little-endian order across
     * the eight bytes.
     */
    public static void putLongLittleEndian(int offset, long value, byte[] bytes) {
        putIntLittleEndian(bytes, (int) (value & 4294967295L), offset);
        putIntLittleEndian(bytes, (int) (value >>> 32), offset + 4);
    }

    /**
     * Inverse of putIntBigEndian. The first byte is not masked because shifting it left by 24
     * pushes its sign-extension bits out of the int. The other three are masked with 255 so a
     * negative byte does not fill higher bits with ones. For example, bytes FF 00 00 01 give
     * 0xFF000001, which is -16777215.
     */
    public static int readIntBigEndian(int offset, byte[] bytes) {
        return (bytes[offset + 3] & 255) | ((bytes[offset] << 24) | ((bytes[offset + 1] & 255) << 16) | ((bytes[offset + 2] & 255) << 8));
    }

    /**
     * Parses a comment packet in order: an optional header, a length-prefixed vendor string, a
     * comment count, that many length-prefixed UTF-8 comments, and an optional framing byte. All
     * lengths and the count are read as unsigned 32-bit little-endian values. Any structural
     * problem surfaces as JNIException.malformed.
     */
    public static VorbisComments readVorbisComments(BitStream data, boolean hasHeader, boolean hasFramingBit) throws JNIException {
        int index = 0;
        if (hasHeader) {
            // quiet is false here, so a wrong type byte or signature throws rather than returning
            // false, and the boolean result can be ignored.
            checkVorbisHeader(3, data, false);
        }
        // Skip the vendor string.
        data.readString((int) data.readUnsignedIntLittleEndian(), StandardCharsets.UTF_8);
        // The count is kept as a long so it can be compared with the remaining byte count before
        // any int cast.
        long count = data.readUnsignedIntLittleEndian();
        // Every comment starts with a four-byte length field.
        if (count > data.bytesLeft() / 4) {
            // Rejects a count that could not fit in the remaining bytes before allocating the
            // array. For example, with 100 bytes left at most 25 comments are accepted, so a count
            // of 26 fails here.
            throw JNIException.malformed("comment count exceeds remaining data: " + count, null);
        }
        // The cast cannot lose information after the check above, since count is at most bytesLeft
        // / 4.
        String[] comments = new String[(int) count];
        while (index < count) {
            comments[index] = data.readString((int) data.readUnsignedIntLittleEndian(), StandardCharsets.UTF_8);
            index++;
        }
        // When a framing bit is expected, it is the lowest bit of the next byte and must be 1.
        // When hasFramingBit is false, that byte is not read at all.
        if (!hasFramingBit || (data.readUnsignedByte() & 1) != 0) {
            return new VorbisComments(comments, (byte) 20);
        }
        throw JNIException.malformed("framing bit expected to be set", null);
    }

    /**
     * Writes the string wrapped in double quotes, replacing line feed, carriage return and double
     * quote with %0A, %0D and %22 so the value stays on one line and cannot end the quoted section
     * early. For example, a"b becomes "a%22b". All other characters are appended unchanged.
     */
    public static void appendEscapedQuoted(StringBuilder sb, String str) {
        // Forces a NullPointerException for a null str before the opening quote is written, so sb
        // is left untouched on that failure.
        str.getClass();
        sb.append('\"');
        int length = str.length();
        for (int index = 0; index < length; index++) {
            char charAt = str.charAt(index);
            if (charAt == '\n') {
                sb.append("%0A");
            } else if (charAt == '\r') {
                sb.append("%0D");
            } else if (charAt == '\"') {
                sb.append("%22");
            } else {
                sb.append(charAt);
            }
        }
        sb.append('\"');
    }

    /**
     * Builds a StaticLayout over text from 0 to end after range checks on end, maxLines, width and
     * ellipsizedWidth, each reported through LayoutChecks.fail. Line spacing and indents are fixed
     * rather than taken from parameters. setJustificationMode and setUseLineSpacingFromFallbacks
     * exist only from API 26 and 28, so this method assumes at least API 28.
     */
    public static StaticLayout buildStaticLayout(CharSequence text, TextPaint textPaint, int width, int end,
            TextDirectionHeuristic textDirectionHeuristic, Layout.Alignment alignment, int maxLines,
            TextUtils.TruncateAt truncateAt, int ellipsizedWidth, int justificationMode, boolean includePadding,
            int breakStrategy, int lineBreakStyle, int lineBreakWordStyle, int hyphenationFrequency) {
        // The layout always starts at 0, so the start check fails only for a negative end.
        if (end < 0) {
            LayoutChecks.fail("invalid start value");
        }

        int length = text.length();
        // end must lie within 0..text.length(). An empty text therefore allows only end = 0, which
        // yields a layout with no characters.
        if (end < 0 || end > length) {
            LayoutChecks.fail("invalid end value");
        }

        if (maxLines < 0) {
            LayoutChecks.fail("invalid maxLines value");
        }

        if (width < 0) {
            LayoutChecks.fail("invalid width value");
        }

        if (ellipsizedWidth < 0) {
            LayoutChecks.fail("invalid ellipsizedWidth value");
        }

        // The start index is always 0; only the end of the range is chosen by the caller.
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, end, textPaint, width);
        builder.setTextDirection(textDirectionHeuristic);
        builder.setAlignment(alignment);
        builder.setMaxLines(maxLines);
        builder.setEllipsize(truncateAt);
        builder.setEllipsizedWidth(ellipsizedWidth);
        // Adds no extra spacing and uses a multiplier of 1, so line height comes from the paint
        // metrics alone.
        builder.setLineSpacing(0.0f, 1.0f);
        builder.setIncludePad(includePadding);
        builder.setBreakStrategy(breakStrategy);
        builder.setHyphenationFrequency(hyphenationFrequency);
        // Passing null for both arrays leaves every line without left or right indents.
        builder.setIndents(null, null);
        builder.setJustificationMode(justificationMode);
        builder.setUseLineSpacingFromFallbacks(true);
        // lineBreakStyle and lineBreakWordStyle are only applied on API 33 and above; on older
        // devices they are silently ignored. The API 35 helper is applied on top when available.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 33) {
            Api33Helper.setLineBreakConfig(builder, lineBreakStyle, lineBreakWordStyle);
        }
        if (sdkInt >= 35) {
            Api35Helper.apply(builder);
        }
        return builder.build();
    }

    /**
     * When status.b() is true the supplied result completes the task. Otherwise the Status is
     * converted by EffectRunner.fromStatus and delivered as the failure, so exactly one of
     * setResult or setException is called.
     */
    public static void completeTaskWithStatus(Status status, Object result, TaskCompletion completion) {
        if (status.isSuccess()) {
            completion.setResult(result);
        } else {
            completion.setException(EffectRunner.fromStatus(status));
        }
    }

    /**
     * Decides whether delivery metrics go to BigQuery. A runtime value stored under
     * "export_to_big_query" in the "com.google.firebase.messaging" SharedPreferences wins.
     * Otherwise the manifest meta-data flag "delivery_metrics_exported_to_big_query_enabled" is
     * used, and the default is false.
     */
    public static boolean isBigQueryExportEnabled() {
        // An IllegalStateException from FirebaseApp.b() is treated as Firebase not being
        // initialized, as the log text says, for example during direct boot. In that case export
        // is reported as disabled instead of crashing.
        try {
            FirebaseApp.b();
        } catch (IllegalStateException e) {
            Log.i("FirebaseMessaging", "FirebaseApp has not being initialized. Device might be in direct boot mode. Skip exporting delivery metrics to Big Query");
            return false;
        }
        FirebaseApp app = FirebaseApp.b();
        app.a();
        Context context = app.a;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0);
        // contains() is checked first so that an explicit false in preferences still overrides a
        // true in the manifest.
        if (sharedPreferences.contains("export_to_big_query")) {
            return sharedPreferences.getBoolean("export_to_big_query", false);
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                // 128 is PackageManager.GET_META_DATA, needed for applicationInfo.metaData to be
                // filled in.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                if (applicationInfo != null) {
                    BaseBundle metaData = applicationInfo.metaData;
                    if (metaData != null && metaData.containsKey("delivery_metrics_exported_to_big_query_enabled")) {
                        return applicationInfo.metaData.getBoolean("delivery_metrics_exported_to_big_query_enabled", false);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Reached when neither source holds the flag, when there is no PackageManager or
        // ApplicationInfo, or after NameNotFoundException, so any lookup failure means no export.
        return false;
    }

    /**
     * Returns true only for a non-null intent whose action is not the direct-boot receive action
     * and whose extras hold "google.c.a.e" equal to the string "1". A missing bundle, a missing
     * key or any other value gives false.
     */
    public static boolean isMetricsExportRequested(Intent intent) {
        if (intent != null && !"com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(intent.getAction())) {
            BaseBundle extras = intent.getExtras();
            return extras != null && "1".equals(extras.getString("google.c.a.e"));
        }
        return false;
    }

    /**
     * Runs two independent steps for one received message: an optional analytics "_nr" event, then
     * an optional BigQuery delivery record. The first step does not affect the second. Direct-boot
     * intents skip both.
     */
    public static void exportDeliveryMetrics(Intent intent) {
        if (isMetricsExportRequested(intent)) {
            logEventToAnalytics("_nr", intent.getExtras());
        }
        // Stays 0 unless the delivered priority resolves to high or normal further down.
        int priority = 0;
        // isBigQueryExportEnabled is only consulted for eligible intents, so direct-boot
        // deliveries never touch Firebase preferences or the package manager.
        boolean eligibleIntent = intent != null && !"com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(intent.getAction());
        boolean exportEnabled = eligibleIntent ? isBigQueryExportEnabled() : false;
        if (exportEnabled) {
            // A null TransportFactory read from FirebaseMessaging.m ends the export after logging.
            // Nothing else in this method is attempted in that case.
            TransportFactory transportFactory = FirebaseMessaging.getTransportFactory();
            if (transportFactory == null) {
                Log.e("FirebaseMessaging", "TransportFactory is null. Skip exporting message delivery metrics to Big Query");
                return;
            }
            String topic = null;
            MessageEvent event = null;
            if (intent != null) {
                Bundle extras = intent.getExtras();
                // Using Bundle.EMPTY lets every lookup below return null or a default instead of
                // failing on a missing extras bundle.
                if (extras == null) {
                    extras = Bundle.EMPTY;
                }
                // The TTL may arrive as an Integer or as a numeric String. For example, "3600"
                // becomes 3600, while "abc" or any other type becomes 0, with a warning logged for
                // a bad string.
                Object ttlValue = extras.get("google.ttl");
                int ttl;
                if (ttlValue instanceof Integer) {
                    ttl = (Integer) ttlValue;
                } else if (ttlValue instanceof String) {
                    try {
                        ttl = Integer.parseInt((String) ttlValue);
                    } catch (NumberFormatException e) {
                        Log.w("FirebaseMessaging", "Invalid TTL: " + ttlValue);
                        ttl = 0;
                    }
                } else {
                    ttl = 0;
                }
                // When the message has no "google.to" target, the installation ID from
                // InstallationsComponent.getId(), obtained through Tasks.f, is used as the target
                // instead.
                String to = extras.getString("google.to");
                if (TextUtils.isEmpty(to)) {
                    try {
                        if (false) {
                            throw (ExecutionException) null;
                        }
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        FirebaseApp installationsApp = FirebaseApp.b();
                        Object installationsLock = InstallationsComponent.LOCK;
                        installationsApp.a();
                        to = (String) Tasks.f(((InstallationsComponent) installationsApp.d.b(InstallationsApi.class)).getId());
                    } catch (ExecutionException | InterruptedException e) {
                        // A failure to get the installation ID logs and abandons the whole
                        // BigQuery export, since the event would have no target.
                        Checks.logFailure(e);
                        return;
                    }
                }
                FirebaseApp app = FirebaseApp.b();
                app.a();
                String packageName = app.a.getPackageName();
                // MessageParser.isNotificationMessage decides between the display-notification and
                // data-message types recorded in the event.
                MessageType messageType = MessageParser.isNotificationMessage(extras) ? MessageType.DISPLAY_NOTIFICATION : MessageType.DATA_MESSAGE;
                String deliveredPriority = extras.getString("google.delivered_priority");
                // 1 = high, 2 = normal, 0 = unknown
                int priorityLevel;
                resolve: {
                    // When the delivered priority is absent, a "google.priority_reduced" value of
                    // "1" counts as normal priority outright. Otherwise the requested
                    // "google.priority" is used in its place.
                    if (deliveredPriority == null) {
                        if ("1".equals(extras.getString("google.priority_reduced"))) {
                            priorityLevel = 2;
                            break resolve;
                        }
                        deliveredPriority = extras.getString("google.priority");
                    }
                    // "high" maps to level 1 and "normal" to level 2; any other string or null
                    // maps to 0.
                    if ("high".equals(deliveredPriority)) {
                        priorityLevel = 1;
                    } else if (!"normal".equals(deliveredPriority)) {
                        priorityLevel = 0;
                    } else {
                        priorityLevel = 2;
                    }
                }
                // Converts the level into the event priority: normal gives 5 and high gives 10,
                // while unknown leaves 0. For example, a missing delivered priority with
                // priority_reduced "1" reaches level 2 and is recorded as 5.
                if (priorityLevel == 2) {
                    priority = 5;
                } else if (priorityLevel == 1) {
                    priority = 10;
                }
                // "google.message_id" is preferred and plain "message_id" is the fallback. If both
                // are absent an empty string is recorded rather than null.
                String messageIdValue = extras.getString("google.message_id");
                if (messageIdValue == null) {
                    messageIdValue = extras.getString("message_id");
                }
                String messageId = messageIdValue != null ? messageIdValue : "";
                String from = extras.getString("from");
                // Only senders of the form "/topics/..." are recorded as the topic; any other
                // sender leaves the topic empty.
                if (from != null && from.startsWith("/topics/")) {
                    topic = from;
                }
                String topicValue = topic != null ? topic : "";
                String collapseKeyValue = extras.getString("collapse_key");
                String collapseKey = collapseKeyValue != null ? collapseKeyValue : "";
                String analyticsLabelValue = extras.getString("google.c.a.m_l");
                String analyticsLabel = analyticsLabelValue != null ? analyticsLabelValue : "";
                String composerLabelValue = extras.getString("google.c.a.c_l");
                String composerLabel = composerLabelValue != null ? composerLabelValue : "";
                // The project number comes from the "google.c.sender.id" extra when it parses as a
                // long. A parse failure only logs a warning and falls through to the app options
                // below.
                boolean hasSenderId = extras.containsKey("google.c.sender.id");
                long defaultProjectNumber = 0L;
                long projectNumber;
                parse: {
                    if (hasSenderId) {
                        try {
                            projectNumber = Long.parseLong(extras.getString("google.c.sender.id"));
                            break parse;
                        } catch (NumberFormatException e) {
                            Log.w("FirebaseMessaging", "error parsing project number", e);
                        }
                    }
                    // Fallback chain: parse the configured sender ID string first, and if that
                    // fails, parse the second colon-separated field of the app ID string. Any
                    // remaining failure gives 0.
                    FirebaseApp defaultApp = FirebaseApp.b();
                    FirebaseOptions options = defaultApp.c;
                    defaultApp.a();
                    options.getClass();
                    try {
                        projectNumber = Long.parseLong("YOUR_GCM_SENDER_ID");
                    } catch (NumberFormatException e) {
                        Log.w("FirebaseMessaging", "error parsing sender ID", e);
                        defaultApp.a();
                        // split(":") on an ID of the form a:b:c:d yields four fields, and index 1
                        // (the second field) is parsed. Fewer than two fields, or an empty second
                        // field, leaves 0.
                        String[] parts = "1:YOUR_GCM_SENDER_ID:android:YOUR_APP_ID".split(":");
                        if (parts.length >= 2) {
                            String numberPart = parts[1];
                            if (!numberPart.isEmpty()) {
                                try {
                                    projectNumber = Long.parseLong(numberPart);
                                } catch (NumberFormatException e1) {
                                    Log.w("FirebaseMessaging", "error parsing app ID", e1);
                                    projectNumber = 0L;
                                }
                            } else {
                                projectNumber = 0L;
                            }
                        } else {
                            projectNumber = 0L;
                        }
                    }
                }
                // Any non-positive result collapses to defaultProjectNumber, which is 0, so
                // negative parses are never sent.
                long senderId = projectNumber > 0L ? projectNumber : defaultProjectNumber;
                event = new MessageEvent(senderId, messageId, to, messageType, packageName, collapseKey, priority, ttl, topicValue, analyticsLabel, composerLabel);
            }
            // event is only non-null when the intent was non-null above, so the getIntExtra call
            // here cannot hit a null intent.
            if (event != null) {
                try {
                    // The product ID comes from the "google.product_id" extra, with the shown
                    // integer as its default when the extra is missing.
                    Integer intExtra = intent.getIntExtra("google.product_id", 111881503);
                    ProductId productId = new ProductId(intExtra);
                    EncodingType encodingType = new EncodingType("proto");
                    ProtoEncoder transformer = new ProtoEncoder((byte) 2);
                    // The payload is sent on the "FCM_CLIENT_EVENT_LOGGING" transport with "proto"
                    // encoding, wrapped as an EventTask together with the product ID.
                    EventTransport transport = ((TransportClient) transportFactory).getTransport("FCM_CLIENT_EVENT_LOGGING", encodingType, transformer);
                    EventWrapper wrapper = new EventWrapper(event);
                    transport.send(new EventTask(wrapper, productId));
                } catch (RuntimeException e) {
                    // Runtime failures during sending are logged and swallowed, so a transport
                    // problem never propagates into message handling.
                    Log.w("FirebaseMessaging", "Failed to send big query analytics payload.", e);
                }
            }
        }
    }

    /**
     * Builds an analytics payload from the message bundle: campaign ID to _nmid, composer label to
     * _nmn, message label to label, channel to message_channel, topic sender to _nt, timestamps to
     * _nmt and _ndt, plus _nmc for received and foreground events. It stops early when Firebase is
     * not initialized or no AnalyticsConnector is registered.
     */
    public static void logEventToAnalytics(String event, Bundle bundle) {
        try {
            // FirebaseApp.b() is called only to probe initialization; the IllegalStateException
            // path logs and returns without building anything.
            FirebaseApp.b();
        } catch (IllegalStateException e) {
            Log.e("FirebaseMessaging", "Default FirebaseApp has not been initialized. Skip logging event to GA.");
            return;
        }
        // A null bundle is replaced by an empty one, so every lookup below simply finds nothing.
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Campaign ID and composer label are copied whenever present, even if empty, whereas label
        // and message_channel are copied only when non-empty.
        BaseBundle payload = new Bundle();
        String campaignId = bundle.getString("google.c.a.c_id");
        if (campaignId != null) {
            payload.putString("_nmid", campaignId);
        }
        String composerLabel = bundle.getString("google.c.a.c_l");
        if (composerLabel != null) {
            payload.putString("_nmn", composerLabel);
        }
        String messageLabel = bundle.getString("google.c.a.m_l");
        if (!TextUtils.isEmpty(messageLabel)) {
            payload.putString("label", messageLabel);
        }
        String messageChannel = bundle.getString("google.c.a.m_c");
        if (!TextUtils.isEmpty(messageChannel)) {
            payload.putString("message_channel", messageChannel);
        }
        String from = bundle.getString("from");
        String deviceTime = null;
        // Non-topic senders are dropped, so _nt is only ever a "/topics/..." string.
        if (from == null || !from.startsWith("/topics/")) {
            from = null;
        }
        if (from != null) {
            payload.putString("_nt", from);
        }
        String timestamp = bundle.getString("google.c.a.ts");
        if (timestamp != null) {
            // Timestamps must parse as int. A value that does not, for example one longer than ten
            // digits, is logged and left out of the payload rather than stored as text.
            try {
                payload.putInt("_nmt", Integer.parseInt(timestamp));
            } catch (NumberFormatException e) {
                Log.w("FirebaseMessaging", "Error while parsing timestamp in GCM event", e);
            }
        }
        // "google.c.a.udt" is read only when the key is present; it then goes through the same int
        // parse-or-skip handling as the timestamp.
        if (bundle.containsKey("google.c.a.udt")) {
            deviceTime = bundle.getString("google.c.a.udt");
        }
        if (deviceTime != null) {
            try {
                payload.putInt("_ndt", Integer.parseInt(deviceTime));
            } catch (NumberFormatException e) {
                Log.w("FirebaseMessaging", "Error while parsing use_device_time in GCM event", e);
            }
        }
        String messageKind = MessageParser.isNotificationMessage(bundle) ? "display" : "data";
        // The message kind (_nmc, display or data) is attached only for the "_nr" and "_nf" event
        // names.
        if ("_nr".equals(event) || "_nf".equals(event)) {
            payload.putString("_nmc", messageKind);
        }
        // Level 3 is Log.DEBUG, so the payload is only logged when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Logging to scion event=" + event + " scionPayload=" + payload);
        }
        FirebaseApp app = FirebaseApp.b();
        app.a();
        // Without a registered AnalyticsConnector the method warns and returns, so
        // ProtoEncoder.report() is only reached when one exists.
        AnalyticsConnector connector = (AnalyticsConnector) app.d.b(AnalyticsConnector.class);
        if (connector == null) {
            Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing");
            return;
        }
        connector.logEvent("fcm", event, (Bundle) payload);
        ProtoEncoder.report();
    }

    /**
     * Reads json[key] as seconds and returns milliseconds, or null when the value is missing, not
     * a JsonPrimitive, a quoted string, not a number, not finite, or outside
     * range.start..range.end inclusive. For example, 1.5 with a range of 0 to 10 gives
     * MathUtils.roundToLong(1500.0).
     */
    public static final Long parseJsonSecondsToMillis(kotlinx.serialization.json.JsonObject json, String key, FloatRange range) {
        Object value = json.get(key);
        kotlinx.serialization.json.JsonPrimitive primitive;
        // Arrays, objects and absent keys all fall into the null branch and lead to a null result.
        if (value instanceof kotlinx.serialization.json.JsonPrimitive) {
            primitive = (kotlinx.serialization.json.JsonPrimitive) value;
        } else {
            primitive = null;
        }
        Number number;
        if (primitive != null) {
            // Quoted strings are not accepted as numbers.
            if (primitive.isString()) {
                primitive = null;
            }
            if (primitive != null) {
                InlineClassDescriptor descriptor = JsonElements.DESCRIPTOR;
                number = NumberParser.toDoubleOrNull(primitive.getContent());
                double doubleValue;
                double checkedValue;
                // Math.abs(x) <= Double.MAX_VALUE is false for NaN and both infinities, so those
                // values return null. The range test is inclusive on both ends: 10 passes with a
                // range ending at 10.
                if (number == null || !(Math.abs(doubleValue = number.doubleValue()) <= Double.MAX_VALUE)
                        || !((checkedValue = Double.valueOf(doubleValue).doubleValue()) >= range.start)
                        || !(checkedValue <= range.end)) {
                    number = null;
                }
            } else {
                number = null;
            }
        } else {
            number = null;
        }
        if (number != null) {
            // The bounds apply to the value in seconds before scaling, so range is expressed in
            // seconds.
            return MathUtils.roundToLong(number.doubleValue() * 1000.0);
        }
        return null;
    }

    /**
     * Shows an error dialog with the given message and one dismiss button, and onDismiss is wired
     * to both. Only the message feeds the dirty bits; the onDismiss slot comes from the caller's
     * changed value alone.
     */
    public static final void ConfirmationDialog(String message, Thunk onDismiss, Composer composer, int changed) {
        // A null onDismiss throws NullPointerException here, before composer.c0 is called.
        onDismiss.getClass();
        composer.c0(-1031788025);
        int dirty = changed | (composer.g(message) ? 4 : 2);
        // With mask 0x13 (bits 0, 1 and 4), the comparison with 18 (bits 1 and 4) is false only
        // when bit 0 is clear and both parameter slots hold their lower values.
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            // The two lambdas carry fixed keys so each piece of dialog content is passed to
            // ComposableLambdas.lambda under the same key every time.
            AppHelpers.dialog(onDismiss, ComposableLambdas.lambda(-34491201, new DismissButton(onDismiss, (byte) 12), composer), null, null, UiFragments.ERROR_TITLE, ComposableLambdas.lambda(-1472226470, new MessageText(message, (byte) 16), composer), null, 0L, 0L, 0L, 0L, null, composer, 1769526, 0, 16284);
        } else {
            composer.V();
        }
        Marker marker = composer.u();
        if (marker != null) {
            marker.block = new ConfirmationRestart(message, onDismiss, changed, (byte) 1);
        }
    }

    /**
     * Renders the chat settings bottom sheet for a live session. The current viewer is the host
     * when the session role is "host" or the signed-in user ID equals the host's ID, and editing
     * needs both that and editable. Local MutableState2 holders for the session copy, pending
     * setting keys, blocked words, a pending replacement list, moderators, banned users, chat
     * settings, a load error and the add-word dialog are shared with the sheet content and the
     * dialogs below.
     */
    public static final void ChatSettingsContent(LiveSession session, boolean editable, CoroutineScope coroutineScope, CohostSink cohostSink, Thunk onDismiss, Consumer2 onSessionChanged, Composer composer, int changed) {
        UserProfile host = session.host;
        cohostSink.getClass();
        onDismiss.getClass();
        onSessionChanged.getClass();
        composer.c0(1969033880);
        int dirty;
        if ((changed & 6) == 0) {
            // When bit 8 of changed is set, the session is compared with composer.i rather than
            // composer.g. The coroutine scope does the same with bit 0x200.
            dirty = (((changed & 8) == 0 ? composer.g(session) : composer.i(session)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(editable) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.g(coroutineScope) : composer.i(coroutineScope)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.i(cohostSink) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.i(onDismiss) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.i(onSessionChanged) ? 131072 : 65536;
        }
        // 74898 is 0x12492, the mask 0x12493 minus bit 0, so the second argument is false only
        // when every one of the six slots holds its lower value.
        if (composer.S(dirty & 1, (0x12493 & dirty) != 74898)) {
            Context context = (Context) composer.k(ViewLocal.CONTEXT);
            AppContainer appConfig = InviteStateProvider.get(context);
            ObservableValue account = FlowUtils.collectAsState(appConfig.session.account, composer);
            Object prefsSlot = composer.P();
            EmptyMarker empty = NullValues.EMPTY;
            if (prefsSlot == empty) {
                prefsSlot = new PageCallback(context);
                composer.k0(prefsSlot);
            }
            PageCallback pageCallback = (PageCallback) prefsSlot;
            String hostId = host.id;
            boolean isHost;
            // A session role of "host" settles it without checking the account. Otherwise a
            // signed-out viewer is never treated as the host.
            if (!EffectRunner.areEqual(session.role, "host")) {
                if ((SignInState) account.getValue() != null) {
                    SignInState signIn = (SignInState) account.getValue();
                    if (EffectRunner.areEqual(hostId, signIn != null ? signIn.userId : null)) {
                        isHost = true;
                    } else {
                        isHost = false;
                    }
                } else {
                    isHost = false;
                }
            } else {
                isHost = true;
            }
            // The shown host name falls back from displayName to username to the literal "the
            // host" when each earlier value is blank.
            String hostName = host.displayName;
            if (StringUtils.isBlank(hostName)) {
                hostName = host.username;
            }
            if (StringUtils.isBlank(hostName)) {
                hostName = "the host";
            }
            // This slot has no keys, so the local session copy is set from the first session
            // passed in and is not reset when a different session argument arrives. Later changes
            // come from the update helpers.
            Object sessionSlot = composer.P();
            if (sessionSlot == empty) {
                sessionSlot = StateFactory.mutableStateOf(session);
                composer.k0(sessionSlot);
            }
            MutableState2 sessionState = (MutableState2) sessionSlot;
            Object pendingSlot = composer.P();
            if (pendingSlot == empty) {
                pendingSlot = StateFactory.mutableStateOf(EmptySet.X);
                composer.k0(pendingSlot);
            }
            MutableState2 pendingKeys = (MutableState2) pendingSlot;
            Object wordsSlot = composer.P();
            // Initial blocked words come from the session when it has a list. Otherwise they come
            // from the JSON stored under "blockedWords." plus the host ID, for example
            // "blockedWords.abc" for host "abc", and finally from an empty list.
            if (wordsSlot == empty) {
                List words = session.blockedWords;
                if (words == null) {
                    pageCallback.getClass();
                    hostId.getClass();
                    // Fall back to the words saved on this device for the host.
                    String stored = pageCallback.prefs.getString("blockedWords.".concat(hostId), null);
                    if (stored != null) {
                        Object decoded;
                        try {
                            // Any Throwable while decoding is captured instead of thrown, so
                            // corrupt stored JSON simply leads to the empty-list fallback.
                            decoded = (List) JsonFormat.DEFAULT.decodeFromString(stored, pageCallback.serializer);
                        } catch (Throwable e) {
                            decoded = new ResultFailure(e);
                        }
                        // A ResultFailure maps to null here, and the check just below turns null
                        // into EmptyList.X.
                        words = (List) (decoded instanceof ResultFailure ? null : decoded);
                    } else {
                        words = null;
                    }
                    if (words == null) {
                        words = EmptyList.X;
                    }
                }
                wordsSlot = StateFactory.mutableStateOf(words);
                composer.k0(wordsSlot);
            }
            MutableState2 blockedWords = (MutableState2) wordsSlot;
            Object replacementSlot = composer.P();
            if (replacementSlot == empty) {
                replacementSlot = StateFactory.mutableStateOf(null);
                composer.k0(replacementSlot);
            }
            MutableState2 pendingReplacement = (MutableState2) replacementSlot;
            Object moderatorsSlot = composer.P();
            if (moderatorsSlot == empty) {
                // Moderators are read once from the host's stored list when the slot is first
                // filled and are not reloaded on later compositions.
                moderatorsSlot = StateFactory.mutableStateOf(pageCallback.moderators(hostId));
                composer.k0(moderatorsSlot);
            }
            MutableState2 moderators = (MutableState2) moderatorsSlot;
            Object bannedSlot = composer.P();
            if (bannedSlot == empty) {
                bannedSlot = StateFactory.mutableStateOf(null);
                composer.k0(bannedSlot);
            }
            MutableState2 bannedUsersState = (MutableState2) bannedSlot;
            Object settingsSlot = composer.P();
            if (settingsSlot == empty) {
                settingsSlot = StateFactory.mutableStateOf(null);
                composer.k0(settingsSlot);
            }
            MutableState2 chatSettingsState = (MutableState2) settingsSlot;
            Object errorSlot = composer.P();
            if (errorSlot == empty) {
                errorSlot = StateFactory.mutableStateOf(null);
                composer.k0(errorSlot);
            }
            MutableState2 loadErrorState = (MutableState2) errorSlot;
            Object showAddSlot = composer.P();
            if (showAddSlot == empty) {
                showAddSlot = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.k0(showAddSlot);
            }
            MutableState2 showAddWord = (MutableState2) showAddSlot;
            Object clockSlot = composer.P();
            if (clockSlot == empty) {
                // The clock starts at the wall-clock time of the first composition and is then
                // advanced by the ticker effect below.
                long currentTimeMillis = System.currentTimeMillis();
                PlaybackClock newClock = new PlaybackClock(currentTimeMillis);
                composer.k0(newClock);
                clockSlot = newClock;
            }
            PlaybackClock clock = (PlaybackClock) clockSlot;
            // Editing needs both host status and the editable argument; a host viewing a read-only
            // session cannot edit.
            boolean canEdit = isHost && editable;
            int sessionFlags = dirty & 0xe;
            // The loader is rebuilt when the session slot reports a change, or when pageCallback
            // or hostId differ, and its effect is keyed on the session itself.
            boolean loaderChanged = (sessionFlags == 4 || (dirty & 8) != 0 && composer.i(session)) | composer.i(pageCallback) | composer.g(hostId);
            Object loaderSlot = composer.P();
            if (loaderChanged || loaderSlot == empty) {
                loaderSlot = new BlockedWordsLoader(session, pendingKeys, sessionState, pageCallback, hostId, blockedWords, null);
                composer.k0(loaderSlot);
            }
            SuspendFunction2 loader = (SuspendFunction2) loaderSlot;
            LiveSessionCompanion companion = LiveSession.Companion;
            EffectRunner.launchedEffect(loader, composer, session);
            Boolean isHostKey = isHost;
            // The host-settings sync is rebuilt when host status, app config or the session slot
            // changes, and its effect is keyed on isHost. Becoming or ceasing to be host therefore
            // gives launchedEffect a new key.
            boolean syncChanged = composer.h(isHost) | composer.i(appConfig) | (sessionFlags == 4 || (dirty & 8) != 0 && composer.i(session));
            Object syncSlot = composer.P();
            if (syncChanged || syncSlot == empty) {
                syncSlot = new HostSettingsSync(isHost, appConfig, session, bannedUsersState, chatSettingsState, loadErrorState, null);
                composer.k0(syncSlot);
            }
            EffectRunner.launchedEffect((SuspendFunction2) syncSlot, composer, isHostKey);
            Object tickerSlot = composer.P();
            if (tickerSlot == empty) {
                // The ticker is created once and keyed on Unit.a, so its effect keeps the same key
                // for every recomposition of this function.
                tickerSlot = new ClockTicker(clock, null, (byte) 1);
                composer.k0(tickerSlot);
            }
            EffectRunner.launchedEffect((SuspendFunction2) tickerSlot, composer, Unit.a);
            ModalSheetState sheetState = ModalSheets.rememberSheetState(6, 2, composer);
            long containerColor = ((SparksTheme) composer.k(Locals.COLORS)).surface;
            // dirty >> 12 & 0xe moves the onDismiss slot (bits 13 to 15) into the first slot
            // position. For example, 16384 becomes 4.
            ModalSheets.bottomSheet(onDismiss, null, sheetState, 0.0F, false, null, containerColor, 0L, 0L, null, null, null,
                    ComposableLambdas.lambda(800210166,
                    new ChatSettingsSheetContent(isHost, hostName, canEdit, coroutineScope, appConfig, session, pageCallback, hostId, onSessionChanged, context, sessionState, pendingKeys, blockedWords,
                    pendingReplacement, showAddWord, moderators, cohostSink, onDismiss, bannedUsersState, clock, loadErrorState, chatSettingsState), composer), composer, dirty >> 12 & 0xe, 8122);
            // The add-word dialog is composed only while showAddWord is true; the other branch
            // still calls b0 with its own key before the shared q(false).
            if ((Boolean) showAddWord.getValue()) {
                composer.b0(-1838662500);
                List words = (List) blockedWords.getValue();
                Object dismissSlot = composer.P();
                if (dismissSlot == empty) {
                    dismissSlot = new StateToggle(showAddWord, (byte) 22);
                    composer.k0(dismissSlot);
                }
                Thunk dismissAddWord = (Thunk) dismissSlot;
                boolean sessionChanged;
                // The session counts as changed when its slot value is 4, or when bit 8 is set and
                // composer.i(session) reports a difference.
                if (sessionFlags != 4 && ((dirty & 8) == 0 || !composer.i(session))) {
                    sessionChanged = false;
                } else {
                    sessionChanged = true;
                }
                // The add action is rebuilt when any captured input changes, including the
                // onSessionChanged slot equal to 131072.
                boolean addChanged = sessionChanged | composer.i(pageCallback) | composer.g(hostId) | ((dirty & 0x380) == 256 || (dirty & 0x200) != 0 && composer.i(coroutineScope))
                        | composer.i(appConfig) | (dirty & 0x70000) == 131072 | composer.i(context);
                Object addSlot = composer.P();
                if (addChanged || addSlot == empty) {
                    addSlot = new AddItemAction(appConfig, coroutineScope, onSessionChanged, pageCallback, session, (MutableState) showAddWord, (MutableState) blockedWords, (MutableState) sessionState, (MutableState) pendingReplacement, (MutableState) pendingKeys,
                            context, hostId);
                    composer.k0(addSlot);
                }
                AddBlockedWordDialog(words, dismissAddWord, (Consumer2) addSlot, composer, 48);
            } else {
                composer.b0(-1163866550);
            }
            composer.q(false);
            // A non-null pendingReplacement list triggers a confirmation before it overwrites
            // blocked words saved elsewhere. Cancelling goes through StateToggle on the same
            // state, and confirming goes through ReplaceBlockedWordsAction.
            List replacement = (List) pendingReplacement.getValue();
            if (replacement == null) {
                composer.b0(-1163838775);
                composer.q(false);
            } else {
                composer.b0(-1163838774);
                Object cancelSlot = composer.P();
                if (cancelSlot == empty) {
                    cancelSlot = new StateToggle(pendingReplacement, (byte) 23);
                    composer.k0(cancelSlot);
                }
                Thunk cancelReplace = (Thunk) cancelSlot;
                // replacement is included as a key, so the confirm action always captures the list
                // currently awaiting confirmation.
                boolean replaceChanged = ((dirty & 0x380) == 256 || (dirty & 0x200) != 0 && composer.i(coroutineScope)) | composer.i(appConfig)
                        | (sessionFlags == 4 || (dirty & 8) != 0 && composer.i(session)) | composer.i(pageCallback) | composer.g(hostId)
                        | (dirty & 0x70000) == 131072 | composer.i(context) | composer.i(replacement);
                Object confirmSlot = composer.P();
                if (replaceChanged || confirmSlot == empty) {
                    ReplaceBlockedWordsAction action = new ReplaceBlockedWordsAction(replacement, pendingReplacement, sessionState, coroutineScope, pendingKeys, blockedWords, appConfig, session, pageCallback, hostId, onSessionChanged, context);
                    composer.k0(action);
                    confirmSlot = action;
                }
                Dialogs.confirm("Replace your blocked words?",
                        "This replaces any blocked words you set on another device or before reinstalling Examplecast.",
                        "Save", cancelReplace, (Thunk) confirmSlot, composer, 3510);
                composer.q(false);
            }
        } else {
            composer.V();
        }
        Marker marker = composer.u();
        if (marker != null) {
            // The restart object keeps the original changed value, not the computed dirty mask.
            marker.block = new ChatSettingsRestart(session, editable, coroutineScope, cohostSink, onDismiss, onSessionChanged, changed);
        }
    }

    /**
     * Shows up to four overlays driven by ModerationState: an action sheet for the selected
     * message, a ban confirmation, a block confirmation and a report dialog, each composed only
     * while its state value is non-null. Permissions are derived from the viewer's role, sign-in
     * state, read-only mode, the message author's role, and the host's stored moderator list.
     */
    public static final void ModerationActionsDialog(ModerationState moderation, LiveSession session, boolean readOnly, CoroutineScope coroutineScope, CohostSink cohostSink, Consumer2 onProfileAction, Consumer2 onUserBlocked, Composer composer, int changed) {
        moderation.getClass();
        String role = session.role;
        UserProfile host = session.host;
        coroutineScope.getClass();
        cohostSink.getClass();
        onProfileAction.getClass();
        onUserBlocked.getClass();
        composer.c0(-1660150296);
        int dirty;
        // The moderation slot is always compared with composer.g. The session and coroutineScope
        // slots switch to composer.i when bits 0x40 and 0x1000 of changed are set.
        if ((changed & 6) == 0) {
            dirty = (composer.g(moderation) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.g(session) : composer.i(session)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(readOnly) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composer.g(coroutineScope) : composer.i(coroutineScope)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.i(cohostSink) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.i(onProfileAction) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.i(onUserBlocked) ? 1048576 : 524288;
        }
        // 599186 is 0x92492, the mask 0x92493 minus bit 0, covering all seven parameter slots.
        if (composer.S(dirty & 1, (dirty & 0x92493) != 599186)) {
            Context context = (Context) composer.k(ViewLocal.CONTEXT);
            AppContainer appConfig = InviteStateProvider.get(context);
            MutableState2 account = FlowUtils.collectAsState(appConfig.session.account, composer);
            Object prefsSlot = composer.P();
            EmptyMarker empty = NullValues.EMPTY;
            if (prefsSlot == empty) {
                prefsSlot = new PageCallback(context);
                composer.k0(prefsSlot);
            }
            PageCallback pageCallback = (PageCallback) prefsSlot;
            int isHost;
            // Same host test as in ChatSettingsContent: role "host", or a signed-in user whose ID
            // equals the host's ID.
            if (!EffectRunner.areEqual(role, "host")) {
                if ((SignInState) account.getValue() != null) {
                    String profileId = host.id;
                    SignInState signIn = (SignInState) account.getValue();
                    if (EffectRunner.areEqual(profileId, signIn != null ? signIn.userId : null)) {
                        isHost = 1;
                    } else {
                        isHost = 0;
                    }
                } else {
                    isHost = 0;
                }
            } else {
                isHost = 1;
            }
            String hostId = host.id;
            // Without a selected message no sheet is built; the b0/q(false) pair still runs so
            // both branches leave the group calls balanced.
            ShareItem selected = (ShareItem) moderation.selectedMessage.getValue();
            if (selected == null) {
                composer.b0(-988324180);
                composer.q(false);
            } else {
                Inviter author = selected.author;
                composer.b0(-988324179);
                List roles = ChatUtils.ROLES;
                SignInState signIn = (SignInState) account.getValue();
                String viewerId;
                if (signIn != null) {
                    viewerId = signIn.userId;
                } else {
                    viewerId = null;
                }
                String authorId = author.id;
                pageCallback.getClass();
                hostId.getClass();
                authorId.getClass();
                // The author counts as a listed moderator if any stored moderator for this host
                // has the author's ID. An empty list or no match leaves 0.
                List moderators = pageCallback.moderators(hostId);
                int isListedModerator;
                found: {
                    search: {
                        if (!moderators.isEmpty()) {
                            Iterator iterator = moderators.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    break search;
                                }
                            } while (!EffectRunner.areEqual(((Inviter) iterator.next()).id, authorId));
                            isListedModerator = 1;
                            break found;
                        }
                    }
                    isListedModerator = 0;
                }
                boolean hidden = selected.hidden;
                String authorRole = selected.authorRole;
                role.getClass();
                int signedIn;
                if (viewerId != null) {
                    signedIn = 1;
                } else {
                    signedIn = 0;
                }
                boolean isOwnMessage;
                if (signedIn != 0 && EffectRunner.areEqual(author.id, viewerId)) {
                    isOwnMessage = true;
                } else {
                    isOwnMessage = false;
                }
                int authorIsModerator;
                // An author is a moderator either by role on the message or by appearing in the
                // stored list, so either source alone is enough.
                if (!EffectRunner.areEqual(authorRole, "moderator") && isListedModerator == 0) {
                    authorIsModerator = 0;
                } else {
                    authorIsModerator = 1;
                }
                int viewerIsHost;
                if (isHost != 0 && signedIn != 0) {
                    viewerIsHost = 1;
                } else {
                    viewerIsHost = 0;
                }
                // Moderating needs a role that ChatUtils.canModerate accepts, a signed-in viewer
                // and a dialog not in read-only mode.
                int canModerate = ChatUtils.canModerate(role) && signedIn != 0 && !readOnly ? 1 : 0;
                int canActOnAuthor;
                // The viewer may act on the author when the viewer is the signed-in host, when the
                // message is the viewer's own, or when the author's role is "viewer" and the
                // author is not a moderator. For example, a cohost looking at a moderator's
                // message gets 0 here, so allowed is also 0.
                if (viewerIsHost == 0 && !isOwnMessage && (!EffectRunner.areEqual(authorRole, "viewer") || authorIsModerator != 0)) {
                    canActOnAuthor = 0;
                } else {
                    canActOnAuthor = 1;
                }
                int allowed;
                if (canModerate != 0 && canActOnAuthor != 0) {
                    allowed = 1;
                } else {
                    allowed = 0;
                }
                boolean canBan;
                // Banning excludes the viewer's own messages and messages whose author role is
                // "host", even when moderation is otherwise allowed.
                if (allowed != 0 && !isOwnMessage && !EffectRunner.areEqual(authorRole, "host")) {
                    canBan = true;
                } else {
                    canBan = false;
                }
                int canManageRole;
                // Role management is reserved to the signed-in host and never applies to cohosts
                // or to the host's own messages.
                if (allowed != 0 && viewerIsHost != 0 && !isOwnMessage && !EffectRunner.areEqual(authorRole, "cohost")) {
                    canManageRole = 1;
                } else {
                    canManageRole = 0;
                }
                // Reporting is offered for any other user's message that is not hidden; it does
                // not depend on moderation rights.
                boolean canReport = !isOwnMessage && !hidden;
                // canBan is passed twice, in the third and fourth positions. Role management is
                // split by authorIsModerator: the fifth flag applies to non-moderators and the
                // sixth to moderators, so at most one of them is true.
                ModerationActions actions = new ModerationActions(!isOwnMessage, allowed != 0 && !hidden, canBan, canBan, canManageRole != 0 && authorIsModerator == 0, canManageRole != 0 && authorIsModerator != 0, canReport,
                        !isOwnMessage && signedIn != 0);
                // Each ModerationDismiss uses a distinct variant byte (0 to 3) for the sheet, ban,
                // block and report overlays, and each is rebuilt only when the moderation slot
                // equals 4.
                int moderationChanged = (dirty & 0xe) == 4 ? 1 : 0;
                Object dismissSlot = composer.P();
                if (moderationChanged != 0 || dismissSlot == empty) {
                    dismissSlot = new ModerationDismiss(moderation, (byte) 0);
                    composer.k0(dismissSlot);
                }
                Thunk dismiss = (Thunk) dismissSlot;
                ModalSheetState sheetState = ModalSheets.rememberSheetState(6, 2, composer);
                long containerColor = ((SparksTheme) composer.k(Locals.COLORS)).surfaceVariant;
                MessageActionsContent content = new MessageActionsContent(actions, dismiss, cohostSink, author, coroutineScope, appConfig, session, selected, onProfileAction, context, moderation, pageCallback, hostId, account);
                ModalSheets.bottomSheet(dismiss, null, sheetState, 0.0F, false, null, containerColor, 0L, 0L, null, null, null, ComposableLambdas.lambda(-1510921312, content, composer), composer, 0,
                        8122);
                composer.q(false);
            }
            Inviter banTarget = (Inviter) moderation.pendingBan.getValue();
            if (banTarget == null) {
                composer.b0(-984304410);
                composer.q(false);
            } else {
                composer.b0(-984304409);
                String owner;
                // The ban message names "your" live streams for the host. Other viewers see the
                // host's name from ChatUtils.displayName followed by a right single quote and s.
                if (isHost != 0) {
                    owner = "your";
                } else {
                    List roles = ChatUtils.ROLES;
                    owner = ChatUtils.displayName(host.displayName, host.username).concat("\u2019s");
                }
                // mentionLabel gives "@username", or "this account" when the username is blank.
                String title = StringJoins.join("Ban ", mentionLabel(banTarget), "?");
                String message = StringJoins.join("They won\u2019t be able to chat in any of ", owner,
                        " live streams until they\u2019re unbanned. The host can unban them in Chat settings.");
                int moderationBits = dirty & 0xe;
                int moderationChanged = moderationBits == 4 ? 1 : 0;
                Object dismissSlot = composer.P();
                if (moderationChanged != 0 || dismissSlot == empty) {
                    dismissSlot = new ModerationDismiss(moderation, (byte) 1);
                    composer.k0(dismissSlot);
                }
                Thunk dismiss = (Thunk) dismissSlot;
                // The ban action is rebuilt when moderation, scope, app config, session, target
                // user or context changes. The target is part of the key so the action always bans
                // the user currently shown.
                boolean banChanged = moderationBits == 4 | ((dirty & 0x1c00) == 2048 || (dirty & 0x1000) != 0 && composer.i(coroutineScope)) | composer.i(appConfig)
                        | ((dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.i(session)) | composer.i(banTarget) | composer.i(context);
                Object confirmSlot = composer.P();
                if (banChanged || confirmSlot == empty) {
                    ModerationConfirmAction action = new ModerationConfirmAction(moderation, coroutineScope, appConfig, session, banTarget, context, (byte) 9);
                    composer.k0(action);
                    confirmSlot = action;
                }
                Dialogs.confirm(title, message, "Ban", dismiss, (Thunk) confirmSlot, composer, 384);
                composer.q(false);
            }
            Inviter blockTarget = (Inviter) moderation.pendingBlock.getValue();
            if (blockTarget == null) {
                composer.b0(-983664105);
                composer.q(false);
            } else {
                composer.b0(-983664104);
                String title = StringJoins.join("Block ", mentionLabel(blockTarget), "?");
                int moderationBits = dirty & 0xe;
                int moderationChanged = moderationBits == 4 ? 1 : 0;
                Object dismissSlot = composer.P();
                if (moderationChanged != 0 || dismissSlot == empty) {
                    dismissSlot = new ModerationDismiss(moderation, (byte) 2);
                    composer.k0(dismissSlot);
                }
                Thunk dismiss = (Thunk) dismissSlot;
                // The block action checks the onUserBlocked slot (0x380000 equal to 1048576)
                // instead of the session, because blocking does not involve the session.
                boolean blockChanged = moderationBits == 4 | ((dirty & 0x1c00) == 2048 || (dirty & 0x1000) != 0 && composer.i(coroutineScope)) | composer.i(appConfig)
                        | composer.i(blockTarget) | (0x380000 & dirty) == 1048576 | composer.i(context);
                Object confirmSlot = composer.P();
                if (blockChanged || confirmSlot == empty) {
                    ModerationConfirmAction action = new ModerationConfirmAction(moderation, coroutineScope, appConfig, blockTarget, onUserBlocked, context, (byte) 10);
                    composer.k0(action);
                    confirmSlot = action;
                }
                Dialogs.confirm(title, "They won't be able to see your profile, clips or live streams, or comment on your clips. They won't be told you blocked them.",
                        "Block", dismiss, (Thunk) confirmSlot, composer, 432);
                composer.q(false);
            }
            // The report dialog receives the message record rather than a user, and ReportAction
            // captures that record as its target.
            ShareItem reportTarget = (ShareItem) moderation.pendingReport.getValue();
            if (reportTarget == null) {
                composer.b0(-983105826);
                composer.q(false);
            } else {
                composer.b0(-983105825);
                int moderationBits = dirty & 0xe;
                int moderationChanged = moderationBits == 4 ? 1 : 0;
                Object dismissSlot = composer.P();
                if (moderationChanged != 0 || dismissSlot == empty) {
                    dismissSlot = new ModerationDismiss(moderation, (byte) 3);
                    composer.k0(dismissSlot);
                }
                Thunk dismiss = (Thunk) dismissSlot;
                boolean reportChanged = moderationBits == 4 | ((dirty & 0x1c00) == 2048 || (dirty & 0x1000) != 0 && composer.i(coroutineScope))
                        | composer.i(appConfig) | composer.i(reportTarget) | composer.i(context);
                Object reportSlot = composer.P();
                if (reportChanged || reportSlot == empty) {
                    ChatReportAction action = new ChatReportAction(moderation, coroutineScope, appConfig, reportTarget, context, (byte) 6);
                    composer.k0(action);
                    reportSlot = action;
                }
                Dialogs.report("this message", dismiss, (Consumer2) reportSlot, composer, 6);
                composer.q(false);
            }
        } else {
            composer.V();
        }
        Marker marker = composer.u();
        if (marker != null) {
            marker.block = new ModerationRestart(moderation, session, readOnly, coroutineScope, cohostSink, onProfileAction, onUserBlocked, changed);
        }
    }

    /**
     * Renders a full-width row with the label "Slow mode" on one side and, on the other, a button
     * showing the current seconds that opens a dropdown of choices. The expanded flag is local
     * state created once and shared by the button, the menu and SlowModeMenu.
     */
    public static final void SlowModeSection(int seconds, boolean enabled, Consumer2 onChange, Composer composer, int changed) {
        composer.c0(-1198633568);
        // All three slots are always computed here, ignoring any slot bits the caller already
        // supplied in changed.
        int dirty = changed | (composer.e(seconds) ? 4 : 2) | (composer.h(enabled) ? 32 : 16) | (composer.i(onChange) ? 256 : 128);
        // 146 is 0x92, the mask 0x93 minus bit 0, so the whole row can be skipped only when all
        // three slots hold their lower values.
        if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
            Object expandedSlot = composer.P();
            EmptyMarker empty = NullValues.EMPTY;
            if (expandedSlot == empty) {
                expandedSlot = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.k0(expandedSlot);
            }
            MutableState2 expanded = (MutableState2) expandedSlot;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier fillWidth = LayoutModifiers.fillMaxWidth(companion, 1.0F);
            VerticalAlignment centerVertically = UiConstants.CENTER_VERTICALLY;
            MeasurePolicy rowPolicy = MeasureLayouts.rowMeasurePolicy(LayoutDefaults.SPACE_BETWEEN, centerVertically, composer, 54);
            // The composite key hash is derived from composer.T and stored through
            // SET_COMPOSITE_KEY_HASH along with the policy, locals and materialized modifier.
            int keyHash = Long.hashCode(composer.T);
            CompositionContext localMap = composer.m();
            Modifier materialized = CloseHelper.materialize(composer, fillWidth);
            ComposeNodeFactory.INSTANCE.getClass();
            composer.e0();
            boolean inserting = composer.S;
            NodeFactory factory = ThemeTokens.CONSTRUCTOR;
            if (inserting) {
                composer.l(factory);
            } else {
                composer.n0();
            }
            SetKey setPolicy = UiConstants.SET_MEASURE_POLICY;
            Updater.set(setPolicy, composer, rowPolicy);
            SetKey setLocals = UiConstants.SET_LOCAL_MAP;
            Updater.set(setLocals, composer, localMap);
            Integer hashValue = keyHash;
            SetKey setHash = UiConstants.SET_COMPOSITE_KEY_HASH;
            Updater.set(setHash, composer, hashValue);
            Updater.applyCompositeKeyHash(composer);
            SetKey setModifier = UiConstants.SET_MODIFIER;
            Updater.set(setModifier, composer, materialized);
            TextBlock.text("Slow mode", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            BoxPolicy boxPolicy = BoxLayouts.measurePolicy(UiConstants.TOP_START, false);
            int boxHash = Long.hashCode(composer.T);
            CompositionContext boxLocals = composer.m();
            Modifier boxModifier = CloseHelper.materialize(composer, companion);
            composer.e0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.n0();
            }
            Updater.set(setPolicy, composer, boxPolicy);
            Updater.set(setLocals, composer, boxLocals);
            ComposeHelpers.setCompositeKeyHash(boxHash, composer, setHash, composer);
            Updater.set(setModifier, composer, boxModifier);
            Object openSlot = composer.P();
            if (openSlot == empty) {
                openSlot = new StateToggle(expanded, (byte) 21);
                composer.k0(openSlot);
            }
            // dirty << 3 & 0x380 moves the enabled slot (bits 4 to 6) to the third slot position
            // expected by ActionButton.button. For example, 32 becomes 256.
            ActionButton.button((Thunk) openSlot, null, enabled, null, null, null, ComposableLambdas.lambda(344924953, new SlowModeValue(seconds), composer), composer,
                    dirty << 3 & 0x380 | 0x30000006, 506);
            boolean isExpanded = (Boolean) expanded.getValue();
            Object closeSlot = composer.P();
            if (closeSlot == empty) {
                closeSlot = new StateToggle(expanded, (byte) 24);
                composer.k0(closeSlot);
            }
            // SlowModeMenu receives onChange, the current seconds and the expanded state, while
            // closeSlot is passed as the menu's second argument.
            Dropdowns.menu(isExpanded, (Thunk) closeSlot, null, 0L, null, null, null, 0L, 0.0F,
                    ComposableLambdas.lambda(-1827908175, new SlowModeMenu(onChange, seconds, expanded), composer), composer, 48);
            // The two q(true) calls match the two e0 calls above, the inner box first and then the
            // row.
            composer.q(true);
            composer.q(true);
        } else {
            composer.V();
        }
        Marker marker = composer.u();
        if (marker != null) {
            marker.block = new EventAdapter(seconds, enabled, onChange, changed);
        }
    }

    /**
     * Draws a single line of secondary text with padding of 4, 8, 4 and 0, in the theme's outline
     * color and the style from ThemeStyles.LOCAL.
     */
    public static final void SubtitleText(String text, Composer composer, int changed) {
        composer.c0(-1323340920);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.g(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Only one slot is in play, so the mask 3 against 2 skips when bit 0 is clear and the text
        // slot holds its lower value.
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            TextBlock.text(text, ModifierUtils.paddingDefaults(ModifierCompanion.INSTANCE, 4.0F, 8.0F, 4.0F, 0.0F, 8), ((SparksTheme) composer.k(Locals.COLORS)).outline, 0L, null, null, null, 0L, null, 0L,
                    0, false, 0, 0, ((TextStyle) composer.k(ThemeStyles.LOCAL)).l, composer, dirty & 0xe, 0, 131064);
        } else {
            composer.V();
        }
        Marker marker = composer.u();
        if (marker != null) {
            marker.block = new SubtitleRestart(text, changed, (byte) 1);
        }
    }

    /**
     * Draws a full-width row with the title taking the remaining width (weight 1) and the
     * description after it in onSurfaceVariant.
     */
    public static final void TitleWithDescription(String title, String description, Composer composer, int changed) {
        composer.c0(156157085);
        // Only the description goes into the dirty bits; the title slot comes from the caller's
        // changed value unchanged.
        int dirty = changed | (composer.g(description) ? 32 : 16);
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            Modifier padded = ModifierUtils.paddingDefaults(LayoutModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 0.0F, 4.0F, 1);
            VerticalAlignment centerVertically = UiConstants.CENTER_VERTICALLY;
            MeasurePolicy rowPolicy = MeasureLayouts.rowMeasurePolicy(LayoutDefaults.START, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            CompositionContext localMap = composer.m();
            Modifier materialized = CloseHelper.materialize(composer, padded);
            ComposeNodeFactory.INSTANCE.getClass();
            composer.e0();
            if (composer.S) {
                composer.l(ThemeTokens.CONSTRUCTOR);
            } else {
                composer.n0();
            }
            Updater.set(UiConstants.SET_MEASURE_POLICY, composer, rowPolicy);
            Updater.set(UiConstants.SET_LOCAL_MAP, composer, localMap);
            Integer hashValue = keyHash;
            Updater.set(UiConstants.SET_COMPOSITE_KEY_HASH, composer, hashValue);
            Updater.applyCompositeKeyHash(composer);
            TextBlock.text(title, RowScopes.applyModifierWithWeight(composer, materialized, UiConstants.SET_MODIFIER, 1.0F, true), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 262140);
            // dirty >> 3 & 0xe moves the description slot into the first position for
            // TextBlock.text; for example, 32 becomes 4.
            TextBlock.text(description, null, ((SparksTheme) composer.k(Locals.COLORS)).onSurfaceVariant, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    dirty >> 3 & 0xe, 0, 262138);
            composer.q(true);
        } else {
            composer.V();
        }
        Marker marker = composer.u();
        if (marker != null) {
            marker.block = new TitleRestart((byte) 2, changed, title, description);
        }
    }

    /**
     * Draws a row with a clickable area of avatar, name and subtitle that takes the remaining
     * width, followed by an action button. Clicking the area runs a CapturingLambda over onClick,
     * cohostSink and the user ID.
     */
    public static final void UserIdentityRow(String userId, String displayName, String username, String avatarUrl, String subtitle, String actionLabel, CohostSink cohostSink, Thunk onClick, Thunk onAction, Composer composer, int changed) {
        composer.c0(1072356050);
        // The first four string slots are always computed. subtitle and actionLabel only take
        // fresh bits when the caller left their slots clear, and the three callbacks are always
        // compared with composer.i.
        int dirty = (composer.g(userId) ? 4 : 2) | changed | (composer.g(displayName) ? 32 : 16) | (composer.g(username) ? 256 : 128) | (composer.g(avatarUrl) ? 2048 : 1024);
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(subtitle) ? 16384 : 8192;
        }
        int dirty2 = ((0x30000 & changed) == 0 ? dirty | (composer.g(actionLabel) ? 131072 : 65536) : dirty) | (composer.i(cohostSink) ? 1048576 : 524288)
                | (composer.i(onClick) ? 8388608 : 4194304) | (composer.i(onAction) ? 67108864 : 33554432);
        // 38347922 is 0x2492492, the mask 0x2492493 minus bit 0, spanning all nine slots.
        if (composer.S(dirty2 & 1, (0x2492493 & dirty2) != 38347922)) {
            VerticalAlignment centerVertically = UiConstants.CENTER_VERTICALLY;
            HorizontalArrangement start = LayoutDefaults.START;
            MeasurePolicy rowPolicy = MeasureLayouts.rowMeasurePolicy(start, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            CompositionContext localMap = composer.m();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier materialized = CloseHelper.materialize(composer, companion);
            ComposeNodeFactory.INSTANCE.getClass();
            composer.e0();
            boolean inserting = composer.S;
            NodeFactory factory = ThemeTokens.CONSTRUCTOR;
            if (inserting) {
                composer.l(factory);
            } else {
                composer.n0();
            }
            SetKey setPolicy = UiConstants.SET_MEASURE_POLICY;
            Updater.set(setPolicy, composer, rowPolicy);
            SetKey setLocals = UiConstants.SET_LOCAL_MAP;
            Updater.set(setLocals, composer, localMap);
            Integer hashValue = keyHash;
            SetKey setHash = UiConstants.SET_COMPOSITE_KEY_HASH;
            Updater.set(setHash, composer, hashValue);
            Updater.applyCompositeKeyHash(composer);
            SetKey setModifier = UiConstants.SET_MODIFIER;
            WeightedModifier weighted = RowScopes.applyModifierWithWeight(composer, materialized, setModifier, 1.0F, true);
            // The click lambda is rebuilt when the onClick slot equals 8388608, when cohostSink
            // reports a change, or when the userId slot equals 4.
            boolean clickChanged = (dirty2 & 0x1c00000) == 8388608 | composer.i(cohostSink) | (dirty2 & 0xe) == 4;
            Object clickSlot = composer.P();
            if (clickChanged || clickSlot == NullValues.EMPTY) {
                clickSlot = new CapturingLambda(onClick, cohostSink, userId, (byte) 15);
                composer.k0(clickSlot);
            }
            Modifier clickable = ModifierUtils.paddingDefaults(ClickableModifiers.clickable(weighted, false, null, null, (Thunk) clickSlot, 15), 0.0F, 4.0F, 1);
            MeasurePolicy innerPolicy = MeasureLayouts.rowMeasurePolicy(start, centerVertically, composer, 48);
            int innerHash = Long.hashCode(composer.T);
            CompositionContext innerLocals = composer.m();
            Modifier innerModifier = CloseHelper.materialize(composer, clickable);
            composer.e0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.n0();
            }
            Updater.set(setPolicy, composer, innerPolicy);
            Updater.set(setLocals, composer, innerLocals);
            ComposeHelpers.setCompositeKeyHash(innerHash, composer, setHash, composer);
            Updater.set(setModifier, composer, innerModifier);
            // The avatar fallback is the first character of displayName in upper case under
            // Locale.ROOT, or "?" when that is blank. For example, "zoe" gives "Z".
            String initial = StringUtils.take(1, displayName).toUpperCase(Locale.ROOT);
            initial.getClass();
            Dialogs.avatar(null, 36.0F, avatarUrl, StringUtils.isBlank(initial) ? "?" : initial, composer, dirty2 >> 3 & 0x380 | 0x36, 0);
            Divider.spacer(composer, LayoutModifiers.width(companion, 10.0F));
            ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(LayoutDefaults.TOP, UiConstants.START, composer, 0);
            int columnHash = Long.hashCode(composer.T);
            CompositionContext columnLocals = composer.m();
            Modifier columnModifier = CloseHelper.materialize(composer, companion);
            composer.e0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.n0();
            }
            Updater.set(setPolicy, composer, columnPolicy);
            Updater.set(setLocals, composer, columnLocals);
            ComposeHelpers.setCompositeKeyHash(columnHash, composer, setHash, composer);
            Updater.set(setModifier, composer, columnModifier);
            // A blank display name is replaced by "@" plus the username, so the primary line is
            // never empty when a username exists. Both lines are limited to a single line.
            TextBlock.text(StringUtils.isBlank(displayName) ? ComposeHelpers.concat("@", username) : displayName, null, 0L, 0L, null, FontWeights.SEMI_BOLD, null, 0L, null, 0L, 2, false, 1, 0,
                    null, composer, 1572864, 24960, 241598);
            // A null subtitle also falls back to "@username", so a user without a display name and
            // without a subtitle shows the handle twice.
            TextBlock.text(subtitle == null ? ComposeHelpers.concat("@", username) : subtitle, null, ((SparksTheme) composer.k(Locals.COLORS)).onSurfaceVariant, 0L, null, null, null, 0L, null, 0L, 2,
                    false, 1, 0, ((TextStyle) composer.k(ThemeStyles.LOCAL)).l, composer, 0, 24960, 110586);
            composer.q(true);
            composer.q(true);
            // dirty2 >> 24 & 0xe moves the onAction slot (bits 25 to 27) into the first slot
            // position expected by ActionButton.button.
            ActionButton.button(onAction, null, false, null, null, null, ComposableLambdas.lambda(-1468717487, new ActionLabel(actionLabel, (byte) 8), composer), composer,
                    dirty2 >> 24 & 0xe | 0x30000000, 510);
            composer.q(true);
        } else {
            composer.V();
        }
        Marker marker = composer.u();
        if (marker != null) {
            marker.block = new UserIdentityRowRestart(userId, displayName, username, avatarUrl, subtitle, actionLabel, cohostSink, onClick, onAction, changed);
        }
    }

    /**
     * longDuration picks Toast.LENGTH_LONG (1) and otherwise LENGTH_SHORT (0). The application
     * context is used rather than the caller's context.
     */
    public static final void showToast(Context context, String text, boolean longDuration) {
        Toast.makeText(context.getApplicationContext(), text, longDuration ? 1 : 0).show();
    }

    /**
     * Merges additions into base and returns the map that holds the result. Empty additions return
     * base unchanged. For example, base {a=1} not yet copied plus {b=2} returns a new map {a=1,
     * b=2}, leaving base as it was.
     */
    public static final ChainedMap mergeMaps(Object base, Object additions) {
        ChainedMap result = (ChainedMap) base;
        AbstractMap extra = (ChainedMap) additions;
        if (!extra.isEmpty()) {
            // Copy before writing unless this map is already a private copy.
            if (!result.copied) {
                if (result.isEmpty()) {
                    // An empty base gets a fresh map that is not marked as copied, so the next
                    // merge makes its own copy again.
                    result = new ChainedMap();
                } else {
                    result = new ChainedMap(result);
                    result.copied = true;
                }
            }
            // checkWritable runs on whichever map will receive putAll, including a base that was
            // already marked as copied.
            result.checkWritable();
            if (!extra.isEmpty()) {
                result.putAll(extra);
            }
        }
        return result;
    }

    /**
     * Draws a clickable full-width row with a 22-unit icon and a label. Selected rows use the
     * primary color for both, while unselected rows use onSurface for the label and
     * onSurfaceVariant for the icon.
     */
    public static final void IconLabelRow(VectorIcon icon, String label, boolean selected, Thunk onClick, Composer composer, int changed, int defaults) {
        composer.c0(839500895);
        int dirty = (composer.g(icon) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(label) ? 32 : 16;
        }
        // Bit 4 of defaults means selected was not supplied. Its slot is forced to 0x180 so it is
        // never compared, and the value is reset to false inside the composing branch.
        int selectedDefault = defaults & 4;
        if (selectedDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.h(selected) ? 256 : 128;
        }
        int dirty2 = dirty | (composer.i(onClick) ? 2048 : 1024);
        // 1170 is 0x492, the mask 0x493 minus bit 0, covering the four parameter slots.
        if (composer.S(dirty2 & 1, (dirty2 & 0x493) != 1170)) {
            if (selectedDefault != 0) {
                selected = false;
            }
            long contentColor;
            if (selected) {
                composer.b0(-693486939);
                contentColor = UiUtils.colors(composer).primary;
            } else {
                composer.b0(-693486237);
                contentColor = UiUtils.colors(composer).onSurface;
            }
            composer.q(false);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier rowModifier = ModifierUtils.padding(ClickableModifiers.clickable(LayoutModifiers.fillMaxWidth(companion, 1.0F), false, null, null, onClick, 15), 20.0F, 13.0F);
            VerticalAlignment centerVertically = UiConstants.CENTER_VERTICALLY;
            MeasurePolicy rowPolicy = MeasureLayouts.rowMeasurePolicy(LayoutDefaults.START, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            CompositionContext localMap = composer.m();
            Modifier materialized = CloseHelper.materialize(composer, rowModifier);
            ComposeNodeFactory.INSTANCE.getClass();
            composer.e0();
            if (composer.S) {
                composer.l(ThemeTokens.CONSTRUCTOR);
            } else {
                composer.n0();
            }
            Updater.set(UiConstants.SET_MEASURE_POLICY, composer, rowPolicy);
            Updater.set(UiConstants.SET_LOCAL_MAP, composer, localMap);
            Integer hashValue = keyHash;
            Updater.set(UiConstants.SET_COMPOSITE_KEY_HASH, composer, hashValue);
            Updater.applyCompositeKeyHash(composer);
            Updater.set(UiConstants.SET_MODIFIER, composer, materialized);
            long iconColor;
            // The icon color branch calls b0 with its own keys; selected rows reuse the content
            // color instead of reading the theme again.
            if (selected) {
                composer.b0(1706345064);
                composer.q(false);
                iconColor = contentColor;
            } else {
                composer.b0(1706345744);
                iconColor = UiUtils.colors(composer).onSurfaceVariant;
                composer.q(false);
            }
            // dirty2 & 0xe passes the icon's slot bits through unchanged, since the icon is the
            // first parameter in both calls.
            IconComposable.icon(icon, null, LayoutModifiers.size(companion, 22.0F), iconColor, composer, dirty2 & 0xe | 0x1b0, 0);
            Divider.spacer(composer, LayoutModifiers.width(companion, 16.0F));
            TextBlock.text(label, null, contentColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, dirty2 >> 3 & 0xe, 0, 262138);
            composer.q(true);
        } else {
            composer.V();
        }
        Marker marker = composer.u();
        if (marker != null) {
            marker.block = new IconLabelRowRestart(icon, label, selected, onClick, changed, defaults, (byte) 1);
        }
    }

    /**
     * Shows the block-word dialog and validates the typed text on every composition. The input is
     * trimmed and lower-cased under Locale.ROOT, and the first failing rule sets error, which is
     * passed to both the confirm actions and the text field.
     */
    public static final void AddBlockedWordDialog(List blockedWords, Thunk onDismiss, Consumer2 onAdd, Composer composer, int changed) {
        composer.c0(-2025691234);
        // The onDismiss slot is not computed here, so it comes from the caller's changed value
        // alone.
        int dirty = changed | (composer.g(blockedWords) ? 4 : 2) | (composer.i(onAdd) ? 256 : 128);
        if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
            Object inputSlot = composer.P();
            if (inputSlot == NullValues.EMPTY) {
                inputSlot = StateFactory.mutableStateOf("");
                composer.k0(inputSlot);
            }
            MutableState2 input = (MutableState2) inputSlot;
            // For example, "  Foo " becomes "foo", and that normalized word is the one handed to
            // onAdd through DialogActions.
            String word = StringUtils.trim((String) input.getValue()).toString().toLowerCase(Locale.ROOT);
            word.getClass();
            int length = word.length();
            String error = null;
            validate: {
                // Empty input leaves error null, so no message is shown before the user types
                // anything.
                if (length != 0) {
                    List roles = ChatUtils.ROLES;
                    blockedWords.getClass();
                    if (word.length() != 0) {
                        for (int index = 0; index < word.length(); index++) {
                            // Rules run in order: no whitespace, at most 30 characters, at least
                            // one letter, and not already blocked. For example, "a b" fails the
                            // first rule and "123" fails the third.
                            if (ModifierUtils.isWhitespace(word.charAt(index))) {
                                error = "Use a single word without spaces.";
                                break validate;
                            }
                        }
                        if (word.length() > 30) {
                            error = "Use 30 characters or fewer.";
                        } else {
                            for (int index = 0; index < word.length(); index++) {
                                if (Character.isLetter(word.charAt(index))) {
                                    String lowerCase = word.toLowerCase(Locale.ROOT);
                                    lowerCase.getClass();
                                    // contains only matches entries stored in lower case, since
                                    // the word is lower-cased before the comparison.
                                    if (blockedWords.contains(lowerCase)) {
                                        error = "That word is already blocked.";
                                    }
                                    break validate;
                                }
                            }
                            error = "The word needs at least one letter.";
                        }
                    } else {
                        error = "Enter a single word.";
                    }
                }
            }
            AppHelpers.dialog(onDismiss, ComposableLambdas.lambda(909110358, new DialogActions(onAdd, word, error, (byte) 8), composer), null,
                    ComposableLambdas.lambda(1856148244, new DismissButton(onDismiss, (byte) 10), composer), DialogTitles.BLOCK_WORD,
                    ComposableLambdas.lambda(-1018262223, new ChannelLiveInfoContent(error, (MutableState) input, (byte) 0), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772598, 0,
                    16276);
        } else {
            composer.V();
        }
        Marker marker = composer.u();
        if (marker != null) {
            marker.block = new DialogActions(blockedWords, onDismiss, onAdd, changed);
        }
    }

    /**
     * Applies one setting change optimistically. It stores the updated session and optional word
     * list in the shared states, marks settingKey as pending, and launches a SettingsUpdateTask
     * that also receives the values from before the change.
     */
    public static final void applySettingUpdate(CoroutineScope coroutineScope, MutableState2 pendingKeys, MutableState2 sessionState, MutableState2 blockedWords, AppContainer appConfig, LiveSession session, PageCallback pageCallback, String hostId, Consumer2 onSessionChanged,
            Context context, String settingKey, kotlinx.serialization.json.JsonObject patch, LiveSession updated, List words) {
        // Ignore a change while the same setting is still being saved.
        if (((Set) pendingKeys.getValue()).contains(settingKey)) {
            return;
        }
        // The previous values are read before anything is overwritten, so the task receives the
        // state exactly as it was before this change.
        LiveSession previous = (LiveSession) sessionState.getValue();
        List previousWords = (List) blockedWords.getValue();
        // A null words argument leaves the blocked-word state unchanged; only the session copy is
        // replaced.
        sessionState.setValue(updated);
        if (words != null) {
            blockedWords.setValue(words);
        }
        // The key is added by storing SetUtils.plus of the current set, so the duplicate check at
        // the top rejects a second change until the task clears it.
        pendingKeys.setValue(SetUtils.plus((Set) pendingKeys.getValue(), settingKey));
        // The task runs in the given coroutine scope with the final argument 3 passed to
        // CoroutineHelpers.launch, and it receives every state holder it may need to update.
        CoroutineHelpers.launch(coroutineScope, null, null, new SettingsUpdateTask(settingKey, appConfig, session, patch, words, pageCallback, hostId, onSessionChanged, blockedWords, sessionState, previous, previousWords, context, pendingKeys, null), 3);
    }

    /**
     * Decides between saving blocked words right away and asking first. When neither the local
     * session copy nor the session argument holds a blocked-word list, and nothing is stored for
     * this host either, the list is put into replacementState and nothing is saved yet.
     */
    public static final void saveBlockedWords(LiveSession session, PageCallback pageCallback, String hostId, MutableState2 sessionState, MutableState2 replacementState, CoroutineScope coroutineScope, MutableState2 pendingKeys, MutableState2 blockedWords, AppContainer appConfig, Consumer2 onSessionChanged,
            Context context, ArrayList words) {
        if (((LiveSession) sessionState.getValue()).blockedWords == null && session.blockedWords == null) {
            pageCallback.getClass();
            hostId.getClass();
            // The stored key uses the same "blockedWords." plus host ID form that
            // ChatSettingsContent reads on first composition.
            if (!pageCallback.prefs.contains("blockedWords.".concat(hostId))) {
                replacementState.setValue(words);
                return;
            }
        }
        // In every other case the words are sent straight away through pushBlockedWords.
        pushBlockedWords(sessionState, coroutineScope, pendingKeys, blockedWords, appConfig, session, pageCallback, hostId, onSessionChanged, context, words);
    }

    /**
     * Wraps the words in a JSON patch of the form {"blockedWords": [...]} and applies it through
     * applySettingUpdate under the "blockedWords" key. The updated session is the current local
     * session unchanged and the list travels as the words argument.
     */
    public static final void pushBlockedWords(MutableState2 sessionState, CoroutineScope coroutineScope, MutableState2 pendingKeys, MutableState2 blockedWords, AppContainer appConfig, LiveSession session, PageCallback pageCallback, String hostId, Consumer2 onSessionChanged,
            Context context, List words) {
        Map patch = new LinkedHashMap<>();
        // The initial capacity comes from CollectionUtils.sizeOrDefault with 10 as its fallback.
        ArrayList elements = new ArrayList<>(CollectionUtils.sizeOrDefault(words, 10));
        Iterator iterator = words.iterator();
        while (iterator.hasNext()) {
            elements.add(JsonElements.primitive((String) iterator.next()));
        }
        kotlinx.serialization.json.JsonElement previous = (kotlinx.serialization.json.JsonElement) patch.put("blockedWords",
                new kotlinx.serialization.json.JsonArray(elements));
        // The session passed as updated is the current local copy, so only the blocked-word state
        // and the pending set change before the task runs.
        applySettingUpdate(coroutineScope, pendingKeys, sessionState, blockedWords, appConfig, session, pageCallback, hostId, onSessionChanged, context, "blockedWords", new kotlinx.serialization.json.JsonObject(patch),
                (LiveSession) sessionState.getValue(), words);
    }

    /**
     * Shows the message from AppHelpers.messageOf(error) as a long toast.
     */
    public static final void showErrorToast(Context context, Throwable error) {
        ErrorFormatter formatter = ErrorStrings.INSTANCE;
        showToast(context, AppHelpers.messageOf(error), true);
    }

    /**
     * Unpacks two longs that each hold a pair of floats, x and width in the high 32 bits and y and
     * height in the low 32 bits, and returns a Rect from the offset spanning the size. For
     * example, offset (10, 20) with size (30, 40) gives Rect(10, 20, 40, 60).
     */
    public static final Rect rectOf(long offset, long size) {
        int xBits = (int) (offset >> 32);
        float left = Float.intBitsToFloat(xBits);
        int yBits = (int) (offset & 0xffffffffL);
        float top = Float.intBitsToFloat(yBits);
        float x = Float.intBitsToFloat(xBits);
        float right = Float.intBitsToFloat((int) (size >> 32)) + x;
        float y = Float.intBitsToFloat(yBits);
        float bottom = Float.intBitsToFloat((int) (size & 0xffffffffL)) + y;
        return new Rect(left, top, right, bottom);
    }

    /**
     * Integer division truncates, so up to 999 nanoseconds are dropped from each reading.
     */
    public static final long elapsedRealtimeMicros() {
        return SystemClock.elapsedRealtimeNanos() / 1000L;
    }

    /**
     * Returns "@" plus the username, or "this account" when the username is blank. A null username
     * throws NullPointerException at the getClass() check.
     */
    public static final String mentionLabel(Inviter user) {
        List roles = ChatUtils.ROLES;
        String username = user.username;
        username.getClass();
        if (StringUtils.isBlank(username)) {
            return "this account";
        }
        return "@".concat(username);
    }

    /**
     * applySettingUpdate under the name ChatSettingUpdater calls (its arguments in the same order):
     * one setting sent as a one-key patch, applied optimistically. Its callers pass null last (a
     * String there), so the blocked words stay as they are.
     */
    public static final void updateSetting(CoroutineScope coroutineScope, qt4 pendingKeys, qt4 sessionState, qt4 blockedWords, AppContainer appConfig, LiveSession session, PageCallback pageCallback, String hostId, Consumer2 onSessionChanged,
            Context context, String settingKey, kotlinx.serialization.json.JsonObject patch, LiveSession updated, String unused) {
        applySettingUpdate(coroutineScope, (MutableState2) pendingKeys, (MutableState2) sessionState, (MutableState2) blockedWords, appConfig, session, pageCallback, hostId, onSessionChanged, context, settingKey, patch, updated, null);
    }

    /**
     * saveBlockedWords under the name AddItemAction calls (its arguments in the same order): the
     * words saved at once, or held for the replace confirmation when none were kept before.
     */
    public static final void updateBlockedWordsIfNeeded(LiveSession session, PageCallback pageCallback, String hostId, MutableState sessionState, MutableState replacementState, CoroutineScope coroutineScope, MutableState pendingKeys, MutableState blockedWords, AppContainer appConfig, Consumer2 onSessionChanged,
            Context context, ArrayList words) {
        saveBlockedWords(session, pageCallback, hostId, (MutableState2) sessionState, (MutableState2) replacementState, coroutineScope, (MutableState2) pendingKeys, (MutableState2) blockedWords, appConfig, onSessionChanged, context, words);
    }

    /**
     * mentionLabel under the name MessageActionsContent calls: "@" plus the author's username, or
     * "this account" without one (its "Block" item's label).
     */
    public static final String formatUserHandle(Inviter user) {
        return mentionLabel(user);
    }

    /**
     * IconLabelRow under the name MessageActionsContent calls for the message sheet's items (the
     * same arguments; its actions are Thunks, cast to mv2 there).
     */
    public static final void DisplayLabeledItem(VectorIcon icon, String label, boolean selected, mv2 onClick, Composer composer, int changed, int defaults) {
        IconLabelRow(icon, label, selected, (Thunk) onClick, composer, changed, defaults);
    }

    /**
     * UserIdentityRow under the name GiveawayPanelLambda calls for the co-host room's moderators
     * (the same arguments).
     */
    public static final void memberRow(String userId, String displayName, String username, String avatarUrl, String subtitle, String actionLabel, CohostSink cohostSink, Thunk onClick, Thunk onAction, Composer composer, int changed) {
        UserIdentityRow(userId, displayName, username, avatarUrl, subtitle, actionLabel, cohostSink, onClick, onAction, composer, changed);
    }

    /** rectOf under the name TaskRunner calls: the Rect at a packed offset spanning a packed size. */
    public static final Rect createRectFromPacked(long offset, long size) {
        return rectOf(offset, size);
    }
}
