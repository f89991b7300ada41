/*
 * Routes calls from many callback interfaces to a single untyped target object, which is cast to
 * whatever type each method expects. The byte kind records which role an instance was built for.
 * The constructors set kind and build or store target. Apart from them, only accept branches on
 * kind; every other method casts target directly, so calling a method meant for a different role
 * fails with a ClassCastException. Several methods post follow-up tasks that carry this instance
 * and a byte tag, so that the deferred work is routed back through here.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.metrics.EditingEndedEvent;
import android.media.metrics.EditingSession;
import android.media.metrics.MediaItemInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;
import android.util.Rational;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.identitycredentials.GetCredentialRequest;
import com.braviza.everycord.EveryCordApp;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class TypedDelegate implements PreviewSurfaceProvider, MessageWriter, LoadCallback, BufferEnqueuer,
        OverlayDefaults, VideoDataListener, AnimationSpec, DisabledCapability, ChildBoundsCallback,
        ActivityResultListener {

    /**
     * Fixed at construction. The constructors assign 19, 24, 18, 3 or 10, or the value the caller
     * passes; accept uses it to pick between branch 22 and its default branch.
     */
    public final byte kind;
    /**
     * Public and mutable: checkThread fills it lazily, and each role expects a different runtime
     * type here.
     */
    public Object target;

    /**
     * Picks the animation implementation and wraps it in a SpecDelegate, which the four
     * AnimationSpec methods forward to. With no chain, volume 1.0 and playbackSpeed 1500.0, the
     * shared DefaultSpring.INSTANCE is reused. Any chain selects PathBuilder. Any other values
     * without a chain, e.g. volume 0.5, fall through to a WrapperAdapter holding SpringParams.
     */
    public TypedDelegate(float volume, float playbackSpeed, AnimVector audioProcessorChain) {
        this.kind = 19;
        Object fillerImpl;
        if (audioProcessorChain == null && volume == 1.0F && playbackSpeed == 1500.0F) {
            fillerImpl = DefaultSpring.INSTANCE;
        } else if (audioProcessorChain != null) {
            fillerImpl = new PathBuilder(volume, playbackSpeed, audioProcessorChain);
        }
        else {
            WrapperAdapter wrapper = new WrapperAdapter();
            wrapper.target = new SpringParams(volume, playbackSpeed);
            fillerImpl = wrapper;
        }

        this.target = new SpecDelegate(fillerImpl);
    }

    /**
     * Links both ways: the coder's wrapper points back here, and writeMessage hands this instance
     * to the schema as the writer. It therefore needs target to stay this CodedOutput.
     */
    public TypedDelegate(CodedOutput coder) {
        this.kind = 24;
        this.target = coder;
        coder.wrapper = this;
    }

    /**
     * Only kinds 7, 9, 13 and 16 get a target here; any other kind leaves target null until
     * something assigns it.
     */
    public TypedDelegate(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                // The quirk is looked up once in the registry and cached as target.
                this.target = (ExtraCroppingQuirk) QuirkRegistry.getQuirks().get(ExtraCroppingQuirk.class);
                return;
            case 9:
                // Starts with capacity 9; addContribution appends to this list.
                this.target = new ArrayList<>(9);
                return;
            case 13:
                this.target = new ByteTaggedDelegate((byte) 24);
                return;
            case 16:
                // Binds the constructing thread so that checkThread compares later callers against
                // it.
                this.target = Thread.currentThread();
                return;
            default:
                return;
        }
    }

    /**
     * Stores the owner as target and wraps a TypedRunnable with tag 18 that refers back to this
     * instance in a LazyTask.
     */
    public TypedDelegate(TargetContext owner, ScopeConfig config, LifecycleSource lifecycleSource) {
        this.kind = 18;
        this.target = owner;
        TypedRunnable task = new TypedRunnable(this, (byte) 18);
        new LazyTask(task);
    }

    public TypedDelegate(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only the UUID becomes target under kind 3.
     */
    public TypedDelegate(UUID uuid, int value, byte[] data, UUID[] uuids) {
        this.kind = 3;
        this.target = uuid;
    }

    /**
     * Builds a LongList from a private copy of values, so later changes to the caller's array do
     * not reach the list; null yields an empty list. For example, values {5, 6, 7} gives a list of
     * size 3 holding 5, 6, 7 in that order.
     */
    public TypedDelegate(long[] values) {
        this.kind = 10;
        LongList list;
        if (values != null) {
            long[] copy = Arrays.copyOf(values, values.length);
            list = new LongList(copy.length);
            int size = list.size;
            // A negative size is routed to the index-error helper before any copying.
            if (size < 0) {
                Preconditions.throwIndexError("");
                throw null;
            }
            // An empty array skips all growth and copying and leaves the list at size zero.
            if (copy.length != 0) {
                // Grow the backing array by at least half before appending.
                int required = copy.length + size;
                long[] content = list.content;
                if (content.length < required) {
                    // Grows to the larger of the needed size and 1.5 times the current capacity.
                    // Capacity 4 with 10 needed gives max(10, 6) = 10; capacity 8 with 10 needed
                    // gives max(10, 12) = 12.
                    content = Arrays.copyOf(content, Math.max(required, content.length * 3 / 2));
                    list.content = content;
                }
                int currentSize = list.size;
                // The shift of existing elements runs only when the size read before growing
                // differs from the current size; it then moves the elements up by the number being
                // inserted.
                if (size != currentSize) {
                    ByteArrayUtils.copyInto(copy.length + size, size, currentSize, content, content);
                }
                // Copies every element of copy into content starting at the old size, then the
                // size is advanced by the same count.
                ByteArrayUtils.copyInto(size, 0, copy.length, copy, content);
                list.size += copy.length;
            }
        } else {
            list = new LongList();
        }
        this.target = list;
    }

    /**
     * Target must be a SessionSources. The primary source is a provider whose get() yields the
     * device. The secondary and tertiary sources are boxes read directly through value. Both
     * context singletons are null-checked before they are passed on, so a missing one fails here
     * instead of inside SessionState.
     */
    @NonNull
    public final SessionState buildSessionState(@NonNull SessionController controller) {
        SessionSources sources = (SessionSources) this.target;

        DeviceHandle device = (DeviceHandle) ((ValueProvider) sources.primary).get();

        ContextElement gameplayContext = ContextElement.INSTANCE;

        Lazies.checkNotNull(gameplayContext);

        ContextRef menuContext = Contexts.DEFAULT;
        Lazies.checkNotNull(menuContext);

        ResultHolder resultHolder = (ResultHolder) ((ValueBox) sources.secondary).value;
        SessionPersistence sessionPersistence = (SessionPersistence) ((ValueBox) sources.tertiary).value;

        return new SessionState(
                controller,
                device,
                gameplayContext,
                menuContext,
                resultHolder,
                sessionPersistence
        );
    }

    /**
     * Binds lazily: the first call with a null target records the calling thread. Every later call
     * from a different thread reports an illegal state with "Wrong thread"; calls from the bound
     * thread pass silently.
     */
    public final void checkThread() {
        if ((Thread) this.target == null) {
            this.target = Thread.currentThread();
        }

        Thread current = java.lang.Thread.currentThread();

        if (current != (Thread) this.target) {
            Assertions.reportIllegalState("Wrong thread");
        }
    }

    /**
     * Verifies the application thread, then always notifies listeners. Only when metrics are
     * enabled does it build and send an editing-ended event and close the reporter. It clears
     * currentExport at the end in both cases.
     */
    public final void reportEditingEnded(
            @NonNull ExportResult session,
            @NonNull MediaException mediaException) {

        ExportSession collector = (ExportSession) this.target;

        collector.verifyApplicationThread();

        // The task with tag 11 carries the export result and the exception to each listener under
        // event id -1.
        collector.listeners.sendEvent(
                -1,
                new TypedTask(this, session, mediaException, (byte) 11)
        );

        if (collector.hasMetrics()) {
            AudioFocusBuilder key = new AudioFocusBuilder();

            // Progress is included only when getProgress reports state 2; otherwise -1 makes the
            // progress step below skip.
            int deviceCoreId = -1;
            if (collector.getProgress(key) == 2) {
                deviceCoreId = key.progress;
            }

            // The metrics reporter is created on first use.
            if (collector.metricsReporter == null) {
                collector.initMetricsReporter();
            }

            MetricsReporter engine = collector.metricsReporter;

            EditingSessionReporter reporter = engine.sessionReporter;

            EditingEndedEvent.Builder event = engine.createEventBuilder(3);
            // Exception codes missing from ERROR_CODES map to the default 1.
            event.setErrorCode(
                    MetricsReporter.ERROR_CODES.get(
                            mediaException.errorCode,
                            1
                    )
            );

            if (deviceCoreId != -1) {
                ProgressEventHelper.setExportProgress(event, deviceCoreId);
            }

            engine.addExportDetails(event, session);

            java.util.ArrayList chapters = MetricsReporter.getInputItemInfos(session.inputs);

            for (int i = 0; i < chapters.size(); i++) {
                MediaItemEventHelper.addInputMediaItemInfo(
                        event,
                        (MediaItemInfo) chapters.get(i)
                );
            }

            MediaItemEventHelper.setOutputMediaItemInfo(event, MetricsReporter.getOutputItemInfo(session));

            EditingEndedEvent endEvent = event.build();

            // The reported flag makes each reporter send at most one ended event. A reporter
            // without an editing session is left unmarked.
            if (!reporter.reported) {
                EditingSession editingSession = reporter.editingSession;
                if (editingSession != null) {
                    editingSession.reportEditingEndedEvent(endEvent);
                    reporter.reported = true;
                }
            }

            // A failure while closing is logged and not rethrown, so currentExport is still
            // cleared below.
            try {
                HashMix.close(reporter);
            } catch (Exception error) {
                ErrorMessages.logErrorWithThrowable(
                        "EditingMetricsCollector",
                        "error while closing the metrics reporter",
                        error
                );
            }
        }

        collector.currentExport = null;
    }

    /**
     * A holder with no previous bounds, or whose left and top did not change, is treated as newly
     * added. It is reset, made fully transparent and queued in pendingAdditions. Otherwise the
     * animator decides whether a move is animated. The follow-up call on the view runs only when
     * something was queued or started.
     */
    public final void animateAppearance(
            ItemHolder viewHolder,
            HolderBounds beforeInfo,
            HolderBounds afterInfo) {

        RecyclerView recyclerView = (RecyclerView) this.target;

        viewHolder.setIsRecyclable(false);

        ItemAnimatorImpl animator = (ItemAnimatorImpl) recyclerView.M0;

        boolean animated = false;

        // Example: before (10, 20) and after (10, 20) take the addition path; before (10, 20) and
        // after (10, 40) take the move path.
        if (beforeInfo == null
                || (beforeInfo.left == afterInfo.left
                && beforeInfo.top == afterInfo.top)) {

            animator.resetAnimation(viewHolder);
            viewHolder.itemView.setAlpha(0f);
            animator.pendingAdditions.add(viewHolder);

            animated = true;
        } else {
            animated = animator.animateMove(
                    viewHolder,
                    beforeInfo.left,
                    beforeInfo.top,
                    afterInfo.left,
                    afterInfo.top
            );
        }

        if (animated) {
            recyclerView.P();
        }
    }

    /**
     * Missing after-bounds fall back to the view's current left and top. A holder that is not
     * removed and changed position is laid out at its new bounds, keeping its width and height,
     * and then moved from the old corner to the new one. Everything else is reset and queued in
     * pendingRemovals, which always counts as animated.
     */
    public final void animatePersistence(
            @NonNull ItemHolder viewHolder,
            @NonNull HolderBounds beforeInfo,
            @Nullable HolderBounds afterInfo) {

        RecyclerView recyclerView = (RecyclerView) this.target;

        recyclerView.f0.n(viewHolder);
        recyclerView.e(viewHolder);

        viewHolder.setIsRecyclable(false);

        ItemAnimatorImpl animator = (ItemAnimatorImpl) recyclerView.M0;

        int oldLeft = beforeInfo.left;
        int oldTop = beforeInfo.top;

        int newLeft = (afterInfo == null)
                ? viewHolder.itemView.getLeft()
                : afterInfo.left;

        int newTop = (afterInfo == null)
                ? viewHolder.itemView.getTop()
                : afterInfo.top;

        boolean animated = false;

        if (!viewHolder.isRemoved() && (oldLeft != newLeft || oldTop != newTop)) {
            viewHolder.itemView.layout(
                    newLeft,
                    newTop,
                    newLeft + viewHolder.itemView.getWidth(),
                    newTop + viewHolder.itemView.getHeight()
            );

            animated = animator.animateMove(
                    viewHolder,
                    oldLeft,
                    oldTop,
                    newLeft,
                    newTop
            );
        } else {
            animator.resetAnimation(viewHolder);
            animator.pendingRemovals.add(viewHolder);

            animated = true;
        }

        if (animated) {
            recyclerView.P();
        }
    }

    /**
     * Writes the message as a length-delimited field: a tag with wire type 2, then the body size
     * as a varint, then the body. The size must be known before the body is written because the
     * length prefix comes first. The schema writes the body back through this delegate, which the
     * constructor linked to the coder.
     */
    public final void writeMessage(int fieldNumber, @NonNull Object message, @NonNull MessageSchema schema)
            throws ProtoWriteException {

        CodedOutput coder = (CodedOutput) this.target;

        ProtoMessage protoMessage = (ProtoMessage) message;

        coder.writeTag(fieldNumber, 2);

        coder.writeUInt32NoTag(protoMessage.getSerializedSize(schema));

        schema.writeTo(protoMessage, this);
    }

    /**
     * Always reports disabled.
     */
    @Override
    public final boolean isEnabled() {
        return false;
    }

    /**
     * Kind 22 sends transaction code 1 with flag 1 (IBinder.FLAG_ONEWAY) and no reply parcel, then
     * completes the task with null right away. Every other kind sends a one-way credential request
     * and lets the callback complete the task later.
     */
    @Override
    public final void accept(Object input, Object output) {
        try {
            TaskCompletion RESPONSE = (TaskCompletion) output;
            switch (this.kind) {

                case 22: {
                    BaseProxy catServiceProxy = (ServiceProxy) ((ServiceClient) input).getService();
                    RequestParams properties = (RequestParams) this.target;
                    Parcel data = Parcel.obtain();

                    data.writeInterfaceToken(catServiceProxy.descriptor);

                    // A leading 0 or 1 tells the receiver whether a parcelled RequestParams
                    // follows.
                    if (properties == null) {
                        data.writeInt(0);
                    } else {
                        data.writeInt(1);
                        properties.writeToParcel(data, 0);
                    }

                    // The parcel is recycled even if transact throws.
                    try {
                        catServiceProxy.remote.transact(1, data, null, 1);
                    } finally {
                        data.recycle();
                    }

                    RESPONSE.setResult(null);

                    return;
                }

                default: {
                    GetCredentialRequest request = (GetCredentialRequest) this.target;
                    com.google.android.gms.common.internal.a client = (CredentialClient) input;
                    // The callback wraps the completion so the remote side can deliver the result
                    // through the binder written below.
                    CredentialCallback callback = new CredentialCallback(RESPONSE, (byte) 1);
                    CredentialService service = (CredentialService) client.h();
                    ClientInfo clientInfo = new ClientInfo(-1, -1, 0, true);
                    RequestMetadata metadata = new RequestMetadata(clientInfo, false);
                    metadata.active = false;
                    CredentialServiceProxy proxy = (CredentialServiceProxy) service;
                    Parcel data = Parcel.obtain();
                    // Order on the wire: interface token, callback binder, request, then metadata.
                    data.writeInterfaceToken(
                            "com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
                    data.writeStrongBinder(callback);
                    ParcelHelper.writeParcelable(data, request);
                    ParcelHelper.writeParcelable(data, metadata);
                    proxy.transactOneway(data, 1);
                    return;
                }
            }
        } catch (Throwable error) {
            // Any throwable, checked ones included, leaves as an unchecked rethrow.
            throw SecureStore.sneakyThrow(error);
        }
    }

    /**
     * Forwards to the SpecDelegate that the float constructor builds; the same holds for the other
     * three AnimationSpec methods.
     */
    @Override
    public final long getDurationNanos(AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        return ((SpecDelegate) this.target).getDurationNanos(initialValue, targetValue, initialVelocity);
    }

    /**
     * Left edge including decorations and margin: for example, left 50, inset 4 and margin 8 give
     * 50 - 4 - 8 = 38.
     */
    @Override
    public final int getOffsetLeft(@NonNull View child) {
        ItemLayoutParams params = (ItemLayoutParams) child.getLayoutParams();

        Rect rect = ((ItemLayoutParams) child.getLayoutParams()).decorInsets;

        return (child.getLeft() - rect.left) - params.leftMargin;
    }

    /**
     * Finishes the activity on every path. A result code other than -1 (Activity.RESULT_OK) gets a
     * bundle, created if the intent had none, stamped with an internal error reason and details.
     * The billing response code is derived from the intent data and sent with the extras to the
     * activity's receiver when one exists. A non-zero response code is also logged.
     */
    @Override
    public final void onExternalLinkResult(@NonNull Object rawResult) {
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) target;
        ActivityResultData result = (ActivityResultData) rawResult;

        Intent data = result.data;
        int resultCode = result.resultCode;

        Bundle extras = (data == null) ? null : data.getExtras();

        if (resultCode != -1) {
            if (extras == null) {
                extras = new Bundle();
            }

            BillingLogger.logWarn(
                    "ProxyBillingActivityV2",
                    "Launch external link flow finished with resultCode: " + resultCode
            );

            extras.putInt(
                    "INTERNAL_LOG_ERROR_REASON",
                    134
            );

            extras.putString(
                    "INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS",
                    "Launch external link flow finished with error resultCode: " + resultCode
            );
        }

        int billingResult = BillingLogger.getBillingResult(data, "ProxyBillingActivityV2").responseCode;

        ResultReceiver receiver = activity.D0;

        if (receiver != null) {
            receiver.send(billingResult, extras);
        } else {
            BillingLogger.logWarn(
                    "ProxyBillingActivityV2",
                    "Launch external link flow result receiver is null"
            );
        }

        if (billingResult != 0) {
            BillingLogger.logWarn(
                    "ProxyBillingActivityV2",
                    "Launch external link flow finished with billing responseCode: " + billingResult
            );
        }

        activity.finish();
    }

    @Override
    public final void setParameters2(@NonNull Bundle params) {
        ((MediaCodec) this.target).setParameters(params);
    }

    /**
     * Offset is fixed at 0, and the framework crypto info is taken from the holder.
     */
    @Override
    public final void queueSecureInputBuffer2(
            int index,
            @NonNull CryptoInfoHolder info,
            long presentationTimeUs,
            int flags) {

        MediaCodec codec = (MediaCodec) this.target;

        codec.queueSecureInputBuffer(
                index,
                0,
                info.frameworkCryptoInfo,
                presentationTimeUs,
                flags
        );
    }

    /**
     * Intentionally empty in this role.
     */
    @Override
    public void flush() {

    }

    /**
     * Reorders arguments for MediaCodec, which takes the timestamp before flags; offset is always
     * 0.
     */
    @Override
    public final void queueInputBuffer2(int index, int size, int flags, long presentationTimeUs) {
        ((MediaCodec) this.target).queueInputBuffer(
                index,
                0,
                size,
                presentationTimeUs,
                flags
        );
    }

    /**
     * Ignored once the tracker is inactive. Otherwise the cancellation is reported with the same
     * fixed arguments as the start and completion events.
     */
    @Override
    public final void onLoadCanceled(LoadTask task, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        ParsingLoadTask loadable = (ParsingLoadTask) task;
        SteeringTracker adapter = (SteeringTracker) target;
        if (!adapter.isActive) return;

        LoadInfo flowCollector = SteeringTracker.createLoadInfo(loadable, elapsedRealtimeMs, loadDurationMs);

        LoadEventDispatcher resourceProtector = (LoadEventDispatcher) adapter.eventDispatcher;

        resourceProtector.loadCanceled(
                flowCollector,
                8,
                -1,
                null,
                0,
                null,
                -9223372036854775807L,
                -9223372036854775807L
        );
    }

    @Override
    public final AnimVector getValueFromNanos(long playTimeNanos, AnimVector initialValue, AnimVector targetValue,
            AnimVector initialVelocity) {
        return ((SpecDelegate) this.target).getValueFromNanos(playTimeNanos, initialValue, targetValue,
                initialVelocity);
    }

    /**
     * Ignored once the tracker is inactive. Otherwise it stores the manifest, posts a tag-20 task
     * to the callback handler, updates the manifest URI, schedules the next reload and reports
     * completion. The reload is scheduled before the completion event is dispatched.
     */
    @Override
    public final void onLoadCompleted(LoadTask task, long elapsedRealtimeMs, long loadDurationMs) {
        ParsingLoadTask loadable = (ParsingLoadTask) task;
        if (!((SteeringTracker) target).isActive) return;

        SteeringManifest manifest = (SteeringManifest) loadable.result;

        SteeringTracker tracker = (SteeringTracker) this.target;
        tracker.steeringManifest = manifest;

        TaskHandler workerQueue = (TaskHandler) tracker.callbackHandler;
        workerQueue.post(new PairTask(this, manifest, (byte) 20));

        SteeringTracker uriOwner = (SteeringTracker) this.target;
        Uri manifestUri = (Uri) uriOwner.manifestUri;

        Uri resolvedUri = manifest.reloadUri;

        // A relative reload URI is resolved against the current manifest URI.
        if (resolvedUri != null) {
            String candidate = resolvedUri.toString();
            // A candidate with no scheme index is resolved against the current manifest URI, so a
            // bare file name replaces the last path segment.
            if (candidate == null || UriUtil.getUriIndices(candidate)[0] == -1) {
                resolvedUri = UriUtil.resolveToUri(
                        manifestUri.toString(),
                        resolvedUri.toString()
                );
            }
            // With no reload URI, the previous manifest URI is kept.
            manifestUri = resolvedUri;
        }

        uriOwner.manifestUri = manifestUri;

        long delayMs = manifest.timeToLiveMs;
        // The sentinel time-to-live falls back to 300000 ms, which is five minutes.
        if (delayMs == -9223372036854775807L) {
            delayMs = 300000L;
        }

        TaskHandler delayedQueue = (TaskHandler) ((SteeringTracker) this.target).reloadHandler;

        SteeringTracker scheduler = (SteeringTracker) this.target;
        delayedQueue.postDelayed(
                delayMs,
                new SteeringReloadTask(scheduler, (byte) 0)
        );

        LoadInfo flowCollector = SteeringTracker.createLoadInfo(loadable, elapsedRealtimeMs, loadDurationMs);

        SteeringTracker child = (SteeringTracker) this.target;
        LoadEventDispatcher resourceProtector = (LoadEventDispatcher) child.eventDispatcher;

        resourceProtector.loadCompleted(
                flowCollector,
                8,
                -1,
                null,
                0,
                null,
                -9223372036854775807L,
                -9223372036854775807L
        );
    }

    @Override
    public final int getParentStart() {
        return ((LayoutManagerRef) this.target).getPaddingLeft();
    }

    /**
     * Fans one encoded video buffer out to the recorder and the streaming outputs.
     */
    @Override
    public final void onEncodedBuffer(@NonNull ByteBuffer buffer, @NonNull MediaCodec.BufferInfo info) {
        StreamController2 streamController = (StreamController2) this.target;
        HealthMonitor healthMonitor = streamController.healthMonitor;

        // Refreshes the health timestamp at most once per second of elapsed realtime.
        if (SystemClock.elapsedRealtime() - healthMonitor.lastCheckTime >= 1000L) {
            healthMonitor.lastCheckTime = SystemClock.elapsedRealtime();
        }

        boolean skipRecording = streamController.skipRecording;
        MediaType videoType = MediaType.VIDEO;

        // Samples reach the recorder only while recording is not skipped.
        if (!skipRecording) {
            AsyncRecordController recordController = streamController.streamInfo;
            recordController.writeSample(buffer, info, videoType);
        }

        for (Object item : streamController.connections) {
            RtmpOutput connection = (RtmpOutput) item;
            // Each connection gets its own duplicate, so one sender advancing position or limit
            // does not affect the others or the caller.
            ByteBuffer copy = buffer.duplicate();

            connection.sender.sendVideo(copy, BufferUtils.toFrameInfo(info), videoType);
        }

        Iterator secondary = streamController.secondaryConnections.iterator();
        if (secondary.hasNext()) {
            RtspOutput secondaryConnection = (RtspOutput) secondary.next();
            buffer.duplicate();
            BufferUtils.toFrameInfo(info);
            throw null;
        }

        Iterator pending = streamController.pendingEntries.iterator();
        if (pending.hasNext()) {
            SrtOutput pendingEntry = (SrtOutput) pending.next();
            buffer.duplicate();
            BufferUtils.toFrameInfo(info);
            throw null;
        }

        Iterator extra = streamController.extraOutputs.iterator();
        if (extra.hasNext()) {
            UdpOutput extraOutput = (UdpOutput) extra.next();
            buffer.duplicate();
            BufferUtils.toFrameInfo(info);
            throw null;
        }
    }

    /**
     * Calls off the main thread re-post themselves to the main executor as a tag-12 task and
     * return. All of the setup below therefore runs on the main thread.
     */
    @Override
    public final void onSurfaceRequested(@NonNull SurfaceRequestRef surfaceRequest) {

        if (!DropUi.isMainThread()) {
            CameraPreviewView surfaceView = (CameraPreviewView) this.target;
            Executor mainExecutor = surfaceView.getContext().getMainExecutor();

            mainExecutor.execute(new PairTask(this, surfaceRequest, (byte) 12));
            return;
        }

        LogUtil.i("PreviewView", "Surface requested by Preview.");

        CameraHandle cameraInfo = surfaceRequest.camera;

        CameraPreviewView surfaceView = (CameraPreviewView) this.target;
        // Camera info is cached on the view before the transform and implementation are chosen.
        surfaceView.currentCameraInfo = cameraInfo.getCameraInfo();

        PreviewTransform cameraState = ((CameraPreviewView) this.target).previewTransform;

        Rect bounds = cameraInfo.getCameraInfo().getSensorRect();

        new Rational(bounds.width(), bounds.height());

        // The sensor rect is written under the transform's own lock.
        synchronized (cameraState) {
            cameraState.sensorRect = bounds;
        }

        Executor mainExecutor = ((CameraPreviewView) this.target).getContext().getMainExecutor();

        // Transformation updates are delivered on the main executor to a tag-6 task holding the
        // camera and request.
        surfaceRequest.setTransformationInfoListener(
                mainExecutor,
                new TypedTask(this, cameraInfo, surfaceRequest, (byte) 6)
        );

        CameraPreviewView owner = (CameraPreviewView) this.target;
        PreviewImplementation currentImplementation = owner.implementation;
        ImplementationMode previewViewMode = owner.implementationMode;

        // Replace the implementation unless a surface one is already set and still fits.
        if (!(currentImplementation instanceof SurfaceImplementation)
                || CameraPreviewView.shouldUseTextureView(surfaceRequest, previewViewMode)) {
            CameraPreviewView self = (CameraPreviewView) this.target;

            boolean useTexture = CameraPreviewView.shouldUseTextureView(surfaceRequest, self.implementationMode);

            PreviewTransformation transformation = self.transformation;

            PreviewImplementation newImplementation;

            // A new texture implementation starts with surfaceReleased false and an empty
            // pendingFrame reference.
            if (useTexture) {
                TextureImplementation dualSurface = new TextureImplementation(
                        self,
                        transformation
                );
                newImplementation = dualSurface;
                dualSurface.surfaceReleased = false;
                dualSurface.pendingFrame = new AtomicReference<>();
            } else {
                newImplementation = new SurfaceImplementation(
                        self,
                        transformation
                );
            }

            self.implementation = newImplementation;
        }

        CameraPreviewView streamOwner = (CameraPreviewView) this.target;
        // The observer watches the chosen implementation, so it must be built after the
        // implementation is replaced above.
        StreamStateObserver listener =
                new StreamStateObserver(cameraInfo.getCameraInfo(), streamOwner.previewStreamState,
                        streamOwner.implementation);

        ((CameraPreviewView) this.target).activeStreamStateObserver.set(listener);

        Executor executor = ((CameraPreviewView) this.target).getContext().getMainExecutor();
        // Camera state changes reach the observer on the main executor.
        cameraInfo.getCameraState().addObserver(executor, listener);

        ((CameraPreviewView) this.target).implementation.attachSurface(surfaceRequest,
                new TypedTask(this, listener, cameraInfo, (byte) 7));

        CameraPreviewView self = (CameraPreviewView) this.target;

        // The preview frame is added only when it is not already a child, so repeated requests do
        // not add it twice.
        if (self.indexOfChild(self.previewFrame) == -1) {
            CameraPreviewView parent = (CameraPreviewView) this.target;
            parent.addView(parent.previewFrame);
        }
    }

    /**
     * Same gating and fixed arguments as the cancel event, plus the retry count.
     */
    @Override
    public final void onLoadStarted(LoadTask task, long elapsedRealtimeMs, long loadDurationMs, int retryCount) {
        ParsingLoadTask loadable = (ParsingLoadTask) task;
        SteeringTracker adapter = (SteeringTracker) target;
        if (!adapter.isActive) return;

        LoadInfo flowCollector = SteeringTracker.createLoadInfo(loadable, elapsedRealtimeMs, loadDurationMs);

        LoadEventDispatcher resourceProtector = (LoadEventDispatcher) adapter.eventDispatcher;

        resourceProtector.loadStarted(
                flowCollector,
                8,
                -1,
                null,
                0,
                null,
                -9223372036854775807L,
                -9223372036854775807L,
                retryCount
        );
    }

    /**
     * Right bound of the usable area: width 1080 with right padding 16 gives 1064.
     */
    @Override
    public final int getParentEnd() {
        LayoutManagerRef layoutManager = (LayoutManagerRef) this.target;
        return layoutManager.width - layoutManager.getPaddingRight();
    }

    @Override
    public void maybeThrowException() {

    }

    /**
     * The format is stored on the recorder only when recording is not skipped.
     */
    @Override
    public final void onOutputFormatChanged(@NonNull MediaFormat mediaFormat) {
        StreamController2 streamController = (StreamController2) this.target;
        if (!streamController.skipRecording) {
            AsyncRecordController recordController = streamController.streamInfo;
            recordController.videoFormat = mediaFormat;
        }
    }

    @Override
    public final View getChildAt(int index) {
        return ((LayoutManagerRef) this.target).getChildAt(index);
    }

    @Override
    public void shutdown() {

    }

    @Override
    public void start() {
    }

    @Override
    public final AnimVector getVelocityFromNanos(long playTimeNanos, AnimVector initialValue, AnimVector targetValue,
            AnimVector initialVelocity) {
        return ((SpecDelegate) this.target).getVelocityFromNanos(playTimeNanos, initialValue, targetValue,
                initialVelocity);
    }

    @Override
    public final AnimVector getEndVelocity(AnimVector initialValue, AnimVector targetValue,
            AnimVector initialVelocity) {
        return ((SpecDelegate) this.target).getEndVelocity(initialValue, targetValue, initialVelocity);
    }

    /**
     * Right edge including decorations and margin: right 200, inset 4 and margin 8 give 212.
     */
    @Override
    public final int getOffsetRight(@NonNull View child) {
        ItemLayoutParams params = (ItemLayoutParams) child.getLayoutParams();

        Rect rect = ((ItemLayoutParams) child.getLayoutParams()).decorInsets;

        return (child.getRight() + rect.right) + params.rightMargin;
    }

    /**
     * Duplicates the parameter buffers up front so the caller's positions stay untouched. It then
     * duplicates them again for each connection, so extracting payloads for one connection does
     * not consume another's view.
     */
    @Override
    public final void sendSpsAndPps(
            @NonNull ByteBuffer sps,
            @Nullable ByteBuffer pps,
            @Nullable ByteBuffer vps) {

        StreamController2 streamController = (StreamController2) this.target;

        ByteBuffer spsCopy = sps.duplicate();

        ByteBuffer ppsCopy = (pps == null) ? null : pps.duplicate();

        ByteBuffer vpsCopy = (vps == null) ? null : vps.duplicate();

        for (Object item : streamController.connections) {
            RtmpOutput connection = (RtmpOutput) item;

            ByteBuffer spsDup = spsCopy.duplicate();

            ByteBuffer ppsDup = (ppsCopy == null) ? null : ppsCopy.duplicate();

            ByteBuffer vpsDup = (vpsCopy == null) ? null : vpsCopy.duplicate();

            Log.i("RtmpClient", "send sps and pps");

            RtmpPacketSender packetizer = connection.sender;

            VideoPacketizer parser;

            // Pick the packetizer for the configured video codec.
            switch (packetizer.config.videoCodec.ordinal()) {

                // Ordinal 0 needs both SPS and PPS; a missing PPS reports an illegal argument and
                // returns, leaving the remaining connections unconfigured.
                case 0:
                    if (ppsDup == null) {
                        Assertions.reportIllegalArgument("pps can't be null with h264");
                        return;
                    }

                    NalPacketizer h264 = new NalPacketizer((byte) 0);
                    h264.parameterSets = CollectionHelpers.listOf(
                            new ByteBuffer[]{
                                    BufferUtils.extractPayload(spsDup),
                                    BufferUtils.extractPayload(ppsDup)
                            }
                    );

                    parser = h264;
                    break;

                // Ordinal 1 needs SPS, PPS and VPS, stored in that order.
                case 1:
                    if (vpsDup == null || ppsDup == null) {
                        Assertions.reportIllegalArgument("pps or vps can't be null with h265");
                        return;
                    }

                    NalPacketizer h265 = new NalPacketizer((byte) 1);
                    h265.parameterSets = CollectionHelpers.listOf(
                            new ByteBuffer[]{
                                    BufferUtils.extractPayload(spsDup),
                                    BufferUtils.extractPayload(ppsDup),
                                    BufferUtils.extractPayload(vpsDup)
                            }
                    );

                    parser = h265;
                    break;

                case 2:
                    parser = new DefaultPacketizer();
                    break;

                // Ordinals 3 and 4 both use a ConfigPacketizer: 3 keeps the raw SPS as its header,
                // 4 extracts a config from it.
                case 3:
                    ConfigPacketizer avc = new ConfigPacketizer((byte) 1);
                    avc.header = spsDup;
                    parser = avc;
                    break;

                case 4:
                    ConfigPacketizer avcDup = new ConfigPacketizer((byte) 0);
                    avcDup.header = BufferUtils.extractConfig(spsDup);
                    parser = avcDup;
                    break;

                // An unknown ordinal goes to the unexpected-branch helper.
                default:
                    BoostFallback.throwUnexpectedBranch();
                    return;
            }

            // Replaces any packetizer set by an earlier call.
            packetizer.videoPacketizer = parser;
        }

        for (Object item : streamController.secondaryConnections) {
            RtspOutput secondaryConnection = (RtspOutput) item;

            ByteBuffer spsDup = spsCopy.duplicate();

            if (ppsCopy != null) ppsCopy.duplicate();

            if (vpsCopy != null) vpsCopy.duplicate();

            Log.i("RtspClient", "send sps and pps");

            throw null;
        }

        for (Object item : streamController.pendingEntries) {
            SrtOutput pendingEntry = (SrtOutput) item;

            ByteBuffer spsDup = spsCopy.duplicate();

            if (ppsCopy != null) ppsCopy.duplicate();

            if (vpsCopy != null) vpsCopy.duplicate();

            Log.i("SrtClient", "send sps and pps");

            throw null;
        }

        for (Object item : streamController.extraOutputs) {
            UdpOutput extraOutput = (UdpOutput) item;

            ByteBuffer spsDup = spsCopy.duplicate();

            if (ppsCopy != null) ppsCopy.duplicate();

            if (vpsCopy != null) vpsCopy.duplicate();

            Log.i("UdpClient", "send sps and pps");

            throw null;
        }
    }

    /**
     * Always returns DONT_RETRY, so the loader never retries on its own; any retry is scheduled
     * here as a delayed reload. Errors without an HTTP status get Integer.MAX_VALUE and take the
     * last branch.
     */
    @Override
    public final RetryAction onLoadError(LoadTask task, long elapsedRealtimeMs, long loadDurationMs,
            IOException error, int errorCount) {
        final ParsingLoadTask owningObject = (ParsingLoadTask) task;
        final RetryAction k = ClipCallbacks.DONT_RETRY;
        SteeringTracker adapter = (SteeringTracker) target;
        if (!adapter.isActive) return k;

        int responseCode = Integer.MAX_VALUE;
        if (error instanceof HttpStatusException) {
            responseCode = ((HttpStatusException) error).responseCode;
        }

        long retryDelayMs = 300000L;

        // Status 410 releases the loader, cancels pending reloads and sets the sentinel delay, so
        // no reload is scheduled and the error is marked to propagate.
        if (responseCode == 410) {
            ClipCallbacks clipLoader = (ClipCallbacks) adapter.loader;

            clipLoader.release(null);

            TaskHandler scheduler = (TaskHandler) adapter.reloadHandler;

            scheduler.removeAll();

            retryDelayMs = -9223372036854775807L;

        } else if (responseCode == 429) {

            // Only the first Retry-After value is read, as whole seconds: "30" gives 30000 ms. An
            // unparsable value is logged and keeps the 300000 ms default; a missing header keeps
            // it silently.
            List retryAfterHeaders =
                    (List) owningObject.dataSource.responseHeaders.get("Retry-After");

            if (retryAfterHeaders != null) {
                try {
                    String value = (String) retryAfterHeaders.get(0);
                    retryDelayMs = 1000L * Long.parseLong(value);
                } catch (NumberFormatException ignored) {
                    ErrorMessages.logWarnMessage(
                            "SteeringManifestTracker",
                            "Retry-After header string doesn't contain a parsable long"
                    );
                }
            }

        } else {

            // Other failures retry after the last manifest's time-to-live when one is known,
            // otherwise after 300000 ms.
            SteeringManifest manifest = (SteeringManifest) adapter.steeringManifest;

            if (manifest != null) {
                long candidate = manifest.timeToLiveMs;
                if (candidate != -9223372036854775807L) {
                    retryDelayMs = candidate;
                }
            }
        }

        if (retryDelayMs != -9223372036854775807L) {

            TaskHandler scheduler = (TaskHandler) adapter.reloadHandler;

            scheduler.postDelayed(
                    retryDelayMs,
                    new SteeringReloadTask(adapter, (byte) 1)
            );
        }

        // True only on the 410 path, since that is the only branch that sets the sentinel delay.
        boolean shouldPropagate = retryDelayMs == -9223372036854775807L;

        TaskHandler callbackExecutor = (TaskHandler) adapter.callbackHandler;
        // Listeners hear of the error through the callback handler before the load-error event is
        // dispatched.
        callbackExecutor.post(new ErrorNotifyTask(this, error, shouldPropagate));

        LoadInfo eventInfo =
                SteeringTracker.createLoadInfo(owningObject, elapsedRealtimeMs, loadDurationMs);

        LoadEventDispatcher eventDispatcher =
                (LoadEventDispatcher) adapter.eventDispatcher;

        eventDispatcher.loadError(
                eventInfo,
                8,
                error,
                shouldPropagate
        );

        return k;
    }

    /**
     * Target must be the list built for kind 9. Duplicates are kept. Null is reported and not
     * added.
     */
    public final void addContribution(@Nullable Object contribution) {

        ArrayList contributions =
                (ArrayList) this.target;

        if (contribution != null) {
            contributions.add(contribution);
        } else {
            Logs.reportNull("Set contributions cannot be null");
        }
    }

}
