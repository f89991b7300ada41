/*
 * Wraps one PeerConnection.addTransceiver call as a two-argument suspend lambda. invoke receives
 * the PeerConnection and a Continuation, and create copies track and transceiverInit into a fresh
 * instance that holds the connection in L$0. invokeSuspend then makes the call without suspending.
 */
package unnamed;

import livekit.org.webrtc.MediaStreamTrack;
import livekit.org.webrtc.PeerConnection;
import livekit.org.webrtc.RtpTransceiver;

public final class AddTransceiverCoroutine extends SuspendLambda implements Function2 {
    public final MediaStreamTrack track;
    public Object L$0;
    public final RtpTransceiver.RtpTransceiverInit transceiverInit;

    public AddTransceiverCoroutine(MediaStreamTrack track, RtpTransceiver.RtpTransceiverInit transceiverInit, Continuation continuation) {
        super(2, continuation);
        this.track = track;
        this.transceiverInit = transceiverInit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PeerConnection peerConnection = (PeerConnection) obj;
        return ((AddTransceiverCoroutine) create((Continuation) obj2, peerConnection)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        AddTransceiverCoroutine addTransceiverCoroutine = new AddTransceiverCoroutine(this.track, this.transceiverInit, continuation);
        // invokeSuspend reads the connection only from L$0, so it must be set before invokeSuspend
        // runs.
        addTransceiverCoroutine.L$0 = obj;
        return addTransceiverCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        // The transceiver returned by addTransceiver is the lambda's result.
        return ((PeerConnection) this.L$0).addTransceiver(this.track, this.transceiverInit);
    }
}
