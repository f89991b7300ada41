/*
 * Packs many unrelated coroutine bodies into one suspend lambda class, and the label byte chooses
 * which body runs. A caller builds an instance through one of the constructors, which put captured
 * values into primary, secondary and tertiary. invoke casts the receiver, calls create to get a
 * fresh copy bound to the completion continuation, and runs that copy's invokeSuspend with Unit.
 * For labels 2, 4, 5, 6 and 8 and above, create also stores the receiver in primary, so
 * invokeSuspend reads the scope, tracker, peer connection or clip ref from there.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import livekit.org.webrtc.PeerConnection;
import livekit.org.webrtc.RTCStatsCollectorCallback;
import livekit.org.webrtc.RtpReceiver;
import livekit.org.webrtc.SessionDescription;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class MediaExportTask extends SuspendLambda implements Function2 {
    // Selects which of the merged coroutine bodies this instance runs.
    public final byte label;
    /**
     * Holds a captured value for labels 0, 1, 3 and 7; for the other labels it holds the receiver
     * that create stores after construction, which invokeSuspend later casts to the type that
     * label expects.
     */
    public Object primary;
    /**
     * Captured at construction and never reassigned; its runtime type depends on label, and create
     * and invokeSuspend cast it back to that type.
     */
    public final Object secondary;
    /**
     * Second fixed capture; like secondary, its type is known only through label, so a mismatched
     * value fails with ClassCastException on the first cast.
     */
    public final Object tertiary;

    /**
     * Builds the label 3 body: secondary is the state list of clips to add, primary the session
     * that receives them, and tertiary the clip list that is checked for exclusions.
     */
    public MediaExportTask(MutableState mutableState, ExportSession exportSession, ClipList2 clipList, Continuation continuation) {
        super(2, continuation);
        this.label = 3;
        this.secondary = mutableState;
        this.primary = exportSession;
        this.tertiary = clipList;
    }

    /**
     * Used for labels 1 and 7: obj goes into primary, so create passes it on unchanged and does
     * not replace it with the receiver.
     */
    public MediaExportTask(Object obj, ComposeModifier composeModifier, MutableState mutableState, Continuation continuation, byte b) {
        super(2, continuation);
        this.label = b;
        this.primary = obj;
        this.tertiary = composeModifier;
        this.secondary = mutableState;
    }

    /**
     * General two-capture form: primary stays null here, and create assigns the receiver to it
     * right after construction.
     */
    public MediaExportTask(Object first, Object second, Continuation continuation, byte b) {
        super(2, continuation);
        this.label = b;
        this.secondary = first;
        this.tertiary = second;
    }

    /**
     * Builds the label 0 body: primary is the thunk to run, secondary the invite state and
     * tertiary the last seen code.
     */
    public MediaExportTask(Thunk thunk, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.label = 0;
        this.primary = thunk;
        this.secondary = mutableState;
        this.tertiary = mutableState2;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // Every branch does the same work and differs only in the receiver cast, which checks the
        // type each label needs: ProgressTracker for 8, PeerConnection for 10 and 11, ClipRef for
        // any label above 14, and CoroutineScope otherwise.
        byte b = this.label;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) receiver;
                Continuation continuation = (Continuation) completion;
                // The copy from create carries the captures and the completion continuation, and
                // invokeSuspend on that copy starts the body with Unit as the resumed value.
                return ((MediaExportTask) create(continuation, coroutineScope)).invokeSuspend(unit);
            case 1:
                CoroutineScope coroutineScope2 = (CoroutineScope) receiver;
                Continuation continuation2 = (Continuation) completion;
                return ((MediaExportTask) create(continuation2, coroutineScope2)).invokeSuspend(unit);
            case 2:
                CoroutineScope coroutineScope3 = (CoroutineScope) receiver;
                Continuation continuation3 = (Continuation) completion;
                return ((MediaExportTask) create(continuation3, coroutineScope3)).invokeSuspend(unit);
            case 3:
                CoroutineScope coroutineScope4 = (CoroutineScope) receiver;
                Continuation continuation4 = (Continuation) completion;
                return ((MediaExportTask) create(continuation4, coroutineScope4)).invokeSuspend(unit);
            case 4:
                CoroutineScope coroutineScope5 = (CoroutineScope) receiver;
                Continuation continuation5 = (Continuation) completion;
                return ((MediaExportTask) create(continuation5, coroutineScope5)).invokeSuspend(unit);
            case 5:
                CoroutineScope coroutineScope6 = (CoroutineScope) receiver;
                Continuation continuation6 = (Continuation) completion;
                return ((MediaExportTask) create(continuation6, coroutineScope6)).invokeSuspend(unit);
            case 6:
                CoroutineScope coroutineScope7 = (CoroutineScope) receiver;
                Continuation continuation7 = (Continuation) completion;
                return ((MediaExportTask) create(continuation7, coroutineScope7)).invokeSuspend(unit);
            case 7:
                CoroutineScope coroutineScope8 = (CoroutineScope) receiver;
                Continuation continuation8 = (Continuation) completion;
                return ((MediaExportTask) create(continuation8, coroutineScope8)).invokeSuspend(unit);
            case 8:
                ProgressTracker progressTracker = (ProgressTracker) receiver;
                Continuation continuation9 = (Continuation) completion;
                return ((MediaExportTask) create(continuation9, progressTracker)).invokeSuspend(unit);
            case 9:
                CoroutineScope coroutineScope9 = (CoroutineScope) receiver;
                Continuation continuation10 = (Continuation) completion;
                return ((MediaExportTask) create(continuation10, coroutineScope9)).invokeSuspend(unit);
            case 10:
                PeerConnection peerConnection = (PeerConnection) receiver;
                Continuation continuation11 = (Continuation) completion;
                return ((MediaExportTask) create(continuation11, peerConnection)).invokeSuspend(unit);
            case 11:
                PeerConnection peerConnection2 = (PeerConnection) receiver;
                Continuation continuation12 = (Continuation) completion;
                return ((MediaExportTask) create(continuation12, peerConnection2)).invokeSuspend(unit);
            case 12:
                CoroutineScope coroutineScope10 = (CoroutineScope) receiver;
                Continuation continuation13 = (Continuation) completion;
                return ((MediaExportTask) create(continuation13, coroutineScope10)).invokeSuspend(unit);
            case 13:
                CoroutineScope coroutineScope11 = (CoroutineScope) receiver;
                Continuation continuation14 = (Continuation) completion;
                return ((MediaExportTask) create(continuation14, coroutineScope11)).invokeSuspend(unit);
            case 14:
                CoroutineScope coroutineScope12 = (CoroutineScope) receiver;
                Continuation continuation15 = (Continuation) completion;
                return ((MediaExportTask) create(continuation15, coroutineScope12)).invokeSuspend(unit);
            default:
                ClipRef clipRef = (ClipRef) receiver;
                Continuation continuation16 = (Continuation) completion;
                return ((MediaExportTask) create(continuation16, clipRef)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object receiver) {
        // Casts each capture back to the type its label stores and copies it into a new instance
        // with the given continuation; for labels 0, 1, 3 and 7 the receiver argument is ignored.
        switch (this.label) {
            case 0:
                return new MediaExportTask((Thunk) this.primary, (MutableState) this.secondary, (MutableState) this.tertiary, continuation);
            case 1:
                // For label 1, primary must hold a String, while label 7 expects a SparksMeState
                // in that same slot.
                return new MediaExportTask((String) this.primary, (ComposeModifier) this.tertiary, (MutableState) this.secondary, continuation, (byte) 1);
            case 2:
                MediaExportTask mediaExportTask2 = new MediaExportTask((DataChannel2) this.secondary, (ResourceHolder) this.tertiary, continuation, (byte) 2);
                // The receiver becomes primary, and invokeSuspend casts it to CoroutineScope
                // before launching the two collectors.
                mediaExportTask2.primary = receiver;
                return mediaExportTask2;
            case 3:
                return new MediaExportTask((MutableState) this.secondary, (ExportSession) this.primary, (ClipList2) this.tertiary, continuation);
            case 4:
                MediaExportTask mediaExportTask3 = new MediaExportTask((VideoEditorViewModel) this.secondary, (File) this.tertiary, continuation, (byte) 4);
                mediaExportTask3.primary = receiver;
                return mediaExportTask3;
            case 5:
                MediaExportTask mediaExportTask4 = new MediaExportTask((Action) this.secondary, (AudioState) this.tertiary, continuation, (byte) 5);
                mediaExportTask4.primary = receiver;
                return mediaExportTask4;
            case 6:
                MediaExportTask mediaExportTask5 = new MediaExportTask((ClipInfo) this.secondary, (AudioState) this.tertiary, continuation, (byte) 6);
                mediaExportTask5.primary = receiver;
                return mediaExportTask5;
            case 7:
                return new MediaExportTask((SparksMeState) this.primary, (ComposeModifier) this.tertiary, (MutableState) this.secondary, continuation, (byte) 7);
            case 8:
                MediaExportTask mediaExportTask6 = new MediaExportTask((ProgressKey) this.secondary, (Long) this.tertiary, continuation, (byte) 8);
                mediaExportTask6.primary = receiver;
                return mediaExportTask6;
            case 9:
                MediaExportTask mediaExportTask7 = new MediaExportTask((ExportSource) this.secondary, (ExportTarget) this.tertiary, continuation, (byte) 9);
                mediaExportTask7.primary = receiver;
                return mediaExportTask7;
            case 10:
                MediaExportTask mediaExportTask8 = new MediaExportTask((RtpReceiver) this.secondary, (RTCStatsCollectorCallback) this.tertiary, continuation, (byte) 10);
                mediaExportTask8.primary = receiver;
                return mediaExportTask8;
            case 11:
                MediaExportTask mediaExportTask9 = new MediaExportTask((ListState) this.secondary, (ListState) this.tertiary, continuation, (byte) 11);
                mediaExportTask9.primary = receiver;
                return mediaExportTask9;
            case 12:
                MediaExportTask mediaExportTask10 = new MediaExportTask((RtcEngine) this.secondary, (io.livekit.android.room.a) this.tertiary, continuation, (byte) 12);
                mediaExportTask10.primary = receiver;
                return mediaExportTask10;
            case 13:
                MediaExportTask mediaExportTask11 = new MediaExportTask((Context) this.secondary, (Uri) this.tertiary, continuation, (byte) 13);
                mediaExportTask11.primary = receiver;
                return mediaExportTask11;
            case 14:
                MediaExportTask mediaExportTask12 = new MediaExportTask((Context) this.secondary, (DropFormState) this.tertiary, continuation, (byte) 14);
                mediaExportTask12.primary = receiver;
                return mediaExportTask12;
            default:
                // Label 15 and any other value outside 0 to 14 land here and are rebuilt as label
                // 15, with the receiver stored as the ClipRef that invokeSuspend compares.
                MediaExportTask mediaExportTask13 = new MediaExportTask((ClipRef) this.secondary, (ListState) this.tertiary, continuation, (byte) 15);
                mediaExportTask13.primary = receiver;
                return mediaExportTask13;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object outcome;
        byte b = this.label;
        // value starts as null, so label 0 stores null when there is no invite, and label 11
        // stores null when j() returns no description.
        Object value = null;
        Unit unit = Unit.INSTANCE;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        switch (b) {
            case 0:
                MutableState mutableState = (MutableState) tertiary;
                CoroutineUtils.throwOnFailure(result);
                MutableState mutableState2 = (MutableState) secondary;
                List list = NavigationSections.sections;
                // Reads the invite code, or leaves value null when no invite is set.
                InviteInfo inviteInfo = (InviteInfo) mutableState2.getValue();
                if (inviteInfo != null) {
                    value = inviteInfo.code;
                }
                // The thunk runs only when a non-null code differs from the stored code and
                // equalsNullSafe does not report verified as equal to FALSE; for example, with
                // stored "A" and a new "B", verified null runs it but verified FALSE does not.
                if (value != null && !value.equals(mutableState.getValue())) {
                    InviteInfo inviteInfo2 = (InviteInfo) mutableState2.getValue();
                    if (inviteInfo2 != null) {
                        if (!ApiRoutes.equalsNullSafe(inviteInfo2.verified, Boolean.FALSE)) {
                            ((Thunk) this.primary).run();
                        }
                    } else {
                        ((Thunk) this.primary).run();
                    }
                }
                // The code is stored on every pass, null included, so the next pass compares
                // against the latest code and an unchanged code does not run the thunk again.
                mutableState.setValue(value);
                return unit;
            case 2:
                CoroutineUtils.throwOnFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.primary;
                DataChannel2 dataChannel2 = (DataChannel2) secondary;
                ResourceHolder resourceHolder = (ResourceHolder) tertiary;
                // Starts two BufferedAmountCollector children on the scope, variants 0 and 1, over
                // the same channel and holder; the body returns Unit without waiting for either.
                Builders.launch$default(coroutineScope, null, null, new BufferedAmountCollector(dataChannel2, resourceHolder, null, (byte) 0), 3);
                Builders.launch$default(coroutineScope, null, null, new BufferedAmountCollector(dataChannel2, resourceHolder, null, (byte) 1), 3);
                return unit;
            case 3:
                CoroutineUtils.throwOnFailure(result);
                // Adds each clip from the state list that is in neither the session's current
                // selection nor the clip list; for example, with [a, b, c], a selected and b in
                // the list, only c is added.
                Iterator it = ((Iterable) ((MutableState) secondary).getValue()).iterator();
                while (it.hasNext()) {
                    ClipItem item = (ClipItem) it.next();
                    ExportSession exportSession = (ExportSession) this.primary;
                    // The selection is read again for each item, so a clip added earlier in this
                    // loop is seen by later checks.
                    if (!((List) exportSession.getState().selection.values.getValue()).contains(item) && !((ClipList2) tertiary).contains(item)) {
                        exportSession.getState().addItem(item);
                    }
                }
                return unit;
            case 5:
                CoroutineUtils.throwOnFailure(result);
                try {
                    // Any Throwable from execute is caught and stored as a Failure, and either
                    // outcome is returned inside ResultKt, so the caller gets a value in place of
                    // an exception.
                    outcome = (AudioState) ((Action) secondary).execute((AudioState) tertiary);
                } catch (Throwable error) {
                    outcome = new Failure(error);
                }
                return new ResultKt(outcome);
            case 7:
                MutableState mutableState4 = (MutableState) secondary;
                CoroutineUtils.throwOnFailure(result);
                SparksMeState sparksMeState = (SparksMeState) this.primary;
                // Navigation happens only when the state exists, is enabled, has terms not yet
                // accepted and the flag in mutableState4 is still false; setting the flag first
                // keeps a later run from navigating to sparksSetup again.
                if (sparksMeState != null && sparksMeState.enabled && !sparksMeState.termsAccepted && !((Boolean) mutableState4.getValue()).booleanValue()) {
                    mutableState4.setValue(Boolean.TRUE);
                    ComposeModifier.navigate$default((ComposeModifier) tertiary, "sparksSetup");
                }
                return unit;
            case 8:
                CoroutineUtils.throwOnFailure(result);
                ProgressTracker progressTracker = (ProgressTracker) this.primary;
                ProgressKey progressKey = (ProgressKey) secondary;
                Long l = (Long) tertiary;
                // getClass() throws NullPointerException on a null tracker, so a missing receiver
                // fails here before record is called.
                progressTracker.getClass();
                progressTracker.record(progressKey, l);
                return unit;
            case 9:
                CoroutineScope coroutineScope3 = (CoroutineScope) this.primary;
                CoroutineUtils.throwOnFailure(result);
                ExportSource exportSource = (ExportSource) secondary;
                ExportTarget exportTarget = (ExportTarget) tertiary;
                ExportSourceTask exportSourceTask = new ExportSourceTask(exportSource, exportTarget, null, (byte) 1);
                // Both ExportSourceTask variants, 1 and 2, start UNDISPATCHED, so each runs on the
                // calling thread until its first suspension before the next launch begins; only
                // the second job is returned.
                CoroutineStart coroutineStart = CoroutineStart.UNDISPATCHED;
                Builders.launch$default(coroutineScope3, null, coroutineStart, exportSourceTask, 1);
                return Builders.launch$default(coroutineScope3, null, coroutineStart, new ExportSourceTask(exportSource, exportTarget, null, (byte) 2), 1);
            case 10:
                // getStats delivers the stats for this receiver later through the callback in
                // tertiary, not through a return value, so this body finishes before the stats
                // arrive.
                CoroutineUtils.throwOnFailure(result);
                ((PeerConnection) this.primary).getStats((RtpReceiver) secondary, (RTCStatsCollectorCallback) tertiary);
                return unit;
            case 11:
                CoroutineUtils.throwOnFailure(result);
                PeerConnection peerConnection = (PeerConnection) this.primary;
                ListState listState = (ListState) secondary;
                // Each description from i() and j() is converted on its own, so the two list
                // states can end with one sdp set and the other null.
                SessionDescription description = peerConnection.i();
                listState.sdp = description != null ? SdpConverter.convert(description, null) : null;
                ListState listState2 = (ListState) tertiary;
                SessionDescription otherDescription = peerConnection.j();
                if (otherDescription != null) {
                    value = SdpConverter.convert(otherDescription, null);
                }
                listState2.sdp = value;
                return unit;
            case 12:
                CoroutineScope coroutineScope4 = (CoroutineScope) this.primary;
                CoroutineUtils.throwOnFailure(result);
                RtcEngine rtcEngine = (RtcEngine) secondary;
                io.livekit.android.room.a room = (io.livekit.android.room.a) tertiary;
                // Launches RoomConnectWork variants 0 and 1 on the same scope with the same engine
                // and room, and returns the job of the second.
                Builders.launch$default(coroutineScope4, null, null, new RoomConnectWork(rtcEngine, room, null, (byte) 0), 3);
                return Builders.launch$default(coroutineScope4, null, null, new RoomConnectWork(rtcEngine, room, null, (byte) 1), 3);
            case 13:
                CoroutineScope coroutineScope5 = (CoroutineScope) this.primary;
                // The result of importToLibrary is returned directly as this coroutine's value.
                CoroutineUtils.throwOnFailure(result);
                // The copy into Movies/EveryCord, moved to EditorMedia.importToLibrary.
                return EditorMedia.importToLibrary((Context) secondary, (Uri) tertiary);
            default:
                ClipRef clipRef = (ClipRef) this.primary;
                CoroutineUtils.throwOnFailure(result);
                // Returns true only for a non-null receiver clip that differs from secondary and
                // that covers does not report as covered by the clip held in the list state's sdp;
                // a null receiver gives false.
                return clipRef != null && !clipRef.equals((ClipRef) secondary) && !clipRef.covers((ClipRef) ((ListState) tertiary).sdp);
        }
    }
}
