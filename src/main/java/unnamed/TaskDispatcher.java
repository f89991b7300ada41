/*
 * Bundles one of many small deferred actions into a Thunk: kind picks the action, and first and
 * second carry its two inputs, which compute casts to that action's types. Most branches run a
 * side effect, such as a permission request, a state update, logging or opening a link, and return
 * UnitValue.INSTANCE. The others return a value: a built MediaPacket, a Boolean use-case check, a
 * handle position or an executor. Creator and compute must agree on kind and argument order, since
 * a mismatch shows up as a failed cast when compute runs.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.net.Uri;
import android.os.Build;
import android.view.textclassifier.TextClassification;

import com.braviza.everycord.capture.CaptureService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import kotlinx.coroutines.CoroutineScope;

public final class TaskDispatcher implements Thunk {
    public final byte kind;
    public final Object first;
    public final Object second;

    public TaskDispatcher(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind 17; owner is not stored, and only the link range and the opener are kept for
     * compute.
     */
    public TaskDispatcher(LinkScope owner, LinkRange source, UriOpener target) {
        this.kind = 17;
        this.first = source;
        this.second = target;
    }

    @Override
    public final Object compute() {
        Object prev;
        // Kinds with no case of their own, such as 2, 3, 5, 11 or 12, fall to default and are
        // treated as the executor lookup.
        switch (kind) {
            case 0: {
                Context context = (Context) first;
                PermissionLauncher notifyNow = (PermissionLauncher) second;
                // The runtime notification permission only exists from API 33, so older versions
                // return without asking; a nonzero checkPermission result means the permission is
                // not granted.
                if (Build.VERSION.SDK_INT >= 33 && Stacks.getCompositionServiceOf(context).settings.enabled && FrameworkLoader.checkPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
                    // The asked flag is saved with apply before the request, so it is recorded
                    // even if requestPermission throws below.
                    context.getSharedPreferences("notifications", 0).edit().putBoolean("permissionAsked", true).apply();
                    try {
                        notifyNow.requestPermission("android.permission.POST_NOTIFICATIONS", null);
                    } catch (Throwable t) {
                        // a failed permission request is ignored
                    }
                }
                prev = UnitValue.INSTANCE;
                return prev;
            }
            case 1: {
                PendingValue t1 = (PendingValue) first;
                ((MutableState) second).setValue(t1);
                prev = UnitValue.INSTANCE;
                return prev;
            }
            case 4: {
                SlotSet group = (SlotSet) first;
                Recorder consumer = (Recorder) second;
                Object[] refs = group.slots;
                long[] raw = group.control;
                // limit is the last control word scanned, so the final word of the array is never
                // visited; with raw.length 3, only groups 0 and 1 are read.
                int limit = raw.length - 2;
                if (limit >= 0) {
                    int group2 = 0;
                    while (true) {
                        long mask = raw[group2];
                        // skip control groups without any occupied slot
                        if ((~mask << 7 & mask & 0x8080808080808080L) != -9187201950435737472L) {
                            // Each group has 8 slots, except group limit, where group2 - limit is
                            // 0 and the expression gives 7. For example, with limit 1 the loop
                            // visits slots 0 to 7 of group 0 and then slots 8 to 14 of group 1.
                            int bit = 8 - (~(group2 - limit) >>> 31);
                            int bit2 = 0;
                            while (bit2 < bit) {
                                // A control byte below 128 (high bit clear) marks an occupied
                                // slot; shifting by 8 brings each slot's byte into the low
                                // position in turn.
                                if ((0xffL & mask) < 128L) {
                                    int n = (group2 << 3) + bit2;
                                    Object key = refs[n];
                                    consumer.emit(key);
                                }
                                mask >>= 8;
                                bit2++;
                            }
                            if (bit != 8) {
                                break;
                            }
                        }
                        if (group2 == limit) {
                            break;
                        }
                        group2++;
                    }
                }
                prev = UnitValue.INSTANCE;
                return prev;
            }
            // Kind 5, a recording's "Edit video", moved to EditRecordingAction.
            case 6: {
                StreamSession self = (StreamSession) first;
                Throwable error = (Throwable) second;
                // Both error branches log the message with the full stack trace and return Unit,
                // so the throwable is not rethrown.
                self.logger.error("Error configure stream, ".concat(BufferUtils.stackTraceString(error)));
                prev = UnitValue.INSTANCE;
                return prev;
            }
            case 7: {
                PacketHeader header2 = (PacketHeader) first;
                RawPacket raw2 = (RawPacket) second;
                // Unlike the logging branches, this returns the packet itself; body and size are
                // read from the raw packet at this call.
                MediaPacket packet = new MediaPacket();
                packet.header = header2;
                packet.body = raw2.body();
                packet.size = raw2.size();
                return packet;
            }
            case 8: {
                PacketSender self2 = (PacketSender) first;
                Throwable error2 = (Throwable) second;
                self2.logger.error("Error send packet, ".concat(BufferUtils.stackTraceString(error2)));
                prev = UnitValue.INSTANCE;
                return prev;
            }
            case 9: {
                StateValue nextValue = (StateValue) first;
                EffectState owner = (EffectState) second;
                // The comparison is null-safe. A changed value is posted to the target, and the
                // key's stored entry is cleared by putting null.
                if (!EffectRunner.equalsNullSafe(nextValue, owner.expected)) {
                    TaskPoster.post(owner.target, new DispatchFunction2(nextValue, (byte) 28));
                    Key key2 = owner.key;
                    if (key2 != null) {
                        Recorder store = key2.store;
                        if (store != null) {
                            store.put(key2, null);
                        }
                    }
                }
                prev = UnitValue.INSTANCE;
                return prev;
            }
            case 10: {
                MutableState state = (MutableState) first;
                LiveSession removed = (LiveSession) second;
                Iterable list = (List) state.getValue();
                // A fresh list replaces the old one, so the state receives a different object.
                // Every item whose id equals removed.id is dropped, not just the first.
                ArrayList dest = new ArrayList();
                for (Object item : list) {
                    if (!EffectRunner.equalsNullSafe(((LiveSession) item).id, removed.id)) {
                        dest.add(item);
                    }
                }
                state.setValue(dest);
                prev = UnitValue.INSTANCE;
                return prev;
            }
            // Kind 11, the progress to the next supporter level, moved to SupporterLevelProgress.
            // Kind 12, a destination connection's report to the adaptive bitrate controller, moved to
            // BitrateReportTask.
            case 13: {
                UseCaseQuery query = (UseCaseQuery) first;
                List list2 = (List) second;
                boolean supported = false;
                UseCaseTable defaults = StreamUseCases.DEFAULTS;
                CameraMetadata metadata = query.metadata;
                // SCALER_AVAILABLE_STREAM_USE_CASES exists only from API 33, so earlier versions
                // leave supported false.
                if (Build.VERSION.SDK_INT >= 33) {
                    CameraCharacteristics.Key key3 = CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES;
                    long[] arr = (long[]) ((CameraMetadataImpl) metadata).get(key3);
                    // A missing or empty array also leaves false. With a non-empty array and an
                    // empty list2, the loop ends at once and the result is true.
                    if (arr != null && arr.length != 0) {
                        HashSet set = new HashSet();
                        for (long j : arr) {
                            set.add(Long.valueOf(j));
                        }
                        // every requested stream use case must be advertised by the camera
                        Iterator it3 = list2.iterator();
                        while (true) {
                            if (!it3.hasNext()) {
                                supported = true;
                                break;
                            }
                            if (!set.contains(((StreamSpec) it3.next()).config.useCase)) {
                                break;
                            }
                        }
                    }
                }
                return Boolean.valueOf(supported);
            }
            case 14: {
                Context ctx3 = (Context) first;
                TextClassification classification = (TextClassification) second;
                int code;
                String text = classification.getText();
                if (text == null) {
                    code = 0;
                } else {
                    // The request code is the text's hash, or 0 for null text;
                    // PendingIntent.getActivity treats intents with different request codes as
                    // distinct.
                    code = text.hashCode();
                }
                PendingIntentHelper.send(PendingIntent.getActivity(ctx3, code, classification.getIntent(), 201326592));
                prev = UnitValue.INSTANCE;
                return prev;
            }
            case 15: {
                SelectionController value2 = (SelectionController) first;
                MutableState handleDragObserver = (MutableState) second;
                // offsetValue packs a size, and its high 32 bits are read below as an int width.
                long offsetValue = ((PackedSize) handleDragObserver.getValue()).packed;
                OffsetFormat range = value2.getRange();
                OffsetFormat selection = null;
                if (range != null) {
                    long selectionStart = range.packed;
                    AnnotatedText coreText = value2.getTextState();
                    if (coreText != null && coreText.text.length() != 0) {
                        HandleKind resolvedMode = (HandleKind) value2.mode.getValue();
                        int modeCode = -1;
                        if (resolvedMode != null) {
                            // A null or unmapped mode keeps -1 and goes straight to the
                            // unspecified result at the end.
                            modeCode = HandleKindMappings.$SwitchMap$unnamed$HandleKind[resolvedMode.ordinal()];
                        }
                        if (modeCode != -1) {
                            int caretTarget = 0;
                            // Modes 1 and 2 anchor on the selection's start (high 32 bits), and
                            // mode 3 anchors on its end (low 32 bits).
                            switch (modeCode) {
                                case 1:
                                case 2: {
                                    long packedSelection = value2.getSelection().packed;
                                    int rangeDefault = PackedRange.DEFAULT;
                                    caretTarget = (int) (packedSelection >> 32);
                                    break;
                                }
                                case 3: {
                                    long packedSelection = value2.getSelection().packed;
                                    int rangeDefault = PackedRange.DEFAULT;
                                    caretTarget = (int) (packedSelection & 0xffffffffL);
                                    break;
                                }
                                default:
                                    // Any other mapped code is reported, and null is returned
                                    // instead of the unspecified offset.
                                    ErrorReporter.report();
                                    return selection;
                            }
                            TextLayoutHolder legacyStuff = value2.layout;
                            if (legacyStuff != null) {
                                TextLayout layout = legacyStuff.getLayout();
                                if (layout != null) {
                                    TextLayoutHolder draft = value2.layout;
                                    if (draft != null) {
                                        AnnotatedText text2 = (AnnotatedText) draft.store.value;
                                        if (text2 != null) {
                                            // The editor-mapped position is clamped to 0 through
                                            // the text length so lineOf gets a valid offset; for
                                            // example, 120 in a 100-character text becomes 100.
                                            int clampedTarget = LazyFactory.clampInt(value2.editor.positionOf(caretTarget), 0, text2.text.length());
                                            // x is the range position's high 32 bits read as float
                                            // bits.
                                            float pendingBoundsInViewport = Float.intBitsToFloat((int) (layout.positionAt(selectionStart) >> 32));
                                            LayoutModel selection2 = layout.model;
                                            LineMetrics positions = selection2.lines;
                                            int lineIndex = positions.lineOf(clampedTarget);
                                            float left = selection2.startOf(lineIndex);
                                            float right = selection2.endOf(lineIndex);
                                            // x is clamped between the line's start and end,
                                            // whichever is smaller first. Example: a width of 40
                                            // allows 20; x 130 on a line spanning 0 to 100 clamps
                                            // to 100, which is 30 away, so the result falls
                                            // through to the unspecified offset.
                                            float centerX = LazyFactory.clamp(pendingBoundsInViewport, Math.min(left, right), Math.max(left, right));
                                            // keep the handle on its line unless it was dragged too far away from it
                                            if (PackedSize.isSpecified(offsetValue, 0L)
                                                    || !(Math.abs(pendingBoundsInViewport - centerX) > ((int) (offsetValue >> 32)) / 2)) {
                                                float top = positions.topOf(lineIndex);
                                                // y is the vertical middle of the line, and the
                                                // float bits of x and y are packed high and low into
                                                // one long.
                                                float centerY = ((positions.bottomOf(lineIndex) - top) / 2.0f) + top;
                                                selection = new OffsetFormat(((long) Float.floatToRawIntBits(centerX) << 32) | ((long) Float.floatToRawIntBits(centerY) & 0xffffffffL));
                                                return selection;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Every path that cannot place the handle ends here, except the reported unknown
                // mode, which returns null.
                selection = new OffsetFormat(9205357640488583168L);
                return selection;
            }
            case 16: {
                CoroutineScope interceptor = (CoroutineScope) first;
                Action next = (Action) second;
                // compute returns without awaiting the launched job.
                Builders.launch(interceptor, null, DispatchersContextWrapper.UNDISPATCHED, new ActionBlock(next, null, (byte) 1), 1);
                prev = UnitValue.INSTANCE;
                return prev;
            }
            case 17: {
                LinkRange state2 = (LinkRange) first;
                UriOpener owner2 = (UriOpener) second;
                TextLink current = (TextLink) state2.value;
                // Other TextLink types do nothing. ActivityNotFoundException is rethrown as
                // IllegalArgumentException and caught by the outer try, so a device with no
                // handler for the URL still leaves compute normally.
                if (current instanceof UrlLink) {
                    try {
                        String str = ((UrlLink) current).url;
                        try {
                            owner2.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                        } catch (ActivityNotFoundException cause) {
                            throw new IllegalArgumentException(Strings.join("Can't open ", str, "."), cause);
                        }
                    } catch (IllegalArgumentException error3) {
                        // links that cannot be opened are ignored
                    }
                }
                prev = UnitValue.INSTANCE;
                return prev;
            }
            default: {
                CameraConfigHolder stream = (CameraConfigHolder) first;
                CleanupRegistry holder = (CleanupRegistry) second;
                // A configured executor is returned as is; otherwise a new single-thread pool is
                // built.
                Executor backing = ((CameraExecutorConfig) stream.holder).executor;
                if (backing == null) {
                    NamedThreadFactory namer = ThreadFactories.named(ThreadFactories.factory, "CXCP-Camera-E");
                    // Pool threads take names from the CXCP-Camera-E prefix and priority -3
                    // through PriorityThreadFactory. A closer for the pool is then registered with
                    // holder under ResourceKind.THREAD.
                    backing = Executors.newFixedThreadPool(1, new PriorityThreadFactory(-3, namer));
                    holder.accept(ResourceKind.THREAD, new ExecutorCloser(backing, (byte) 6));
                }
                return backing;
            }
        }
    }
}
